// Stand-in for an unidentified library callback (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package updates;

import java.util.List;

public interface ListUpdater {
    void update(Object key, List<?> list);
}

// Stand-in for an unidentified library listener of a result and a list (obfuscated name; shaped like a Play Billing response listener), only as implemented by app/tasks/ListCallbackAdapter.java; no logic runs here.
package billing;

import java.util.List;

public interface ListResultListener {
    void onResult(ResultReport report, List data);
}

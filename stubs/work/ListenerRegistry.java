// Stand-in for WorkManager's Processor (its private lock and outer listeners), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package work;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final List<StateListener> listeners = new ArrayList<>();
}

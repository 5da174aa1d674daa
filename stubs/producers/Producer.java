// Stand-in for an InMobi SDK internal callback type (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package producers;

public interface Producer {
}

// Stand-in for Material's SideSheetBehavior.StateSettlingTracker continueSettlingRunnable (R8-merged, kind 6; obfuscated name), only as built by app/ui/sheet/SettleScheduler.java; no logic runs here.
package callbacks;

public class IndexedAction implements Runnable {
    public IndexedAction(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}

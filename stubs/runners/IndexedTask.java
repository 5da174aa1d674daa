// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker continueSettlingRunnable (R8-merged, kind 8; obfuscated name), only as built by app/ui/sheet/SettleScheduler.java; no logic runs here.
package runners;

public class IndexedTask implements Runnable {
    public IndexedTask(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for Material's BottomSheetDialog with its package-private cancelable (the app's own bottom-sheet dialog is dialogs.DialogFragmentHolder), only as used by app/ui/sheet/AccessibilityHelper.java (kind 0) and CancelOnHideCallback.java; no logic runs here.
package app.ui.sheet;

public class DialogFragmentHolder {
    public boolean cancelable;

    /**
     * Does nothing here; the real dialog's cancel dismisses it and notifies its cancel listener.
     */
    public void cancel() {
    }
}

/*
 * Coalesces settle requests for a bottom or a side sheet into one post on the sheet view's next
 * animation frame. Each accepted call records the latest target state, and the first call while
 * nothing is posted posts the runnable and sets posted. For example, requestSettle(3) then
 * requestSettle(4) give one post, with targetState left at 4. Calls are ignored while the sheet's
 * view reference is missing or cleared.
 */
package app.ui.sheet;

import runners.IndexedTask;

import callbacks.IndexedAction;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import material.BottomSheetBehavior;
import material.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SettleScheduler {
    /**
     * Overwritten on every accepted request, so the last write wins.
     */
    public int targetState;
    /**
     * Set when the runnable is posted and never cleared in this class; while it is true, no
     * further post is made.
     */
    public boolean posted;
    // 0 for a bottom sheet, 1 for a side sheet.
    public final int kind;
    public final CoordinatorLayout.Behavior behavior;
    /**
     * Created once per scheduler, with index 6 for side sheets and 8 for bottom sheets, and reused
     * for every post.
     */
    public final Runnable settleRunnable;

    public SettleScheduler(SideSheetBehavior sideSheetBehavior) {
        this.kind = 1;
        this.behavior = sideSheetBehavior;
        this.settleRunnable = new IndexedAction(this, 6);
    }

    public SettleScheduler(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 0;
        this.behavior = bottomSheetBehavior;
        this.settleRunnable = new IndexedTask(this, 8);
    }

    public final void requestSettle(int state) {
        Runnable runnable = this.settleRunnable;
        CoordinatorLayout.Behavior sheetBehavior = this.behavior;
        switch (this.kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetBehavior;
                Reference reference = bottomSheetBehavior.U_3;
                // The behavior holds its sheet view through a Reference, so the request is dropped
                // when the view is not set or has been collected.
                if (reference != null && reference.get() != null) {
                    this.targetState = state;
                    if (!this.posted) {
                        View view = (View) bottomSheetBehavior.U_3.get();
                        IndexedTask task = (IndexedTask) runnable;
                        view.postOnAnimation(task);
                        this.posted = true;
                    }
                }
                return;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
                Reference reference = sideSheetBehavior.p;
                if (reference != null && reference.get() != null) {
                    this.targetState = state;
                    if (!this.posted) {
                        View view = (View) sideSheetBehavior.p.get();
                        IndexedAction action = (IndexedAction) runnable;
                        view.postOnAnimation(action);
                        this.posted = true;
                    }
                }
                return;
            }
        }
    }
}

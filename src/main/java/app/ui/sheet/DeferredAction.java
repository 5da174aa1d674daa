/*
 * Runnable that stores a target, an int and an argument so one call can run later, with kind
 * picking the call. Kind 0 passes a view and state to a bottom-sheet behavior's K, and kind 1 adds
 * an intent with the int to a system alarm dispatcher. Kind 2 posts a notification under the int
 * as its id, kind 3 sets a typeface and style on a text view, and any other kind forwards a
 * navigation event with a bundle.
 */
package app.ui.sheet;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;

import material.BottomSheetBehavior;

import tabs.TabCallbackStub;
import work.SystemForegroundService;

public final class DeferredAction implements Runnable {
    // Selects which deferred action this instance performs.
    public final int kind;
    public final Object target;
    public final int intValue;
    public final Object argument;

    /**
     * Parameter order here is target, int, argument. The next constructor takes the argument
     * first, so values must be passed in the order of the constructor used.
     */
    public DeferredAction(Object target, int intValue, Parcelable argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.intValue = intValue;
        this.argument = argument;
    }

    public DeferredAction(Object argument, Object target, int intValue, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
        this.intValue = intValue;
    }

    /**
     * Always builds kind 0, with the sheet view as the argument and the state as the int.
     */
    public DeferredAction(BottomSheetBehavior bottomSheetBehavior, View view, int state) {
        this.kind = 0;
        this.target = bottomSheetBehavior;
        this.argument = view;
        this.intValue = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BottomSheetBehavior) this.target).K((View) this.argument, this.intValue, false);
                return;
            case 1:
                ((SystemAlarmDispatcher) this.argument).add((Intent) this.target, this.intValue);
                return;
            case 2:
                ((SystemForegroundService) this.target).e.notify(this.intValue, (Notification) this.argument);
                return;
            case 3:
                ((TextView) this.argument).setTypeface((Typeface) this.target, this.intValue);
                return;
            default:
                ((TabCallbackStub) this.target).callback.onNavigationEvent(this.intValue, (Bundle) this.argument);
                return;
        }
    }
}

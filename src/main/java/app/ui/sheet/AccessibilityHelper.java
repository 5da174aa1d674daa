/*
 * Accessibility delegate that fills in node info and events for one of five view types chosen by
 * kind. These are a cancelable dialog (0), a button inside a MaterialButtonToggleGroup (1), a k
 * target whose hint follows a child view's visibility (2), a CheckableImageButton (3) and a
 * NavigationMenuItemView (any other kind). Each node-info branch first lets the wrapped delegate
 * fill the node, then overrides only the fields that branch sets. Only kind 0 handles an action
 * itself and only kind 3 changes events; every other case defers to the base class.
 */
package app.ui.sheet;

import splash.AccessibilityDelegateBase;

import accessibility.NodeInfoWrapper;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import material.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.k;
import com.google.android.material.internal.CheckableImageButton;
import material.NavigationMenuItemView;

public final class AccessibilityHelper extends AccessibilityDelegateBase {
    // Selects which view type this delegate describes.
    public final int kind;
    public final Object target;

    public AccessibilityHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // splash.AccessibilityDelegateBase
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Copies the button's checked state into the event so the event matches the node
                // info below.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override // splash.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // Child counter, used only by the kind 1 loop.
        int i = 0;
        switch (this.kind) {
            case 0:
                this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                if (((DialogFragmentHolder) this.target).cancelable) {
                    // ACTION_DISMISS is offered only when the dialog is cancelable, which
                    // matches performAccessibilityAction below.
                    nodeInfo.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
                    nodeInfo.info.setDismissable(true);
                    return;
                }
                nodeInfo.info.setDismissable(false);
                return;
            case 1:
                AccessibilityNodeInfo info = nodeInfo.info;
                this.delegate.onInitializeAccessibilityNodeInfo(view, info);
                // Stays -1 when the view is not a MaterialButton or is not found among the group's
                // children.
                int index = -1;
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    // Counts the children before the view that are MaterialButtons and pass the
                    // group's c check, so other children do not shift the index. For children A, B
                    // and C where only A passes c, button C gets index 1.
                    while (true) {
                        if (i >= ((MaterialButtonToggleGroup) this.target).getChildCount()) {
                            break;
                        }
                        if (((MaterialButtonToggleGroup) this.target).getChildAt(i) == view) {
                            index = visibleIndex;
                            break;
                        }
                        if ((((MaterialButtonToggleGroup) this.target).getChildAt(i) instanceof MaterialButton) && ((MaterialButtonToggleGroup) this.target).c(i)) {
                            visibleIndex++;
                        }
                        i++;
                    }
                }
                MaterialButton materialButton = (MaterialButton) view;
                // Places the button in a single row at column index, marking it selected when it
                // is checked.
                info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, index, 1, false, materialButton.isChecked()));
                return;
            case 2:
                this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                // The hint switches between two strings depending on whether that view is
                // visible.
                nodeInfo.info.setHintText(((k) this.target).l_2.getVisibility() == View.VISIBLE ? ((k) this.target).getString(2132017797) : ((k) this.target).getString(2132017795));
                return;
            case 3:
                this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                // Mirrors both the checkable and the checked state of the button onto the node.
                nodeInfo.info.setCheckable(((CheckableImageButton) this.target).isCheckable());
                nodeInfo.info.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                // Checkability comes from the item view's x field.
                nodeInfo.info.setCheckable(((NavigationMenuItemView) this.target).x);
                return;
        }
    }

    @Override // splash.AccessibilityDelegateBase
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.kind) {
            case 0:
                // Kind 0 consumes the dismiss action only when the dialog is cancelable, cancels
                // it and returns true; otherwise the base class decides.
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    DialogFragmentHolder dialogFragmentHolder = (DialogFragmentHolder) this.target;
                    if (dialogFragmentHolder.cancelable) {
                        dialogFragmentHolder.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, bundle);
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}

// Stand-in for appcompat's ActionMenuView with its private listeners (z = mOnMenuItemClickListener, u = mMenuBuilderCallback), only as read by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package widget;

import menu.MenuModelCallback;

public class ActionMenuView {
    public Object z;
    public MenuModelCallback u;
}

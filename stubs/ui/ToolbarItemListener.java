// Stand-in for appcompat's Toolbar menu-item listener (its outer Toolbar as target; obfuscated name), only as read by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package ui;

public class ToolbarItemListener {
    public Object target;
}

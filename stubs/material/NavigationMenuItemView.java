// Stand-in for Material's NavigationMenuItemView with its package-private checkable (x), only as read by app/ui/sheet/AccessibilityHelper.java (default kind); no logic runs here.
package material;

public class NavigationMenuItemView {
    public boolean x;
}

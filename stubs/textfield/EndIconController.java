// Stand-in for a Material textfield end-icon delegate (probably DropdownMenuEndIconDelegate, package
// private), only as called by app/settings/theme/ClickDispatcher.java kind 7; no logic runs here.
package textfield;

public class EndIconController {
    public void onIconClicked() {
    }
}

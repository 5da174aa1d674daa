// Stand-in for an unidentified library base class (obfuscated name), only as extended by view/FooterView.java and view/HeaderView.java; no logic runs here.
package splash;

public class ViewBase {
}

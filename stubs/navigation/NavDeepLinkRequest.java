// Stand-in for androidx.navigation's NavDeepLink(uriPattern, action, mimeType) constructor (package-private in the served 2.3.5), only as called by app/dispatch3/ActionListener.kt (its else case); no logic runs here.
package navigation;

public class NavDeepLinkRequest {
    public NavDeepLinkRequest(String uriPattern, String action, String mimeType) {
    }
}

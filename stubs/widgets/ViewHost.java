// Stand-in for an unidentified library view host (obfuscated name), only as read by
// splash/SplashProgressListener.kt kind 0; no logic runs here.
package widgets;

import android.view.View;

public class ViewHost {
    public View view;
}

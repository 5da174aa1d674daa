// Stand-in for a library base taking a fragment and a message (unidentified; shaped like androidx.fragment's strict-mode Violation, which the served fragment 1.3.6 lacks), only as extended by fragments/FragmentShutdownTag.java and FragmentStartupTag.java; no logic runs here.
package fragments;

import androidx.fragment.app.Fragment;

public abstract class FragmentTag extends RuntimeException {
    public FragmentTag(Fragment fragment, String message) {
        super(message);
    }
}

/*
 * Final FragmentTag subtype that only forwards its fragment and tag upward.
 */
package fragments;

import androidx.fragment.app.Fragment;

public final class FragmentShutdownTag extends FragmentTag {
    public FragmentShutdownTag(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}

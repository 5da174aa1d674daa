/*
 * Final FragmentTag subtype that passes its fragment and tag straight to FragmentTag.
 */
package fragments;

import androidx.fragment.app.Fragment;

public final class FragmentStartupTag extends FragmentTag {
    public FragmentStartupTag(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}

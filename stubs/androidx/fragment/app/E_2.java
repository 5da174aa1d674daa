// Stand-in for the SavedStateProvider lambdas of a newer androidx.navigation NavHostFragment (an R8-merged lambda class, obfuscated name), only as called by app/dispatch3/ActionListener.kt (code 20); no logic runs here.
package androidx.fragment.app;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;

public final class E_2 implements SavedStateRegistry.SavedStateProvider {
    public final Object owner;
    public final int kind;

    public E_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}

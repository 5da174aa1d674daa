// Stand-in for the initializer lambda of androidx.lifecycle's savedStateHandlesVM factory (an R8-merged lambda class, obfuscated name; it builds the SavedStateHandlesVM stand-in V_2), only as called by app/services/ServiceFactory.kt (kind 28); no logic runs here.
package factories;

import androidx.lifecycle.V_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

public final class SequenceFactory implements Function1<CreationExtras, V_2> {
    public final int kind;

    public SequenceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public V_2 invoke(CreationExtras extras) {
        return new V_2();
    }
}

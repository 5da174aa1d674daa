// Stand-in for library static helpers R8 merged into one class (obfuscated name): androidx.core TypefaceCompatUtil.mmap (mapFile), only as called by app/tasks/GenericDispatchTask.java (case 25), no logic runs there; and the billing-helper library's debug log (log, the same as V4.u0_2.J), as called by app/support/SupportUtils.kt.
package tools;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class AdTools {
    private AdTools() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }

    public static void log(String message) {
        V4.u0_2.J(message);
    }
}

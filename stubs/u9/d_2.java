// Stand-in for DataStore's Context.dataStoreFile in an R8 static holder (obfuscated name), only as called by app/vpn/DispatchLambda.kt (selector 3).
package u9;

import android.content.Context;

import java.io.File;

public final class d_2 {
    private d_2() {
    }

    /** The data store file fileName under the app's files/datastore. */
    public static File p(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }
}

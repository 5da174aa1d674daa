// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper (package-private in sqlite-framework 2.5.0), only as called by app/dispatch3/ActionListener.kt (code 6); no logic runs here.
package sqliteframework;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import dbref.DatabaseRefHolder;

public class CustomOpenHelper {
    public CustomOpenHelper(Context context, String name, DatabaseRefHolder dbRef,
            SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
    }
}

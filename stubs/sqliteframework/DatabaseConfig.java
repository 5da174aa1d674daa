// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper private state (not public in sqlite-framework 2.5.0), only as called by app/dispatch3/ActionListener.kt (code 6); no logic runs here.
package sqliteframework;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfig {
    public Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;
}

// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder (package-private in sqlite-framework 2.5.0; the caller passes an int), only as called by app/dispatch3/ActionListener.kt (code 6); no logic runs here.
package dbref;

public class DatabaseRefHolder {
    public DatabaseRefHolder(int kind) {
    }
}

// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase companion lazy getThreadSessionMethod (private in sqlite-framework 2.5.0), only as called by app/services/ServiceFactory.kt (kind 6); no logic runs here.
package database;

import java.lang.reflect.Method;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatabaseReflection {
    private DatabaseReflection() {
    }

    /**
     * Always null here; sqlite-framework looks up SQLiteDatabase's hidden getThreadSession by
     * reflection.
     */
    public static final Lazy<Method> getThreadSessionMethod = LazyKt.lazyOf(null);
}

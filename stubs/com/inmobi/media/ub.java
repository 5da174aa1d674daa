// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt, app/tasks/ListCallbackAdapter.java and app/tasks/ViewTask.java; no logic runs here.
package com.inmobi.media;

import billing.ResultReport;
import java.util.List;
import kotlin.jvm.functions.Function1;
import schema.ServerListAdapter;

public class ub {
    public static void a(ServerListAdapter provider, List<?> collection) {
    }

    public static void b(ServerListAdapter provider, List<?> collection) {
    }

    public static void a(ub callback, pb listener, ResultReport report, List<?> data) {
    }

    public static void b(ub callback, pb listener, ResultReport report, List<?> data) {
    }

    public static void a(Function1 view, ub callback) {
    }

    public static void b(Function1 view, ub callback) {
    }
}

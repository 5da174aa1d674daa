// Stand-in for Crashlytics' CrashlyticsController as a merged copy uses it (obfuscated names), only as called by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class CrashController {
    public final ReportCoordinator reportCoordinator = new ReportCoordinator();
    public final Worker worker = new Worker();
    public final TaskCompletionSource<Object> reportsSentTask = new TaskCompletionSource<>();

    public static void markSettingsLoaded(CrashController controller) {
    }

    public static class ReportCoordinator {
        public void sendReports(Executor executor, Object sessionId) {
        }
    }

    public static class Worker {
        public Executor executor;
    }
}

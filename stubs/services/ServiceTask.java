// Stand-in for Crashlytics' ReportQueue (obfuscated names; not app.tasks.ServiceTask), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package services;

public class ServiceTask {
    public Settings settings;

    public static class Settings {
        public Object getvideoUrl;
    }
}

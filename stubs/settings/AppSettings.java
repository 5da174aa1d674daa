// Stand-in for Crashlytics' settings (obfuscated name; not the app's app.settings.AppSettings), only as cast to by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package settings;

public class AppSettings {
}

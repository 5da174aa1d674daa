// Stand-in for an unidentified library class (obfuscated name; not the app's language view model), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package installation;

public class LanguageViewModel {
    public void update(String value, boolean flag) {
    }
}

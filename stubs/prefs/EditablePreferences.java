// Stand-in for androidx DataStore's MutablePreferences (DataStore is not served; obfuscated name), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package prefs;

public class EditablePreferences {
    public void put(Object key, Object value) {
    }
}

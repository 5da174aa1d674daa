// Stand-in for an unidentified DataStore-backed store (obfuscated name), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package settings;

import prefs.EditablePreferences;

public class PreferenceStore {
    public static Object storedValueKey;

    public void onValueSaved(EditablePreferences prefs, String value) {
    }
}

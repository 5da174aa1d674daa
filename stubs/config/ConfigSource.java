// Stand-in for an unidentified library class (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package config;

import java.util.Map;

public class ConfigSource {
    public static void applyValues(ConfigSource source, Map<?, ?> values) {
    }
}

package ads2

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Modifier

/**
 * Copies the remote config values into the AdsConfig switches and ad unit ids of the same names
 * (a key the config lacks leaves its field as it was), then tells the listener.
 */
class RemoteConfigLoader(private val remoteConfig: FirebaseRemoteConfig, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        for (field in AdsConfig::class.java.fields) {
            // Only static fields are set, so null serves as the target object.
            if (!Modifier.isStatic(field.modifiers)) continue
            val text = remoteConfig.getString(field.name)
            // A key the config lacks reads as empty and is skipped, so the field keeps its value.
            if (text.isEmpty()) continue
            when (field.type) {
                java.lang.Boolean.TYPE -> field.setBoolean(null, remoteConfig.getBoolean(field.name))
                // An Int field takes only the low 32 bits of the long value.
                java.lang.Integer.TYPE -> field.setInt(null, remoteConfig.getLong(field.name).toInt())
                java.lang.Long.TYPE -> field.setLong(null, remoteConfig.getLong(field.name))
                String::class.java -> field.set(null, text)
            }
        }
        // The listener hears once, after every field is set.
        AdsConfig.getRemoteConfigListener()?.onConfigUpdated()
    }
}

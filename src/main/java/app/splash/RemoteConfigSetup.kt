/*
 * Sets up Firebase Remote Config: it puts the instance on AdsConfig, sets a 3-second minimum fetch
 * interval, loads defaults parsed from an XML resource, then starts fetch-and-activate. The XML
 * loop is a small pull-parser state machine: tagName holds the open tag, TEXT events fill key or
 * value, and the end of an entry commits the pair. Parse errors are only logged, so any pairs
 * gathered before the error still become defaults. setup waits on none of the async tasks and
 * returns once the listeners are attached.
 */
package app.splash

import ads2.AdsConfig
import ads2.RemoteConfigLoader
import android.util.Log
import app.dispatch2.DispatchAdapter
import com.example.safevpn.R
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class RemoteConfigSetup {
    suspend fun setup() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        AdsConfig.remoteConfig = remoteConfig
        val builder = FirebaseRemoteConfigSettings.Builder()
        if (3L < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. " + 3L + " is an invalid argument",
            )
        }
        // Within three seconds of the last fetch, fetchAndActivate may serve cached values and not
        // refetch.
        builder.setMinimumFetchIntervalInSeconds(3L)
        val settings = builder.build()
        remoteConfig.setConfigSettingsAsync(settings)
        val context = FirebaseApp.getInstance().applicationContext
        val map = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // The open tag tells the next TEXT event whether it fills key or value.
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only the end of an entry commits a pair. Key and value are then reset so
                        // they don't carry into the next entry.
                        if (xml.name.equals("entry")) {
                            if (key != null && value != null) {
                                // A repeated key overwrites the earlier value, so the last entry
                                // wins.
                                map.put(key, value)
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        // With tagName cleared, whitespace text between tags is ignored.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // This runs even when the map is empty or only partly filled after a parse error.
        remoteConfig.setDefaultsAsync(map as Map<String, Any>)
        val task: Task<*> = remoteConfig.fetchAndActivate()
        val onFetched = RemoteConfigLoader(remoteConfig, 0)
        // Success goes to RemoteConfigLoader and failure goes to DispatchAdapter(29).
        task.addOnSuccessListener(onFetched).addOnFailureListener(DispatchAdapter(29))
    }
}

package consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * One per process: holds the UMP consent information the splash asks to update.
 */
class ConsentHelper private constructor(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        private var instance: ConsentHelper? = null

        fun getInstance(context: Context): ConsentHelper =
            instance ?: synchronized(this) {
                // The application context is used so the single instance holds no activity. The
                // lock and second check build it once.
                instance ?: ConsentHelper(context.applicationContext).also { instance = it }
            }
    }
}

package callback

import com.example.safevpn.common.activities.MainActivity

/**
 * An object built on the main activity by BannerLoadedCallback kind 1 (a lazy initialiser);
 * what it did is unknown and nothing asks for that kind, so it only holds the activity.
 */
class ActivityCallback(val activity: MainActivity)

package com.example.safevpn.ui.home.fragment

import ads2.AdsConfig
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home screen: the selected server, connect/disconnect and a free user's remaining time.
 */
class HomeFragment : Fragment() {

    companion object {
        /** Whether this is the app's first launch (set by the screens that start it). */
        @JvmField
        var isFirstLaunch = false

        /** A free user's remaining VPN time, in ms. */
        val remainingTime = MutableStateFlow(AdsConfig.sessionTimeoutMillis)
    }
}

/*
 * Keeps the banner ad area in step with navigation: each destination change stores the controller
 * on the activity, then hides, reveals or loads the banner. Only the server config, connection and
 * settings destinations can show one, and only for non-premium users with a network available;
 * AdsConfig.bannerStyle then picks the variant. A new banner is requested only while
 * activity.adView is null; otherwise the existing container is made visible. Hides and reveals run
 * inside binding?.let, so they are skipped while the binding is null.
 */
package app.main

import app.ads.InterstitialAdManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import billing.AppFlags
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import ads2.AdsConfig
import app.vpn2.UiHelpers as BannerHelper

/**
 * Keeps no state of its own; it reads the activity's binding and adView, and writes its
 * navController.
 */
class DestinationChangeHandler(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Set before the destination check, so the activity holds the latest controller even on
        // destinations that only hide the banner.
        activity.navController = controller
        // The three ad destinations repeat one structure and differ only in the callback modes
        // they pass; any other id reaches the final branch.
        when (destination.id) {
            R.id.serverConfigFragment -> {
                // Premium is tested first, so premium users never reach the network check or a
                // banner load.
                if (AppFlags.isPremium) {
                    // Premium only hides the container; any banner already held in adView is not
                    // released here.
                    activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                } else {
                    // Without a network the banner is hidden by the else branch at the end of this
                    // block, whatever the banner style.
                    if (InterstitialAdManager.isNetworkAvailable(activity)) {
                        // The banner type (bannerStyle): 0 hides the banner, 1 shows a standard banner, 2 a
                        // collapsible one, and 3 an inline adaptive one. Any other value hides it.
                        when (AdsConfig.bannerStyle) {
                            // Style 0 hides the container even when adView already holds a loaded
                            // banner.
                            0 -> {
                                activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                            }

                            1 -> {
                                // A new banner is requested only while adView is null; otherwise
                                // only the container's visibility changes and no request is made.
                                if (activity.adView == null) {
                                    // Standard banner. AdLoadCallback gets mode 8 here, which
                                    // takes its else branch and hides the banner container when
                                    // invoked; mode 0 would instead cast its argument to
                                    // AppUpdateInfo, and it is not passed to any banner load in
                                    // this method.
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = false,
                                        isInlineAdaptiveBanner = false,
                                        BannerLoadedCallback(activity, 8),
                                        AdLoadCallback(activity, 8)
                                    )
                                } else {
                                    // Reveals the container that a previous hide may have changed;
                                    // the banner view inside it is not touched here.
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            2 -> {
                                if (activity.adView == null) {
                                    // Collapsible banner, passing mode 9 to both callbacks.
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = true,
                                        isInlineAdaptiveBanner = false,
                                        BannerLoadedCallback(activity, 9),
                                        AdLoadCallback(activity, 9)
                                    )
                                } else {
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            3 -> {
                                if (activity.adView == null) {
                                    // Inline adaptive banner; unlike styles 1 and 2 above, the two
                                    // callbacks get different modes here, 2 and 1.
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = false,
                                        isInlineAdaptiveBanner = true,
                                        BannerLoadedCallback(activity, 2),
                                        AdLoadCallback(activity, 1)
                                    )
                                } else {
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            else -> {
                                // Any bannerStyle outside 0 to 3 hides the banner just as style 0
                                // does.
                                activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                            }
                        }
                    } else {
                        // No network: the container is hidden, even if adView already holds a
                        // loaded banner.
                        activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                    }
                }
            }

            // Same flow as the server config branch; only the BannerLoadedCallback and
            // AdLoadCallback modes passed to loadBannerAd differ.
            R.id.connectionFragment -> {
                if (AppFlags.isPremium) {
                    activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                } else {
                    if (InterstitialAdManager.isNetworkAvailable(activity)) {
                        when (AdsConfig.bannerStyle) {
                            0 -> {
                                activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                            }

                            1 -> {
                                if (activity.adView == null) {
                                    // The 0 here goes to BannerLoadedCallback, not AdLoadCallback,
                                    // which gets 5, so it does not reach the update-check branch.
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = false,
                                        isInlineAdaptiveBanner = false,
                                        BannerLoadedCallback(activity, 0),
                                        AdLoadCallback(activity, 5)
                                    )
                                } else {
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            2 -> {
                                if (activity.adView == null) {
                                    // Collapsible banner with mode 6 for both callbacks.
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = true,
                                        isInlineAdaptiveBanner = false,
                                        BannerLoadedCallback(activity, 6),
                                        AdLoadCallback(activity, 6)
                                    )
                                } else {
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            3 -> {
                                if (activity.adView == null) {
                                    // Inline adaptive banner with mode 7 for both callbacks.
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = false,
                                        isInlineAdaptiveBanner = true,
                                        BannerLoadedCallback(activity, 7),
                                        AdLoadCallback(activity, 7)
                                    )
                                } else {
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            else -> {
                                // Unknown styles hide the banner here as well.
                                activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }

                            }
                        }
                    } else {
                        // No network: hide, regardless of style.
                        activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }

                    }


                }
            }

            // Settings follows the same flow; its AdLoadCallback modes are 2, 3 and 4 for styles
            // 1, 2 and 3.
            R.id.settingsFragment -> {
                if (AppFlags.isPremium) {
                    activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                } else {
                    if (InterstitialAdManager.isNetworkAvailable(activity)) {
                        when (AdsConfig.bannerStyle) {
                            0 -> {
                                activity.binding?.let {
                                    BannerHelper.hide(it.adsView as FrameLayout)
                                }
                            }

                            // Standard banner with modes 3 and 2; each destination and style pair
                            // uses its own mode numbers.
                            1 -> {
                                if (activity.adView == null) {
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = false,
                                        isInlineAdaptiveBanner = false,
                                        BannerLoadedCallback(activity, 3),
                                        AdLoadCallback(activity, 2)
                                    )
                                } else {
                                    // As in the other destinations, an existing banner is only
                                    // shown again, not reloaded.
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            2 -> {
                                if (activity.adView == null) {
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = true,
                                        isInlineAdaptiveBanner = false,
                                        BannerLoadedCallback(activity, 4),
                                        AdLoadCallback(activity, 3)
                                    )
                                } else {
                                    // BannerHelper is used only for hiding in this method; reveals
                                    // set VISIBLE on the FrameLayout directly.
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            // Inline adaptive banner, modes 5 and 4.
                            3 -> {
                                if (activity.adView == null) {
                                    activity.loadBannerAd(
                                        activity,
                                        AdsConfig.bannerAdUnitId,
                                        collapsible = false,
                                        isInlineAdaptiveBanner = true,
                                        BannerLoadedCallback(activity, 5),
                                        AdLoadCallback(activity, 4)
                                    )
                                } else {
                                    activity.binding?.let { binding ->
                                        (binding.adsView as FrameLayout).visibility = View.VISIBLE
                                    }
                                }
                            }

                            else -> {
                                // Unknown styles hide the banner.
                                activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                            }
                        }
                    } else {
                        activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
                    }
                }
            }

            else -> {
                // Every other destination hides the container, so leaving these three screens
                // hides the banner.
                activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
            }
        }
    }
}

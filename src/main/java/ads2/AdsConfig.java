/*
 * Holds app-wide ad settings as public static fields whose defaults are set when the class loads.
 * They cover feature switches, timeouts and retry limits, colours, layout styles and ad unit IDs.
 * Any code may read or overwrite them directly, so every caller shares the same values. A few
 * accessors return existing fields under other names, and one RemoteConfigListener is kept behind
 * a getter and setter.
 */
package ads2;

import android.graphics.Color;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.RemoteConfigListener;

public abstract class AdsConfig {
    /**
     * Has no initializer, so it stays null until some caller assigns it.
     */
    public static FirebaseRemoteConfig remoteConfig;

    /**
     * These four flags have no initializer and so start false, unlike the switches below, which
     * start true.
     */
    public static boolean personalizedAdsEnabled;
    public static boolean crashReportingEnabled;
    public static boolean logEnabled;
    public static boolean analyticsEnabled;
    public static boolean consentEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean nativeBannerEnabled = true;
    public static boolean nativeEnabled = true;
    public static boolean autoRefreshEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean videoEnabled = true;
    public static boolean rewardedEnabled = true;
    public static boolean splashEnabled = true;
    /**
     * Kept as a hex string, unlike the int colours below, so users must parse it themselves.
     */
    public static String backgroundColor = "#eeeeee";
    /**
     * 3000 ms is three seconds.
     */
    public static long splashTimeoutMillis = 3000L;
    public static int splashVersion = 1;
    public static int maxRetryCount = 10;
    /**
     * Counted in seconds, unlike the millisecond timeouts; 60 is one minute.
     */
    public static int retryDelaySeconds = 60;
    /**
     * 3,600,000 ms is 60 minutes.
     */
    public static long sessionTimeoutMillis = 3600000L;
    public static int maxImpressions = 1;
    /**
     * Color.parseColor runs at class load and packs the hex into an ARGB int; six digits give full
     * alpha, so this is 0xFF0066FF.
     */
    public static int primaryColor = Color.parseColor("#0066FF");
    public static int secondaryColor = Color.parseColor("#A3A3A3");
    public static int accentColor = Color.parseColor("#3fbaed");
    public static int adFrequency = 1;
    public static int bannerStyle = 1;
    public static int popupStyle = 1;
    public static boolean cacheEnabled = true;
    public static boolean appOpenEnabled = true;
    public static boolean resumeEnabled = true;
    public static boolean exitEnabled = true;
    public static boolean offerwallEnabled = true;
    public static boolean inAppEnabled = true;
    public static String bannerAdUnitId = "YOUR_AD_UNIT_ID_1";
    public static String interstitialAdUnitId = "YOUR_AD_UNIT_ID_2";
    public static String rewardedAdUnitId = "YOUR_AD_UNIT_ID_3";
    public static String nativeAdUnitId = "YOUR_AD_UNIT_ID_4";
    public static String appOpenAdUnitId = "YOUR_AD_UNIT_ID_5";
    public static String splashAdUnitId = "YOUR_AD_UNIT_ID_6";
    public static String exitAdUnitId = "YOUR_AD_UNIT_ID_7";
    public static String offerwallAdUnitId = "YOUR_AD_UNIT_ID_8";
    public static String fallbackAdUnitId = "YOUR_AD_UNIT_ID_8";
    public static String mediumRectAdUnitId = "YOUR_AD_UNIT_ID_9";
    public static String alternateAdUnitId = "YOUR_AD_UNIT_ID_10";
    public static String smallBannerAdUnitId = "YOUR_AD_UNIT_ID_7";
    public static String videoAdUnitId = "YOUR_AD_UNIT_ID_11";
    public static String backupAdUnitId = "YOUR_AD_UNIT_ID_7";

    /**
     * Null until setRemoteConfigListener is called; each call replaces the previous listener.
     */
    private static RemoteConfigListener remoteConfigListener;

    public static boolean isConsentAdsEnabled() {
        return consentEnabled;
    }

    public static boolean isAppOfferwallEnabled() {
        return offerwallEnabled;
    }

    public static boolean isOpenAppsEnabled() {
        return appOpenEnabled;
    }

    /**
     * Reads nativeAdUnitId at each call, so reassigning that field changes what this returns.
     */
    public static String getGenericAdUnitId() {
        return nativeAdUnitId;
    }

    public static String getInterstitialSplashAdUnitId() {
        return splashAdUnitId;
    }

    public static RemoteConfigListener getRemoteConfigListener() {
        return remoteConfigListener;
    }

    public static void setRemoteConfigListener(RemoteConfigListener listener) {
        remoteConfigListener = listener;
    }
}

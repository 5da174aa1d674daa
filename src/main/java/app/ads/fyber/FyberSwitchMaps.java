/*
 * Builds two lookup tables, each indexed by an enum constant's ordinal(), that give fixed case
 * numbers for Fyber initialization statuses and Fyber error codes. The tables are filled once,
 * when the class initializes, and are never reassigned. Code can switch on the stored number
 * rather than on the ordinal. The numbering then does not depend on the order in which the SDK
 * declares its constants. Any slot left unassigned keeps the default value 0, which matches no
 * case.
 */
package app.ads.fyber;

import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

public abstract class FyberSwitchMaps {
    /**
     * Maps FyberInitStatus ordinal to a case number from 1 to 4, or 0 when the constant was not
     * mapped.
     */
    public static final int[] $SwitchMap$com$fyber$inneractive$sdk$external$OnFyberMarketplaceInitializedListener$FyberInitStatus;
    /**
     * Maps InneractiveErrorCode ordinal to a case number from 1 to 19, or 0 when the constant was
     * not mapped.
     */
    public static final int[] $SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode;

    static {
        // The array is sized from the enum's values() at run time, so every ordinal the loaded SDK
        // can produce fits. For example, if INVALID_APP_ID had ordinal 2, then initStatuses[2]
        // would become 4.
        int[] initStatuses = new int[OnFyberMarketplaceInitializedListener.FyberInitStatus.values().length];
        // Each assignment is wrapped separately. If the loaded SDK lacks one constant, only that
        // NoSuchFieldError is swallowed, and the other entries are still filled.
        try {
            initStatuses[OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            initStatuses[OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED_NO_KITS_DETECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            initStatuses[OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            initStatuses[OnFyberMarketplaceInitializedListener.FyberInitStatus.INVALID_APP_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all four entries have been attempted.
        $SwitchMap$com$fyber$inneractive$sdk$external$OnFyberMarketplaceInitializedListener$FyberInitStatus = initStatuses;
        // Same scheme for error codes: one guarded assignment per constant, with case numbers 1 to
        // 19 in declaration order below.
        int[] errorCodes = new int[InneractiveErrorCode.values().length];
        try {
            errorCodes[InneractiveErrorCode.CONNECTION_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.CONNECTION_TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.NO_FILL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.SERVER_INVALID_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.SERVER_INTERNAL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.SDK_INTERNAL_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.UNSPECIFIED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.LOAD_TIMEOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.INVALID_INPUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.SPOT_DISABLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.UNSUPPORTED_SPOT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.IN_FLIGHT_TIMEOUT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.SDK_NOT_INITIALIZED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.NON_SECURE_CONTENT_DETECTED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.NATIVE_ADS_NOT_SUPPORTED_FOR_OS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.ERROR_CONFIGURATION_NO_SUCH_SPOT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[InneractiveErrorCode.ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // Unmapped error codes, including any constant added by a newer SDK, stay at 0 in this
        // table.
        $SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode = errorCodes;
    }
}

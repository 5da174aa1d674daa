/*
 * Holds app-wide constants and shared mutable state as static members. These cover product and
 * subscription id strings, period labels, account and premium flags, a shared BillingClient slot,
 * a coroutine scope with its error handler, and a fixed table of language entries. Other code
 * reads and writes these fields directly through the class name, so every caller in the process
 * sees the same values. The non-constant fields are built once, in the order they are written,
 * when the class is first initialized. isInitialized only reports whether savedLanguage has been
 * assigned.
 */
package app.settings;

import app.home.tasks.CoroutineErrorHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import com.example.safevpn.domainLayer.models.LanguageModel;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and is
 * used through the class name. Reading one of the String constants below does not by itself
 * initialize the class, because Java copies compile-time constants into the code that reads them.
 * Touching any other field, such as accountName or appScope, or calling isInitialized, runs the
 * static initializers, which build errorHandler, appScope and the languages list.
 */
public abstract class AppSettings {

    /**
     * A compile-time constant, so its text is copied into every class that reads it. A changed
     * value here only reaches those classes once they are recompiled too, and the same holds for
     * every other static final String literal in this class.
     */
    public static final String userPremiumKey = "UserPremium";
    /**
     * Each id is an independent literal. Nothing in this class groups them or maps an id to one of
     * the period labels below, so any such pairing lives in the code that reads them.
     */
    public static final String fullProductId = "full_product";
    /**
     * This id differs from weeklyRecorderSubId only after their shared "weekly_sub_" start, and
     * from weeklyPremiumId after "weekly_". A prefix test on "weekly_" would therefore match all
     * three, and only a full comparison tells them apart.
     */
    public static final String weeklyTrialSubId= "weekly_sub_id_trial";
    public static final String weeklyRecorderSubId = "weekly_sub_recorder";
    public static final String weeklyPremiumId = "weekly_premium";
    /**
     * The plain label is a prefix of weeklyTrialPeriod: "weekly-trial".startsWith("weekly") is
     * true. Only an equality check keeps a trial period from being read as a plain weekly one.
     */
    public static final String weeklyPeriod = "weekly";
    /**
     * Kept as its own literal rather than built from weeklyPeriod, so editing weeklyPeriod leaves
     * this label unchanged.
     */
    public static final String weeklyTrialPeriod = "weekly-trial";
    /** The app's id at the push-message service. */
    public static final String APP_ID = "safevpn-push";

    /**
     * Starts as an empty string rather than null, so reading it before any assignment yields ""
     * and string methods can be called on it. It stays non-null only as long as no code assigns
     * null.
     */
    public static String accountName = "";
    /**
     * Same empty-string default as accountName. It keeps only the last value written, so an
     * earlier source is lost when a new one is assigned.
     */
    public static String premiumEntrySource = "";
    /**
     * The only boolean here given an explicit true start; the other flags default to false. As a
     * plain static field, it is true again whenever the class is freshly loaded, and nothing in
     * this class stores it anywhere that outlives the process.
     */
    public static boolean isFirstLaunch = true;
    /**
     * Defaults to false. Nothing in this class keeps it consistent with isSubscribed, isRestored
     * or isServerNativeAdShown; each flag is written on its own.
     */
    public static boolean isPremium;
    /**
     * Defaults to 0 until code elsewhere assigns it. No time unit or clock is fixed here, so every
     * reader and writer has to agree on one.
     */
    public static long lastSyncTime;
    /**
     * Defaults to false and, like the other flags, changes only through outside assignment.
     */
    public static boolean isServerNativeAdShown;
    /**
     * Null until some code assigns a client, so any reader that runs before that gets null. The
     * field holds a single shared reference, and assigning a new client replaces it for every
     * reader at once.
     */
    public static BillingClient billingClient;
    /**
     * Defaults to false and is set independently of isRestored below, so both, one or neither can
     * be true at the same time.
     */
    public static boolean isSubscribed;
    /**
     * Defaults to false. Nothing in this class clears it once it is set, so it reads true until
     * outside code writes false.
     */
    public static boolean isRestored;
    /**
     * Defaults to false. None of these flags is volatile or guarded by a lock. A write made on one
     * thread, for example from a coroutine in appScope running on the default dispatcher, is only
     * guaranteed to be seen on another thread when the two are ordered by some other
     * synchronization.
     */
    public static boolean isLoading ;

    /**
     * Created once at class load and never reassigned. The same instance is the one placed in
     * appScope's context, so code holding either one sees the same handler.
     */
    public static final CoroutineErrorHandler errorHandler = new CoroutineErrorHandler();
    /**
     * Relies on errorHandler above already being initialized. Static fields are set in the order
     * they appear, so if this line moved above errorHandler, the context would receive null
     * instead of the handler. The scope is built once when the class loads and is shared by every
     * caller. The context pieces are combined in the order shown: a fresh context, then the
     * launcher's default context, then the handler.
     */
    public static final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()).plus(errorHandler));

    // The first argument is a drawable resource id.
    public static final ArrayList<LanguageModel> languages = CollectionsKt.arrayListOf(new LanguageModel[]{
            new LanguageModel(2131231036, "en", "English", "English", true,false, true,false),
            new LanguageModel(2131230944, "au", "Australia", "Australia", true,false, true,false),
            new LanguageModel(2131230945, "at", "Austria", "Austria", true,false, true,false),
            new LanguageModel(2131231024, "af", "Afrikaans", "Afrikaans (Afrikaans)", true,false, true,false),
            new LanguageModel(2131230939, "sq", "Albanian", "Albanian (Shqiptare)", true,false, true,false),
            new LanguageModel(2131230940, "am", "Amharic", "Amharic (\u12a0\u121b\u122d\u129b)", true,false, true,false),
            new LanguageModel(2131230941, "ar", "Arabic", "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", true,false, true,false),
            new LanguageModel(2131230943, "hy", "Armenian", "Armenian (\u0540\u0561\u0575\u0565\u0580\u0565\u0576)", true,false, true,false),
            new LanguageModel(2131230977, "as", "Assamese", "Assamese (\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be)", false,false, true,false),
            new LanguageModel(2131230946, "ay", "Aymara", "Aymara (Aymara)", false,false, true,false),
            new LanguageModel(2131230947, "az", "Azerbaijani", "Azerbaijani (Az\u0259rbaycanca)", false,false, true,false),
            new LanguageModel(2131230948, "bm", "Bambara", "Bambara (Bamanankan)", true,false, true,false),
            new LanguageModel(2131230950, "eu", "Basque", "Basque (Euskara)", true,false, true,false),
            new LanguageModel(2131230951, "be", "Belarusian", "Belarusian (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0430\u044f)", true,false, true,false),
            new LanguageModel(2131230949, "bn", "Bengali", "Bengali (\u09ac\u09be\u0999\u09be\u09b2\u09bf)", true,false, true,false),
            new LanguageModel(2131230977, "bho", "Bhojpuri", "Bhojpuri (\u092d\u094b\u091c\u092a\u0941\u0930\u0940)", true,false, true,false),
            new LanguageModel(2131230955, "bs", "Bosnian", "Bosnian (Bosanski)", true,false, true,false),
            new LanguageModel(2131230956, "bg", "Bulgarian", "Bulgarian (\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438)", true,false, true,false),
            new LanguageModel(2131231013, "ca", "Catalan", "Catalan (Catal\u00e0)", true,false, true,false),
            new LanguageModel(2131231010, "ceb", "Cebuano", "Cebuano (Cebuano)", true,false, true,false),
            new LanguageModel(2131230961, "ny", "Chichewa", "Chichewa (Chichewa)", true,false, true,false),
            new LanguageModel(2131230959, "zh-CN", "Chinese (Simplified)", "Chinese (Simplified) (\u4e2d\u6587\uff08\u7b80\u4f53))", true,false, true,false),
            new LanguageModel(2131230959, "zh-TW", "Chinese (Traditional)", "Chinese (Traditional) (\u4e2d\u6587\uff08\u7e41\u9ad4))", true,false, true,false),
            new LanguageModel(2131230961, "co", "Corsican", "Corsican (Corsu)", true,false, true,false),
            new LanguageModel(2131230962, "hr", "Croatian", "Croatian (Hrvatski)", true,false, true,false),
            new LanguageModel(2131230963, "cs", "Czech", "Czech (\u010ce\u0161tina)", true,false, true,false),
            new LanguageModel(2131230964, "da", "Danish", "Danish (Dansk)", true,false, true,false),
            new LanguageModel(2131230996, "dv", "Dhivehi", "Dhivehi (\u078b\u07a8\u0788\u07ac\u0780\u07a8)", true,false, true,false),
            new LanguageModel(2131230968, "doi", "Dogri", "Dogri (\u0921\u094b\u0917\u0930\u0940)", true,false, true,false),
            new LanguageModel(2131231003, "nl", "Dutch", "Dutch (Nederlands)", true,false, true,false),
            new LanguageModel(2131231011, "eo", "Esperanto", "Esperanto (Esperanto)", true,false, true,false),
            new LanguageModel(2131230966, "et", "Estonian", "Estonian (Eesti)", true,false, true,false),
            new LanguageModel(2131230971, "ee", "Ewe", "Ewe (E\u028begbe)", true,false, true,false),
            new LanguageModel(2131231010, "tl", "Filipino", "Filipino (Filipino)", true,false, true,false),
            new LanguageModel(2131230967, "fi", "Finnish", "Finnish (Suomi)", true,false, true,false),
            new LanguageModel(2131230968, "fr", "French", "French (Fran\u00e7ais)", true,false, true,false),
            new LanguageModel(2131231003, "fy", "Frisian", "Frisian (Frysk)", true,false, true,false),
            new LanguageModel(2131231013, "gl", "Galician", "Galician (Galego)", true,false, true,false),
            new LanguageModel(2131230969, "ka", "Georgian", "Georgian (\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8)", true,false, true,false),
            new LanguageModel(2131230970, "de", "German", "German (Deutsch)", true,false, true,false),
            new LanguageModel(2131230972, "el", "Greek", "Greek (\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac)", true,false, true,false),
            new LanguageModel(2131231008, "gn", "Guarani", "Guarani (Ava\u00f1e'\u1ebd)", true,false, true,false),
            new LanguageModel(2131230977, "gu", "Gujarati", "Gujarati (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0)", true,false, true,false),
            new LanguageModel(2131230973, "ht", "Haitian Creole", "Haitian Creole (Krey\u00f2l Ayisyen)", true,false, true,false),
            new LanguageModel(2131231005, "ha", "Hausa", "Hausa (Hausa)", true,false, true,false),
            new LanguageModel(2131230974, "haw", "Hawaiian", "Hawaiian (\u02bb\u014clelo Hawai\u02bbi)", true,false, true,false),
            new LanguageModel(2131230982, "iw", "Hebrew", "Hebrew (\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea)", true,false, true,false),
            new LanguageModel(2131230977, "hi", "Hindi", "Hindi (\u0939\u093f\u0928\u094d\u0926\u0940)", true,false, true,false),
            new LanguageModel(2131230959, "hmn", "Hmong", "Hmong (Hmoob)", true,false, true,false),
            new LanguageModel(2131230975, "hu", "Hungarian", "Hungarian (Magyar)", true,false, true,false),
            new LanguageModel(2131230976, "is", "Icelandic", "Icelandic (\u00cdslenska)", true,false, true,false),
            new LanguageModel(2131231005, "ig", "Igbo", "Igbo (Igbo)", true,false, true,false),
            new LanguageModel(2131231010, "ilo", "Ilocano", "Ilocano (Ilokano)", true,false, true,false),
            new LanguageModel(2131230978, "id", "Indonesian", "Indonesian (Bahasa Indonesia)", true,false, true,false),
            new LanguageModel(2131230981, "ga", "Irish", "Irish (Gaeilge)", true,false, true,false),
            new LanguageModel(2131230983, "it", "Italian", "Italian (Italiano)", true,false, true,false),
            new LanguageModel(2131230984, "ja", "Japanese", "Japanese (\u65e5\u672c\u8a9e)", true,false, true,false),
            new LanguageModel(2131230984, "jw", "Javanese", "(Basa Jawa)", true,false, true,false),
            new LanguageModel(2131230977, "kn", "Kannada", "Kannada (\u0c95\u0ca8\u0ccd\u0ca8\u0ca1)", true,false, true,false),
            new LanguageModel(2131230985, "kk", "Kazakh", "Kazakh (\u049a\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456)", true,false, true,false),
            new LanguageModel(2131230957, "km", "Khmer", "Khmer (\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a)", true,false, true,false),
            new LanguageModel(2131231015, "rw", "Kinyarwanda", "Kinyarwanda (Kinyarwanda)", true,false, true,false),
            new LanguageModel(2131230977, "gom", "Konkani", "Konkani (\u0915\u094b\u0902\u0915\u0923\u0940)", true,false, true,false),
            new LanguageModel(2131231025, "ko", "Korean", "Korean (\ud55c\uad6d\uc5b4)", true,false, true,false),
            new LanguageModel(2131231019, "kri", "Krio", "Krio (Krio)", true,false, true,false),
            new LanguageModel(2131231032, "ku", "Kurdish (Kurmanji)", "Kurdish (Kurmanji) (\u06a9\u0648\u0631\u062f\u06cc)", true,false, true,false),
            new LanguageModel(2131230979, "ckb", "Kurdish (Sorani)", "Kurdish (Sorani) (\u06a9\u0648\u0631\u062f\u06cc)", true,false, true,false),
            new LanguageModel(2131230987, "ky", "Kyrgyz", "Kyrgyz (\u041a\u044b\u0440\u0433\u044b\u0437\u0447\u0430)", true,false, true,false),
            new LanguageModel(2131230988, "lo", "Lao", "Lao (\u0ea5\u0eb2\u0ea7)", true,false, true,false),
            new LanguageModel(2131230989, "la", "Latin", "Latin (Latina)", true,false, true,false),
            new LanguageModel(2131230990, "lv", "Latvian", "Latvian (Latvie\u0161u)", true,false, true,false),
            new LanguageModel(2131230960, "ln", "Lingala", "Lingala (Ling\u00e1la)", true,false, true,false),
            new LanguageModel(2131230991, "lt", "Lithuanian", "Lithuanian (Lietuvi\u0173)", true,false, true,false),
            new LanguageModel(2131231034, "lg", "Luganda", "Luganda (Luganda)", true,false, true,false),
            new LanguageModel(2131230992, "lb", "Luxembourgish", "Luxembourgish (L\u00ebtzebuergesch)", true,false, true,false),
            new LanguageModel(2131230993, "mk", "Macedonian", "Macedonian (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438)", true,false, true,false),
            new LanguageModel(2131230977, "mai", "Maithili", "Maithili (\u092e\u0948\u0925\u093f\u0932\u0940)", true,false, true,false),
            new LanguageModel(2131230994, "mg", "Malagasy", "Malagasy (Malagasy)", true,false, true,false),
            new LanguageModel(2131230995, "ms", "Malay", "(Bahasa Melayu)", true,false, true,false),
            new LanguageModel(2131230977, "ml", "Malayalam", "Malayalam (\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02)", true,false, true,false),
            new LanguageModel(2131230997, "mt", "Maltese", "Maltese (Malti)", true,false, true,false),
            new LanguageModel(2131230944, "mi", "Maori", "Maori (M\u0101ori)", true,false, true,false),
            new LanguageModel(2131230977, "mr", "Marathi", "Marathi (\u092e\u0930\u093e\u0920\u0940)", true,false, true,false),
            new LanguageModel(2131230977, "mni-Mtei", "Meiteilon (Manipuri)", ") (\u09ae\u09c8\u09a4\u09c8\u09b2\u09cb\u09a8\u09cd)", true,false, true,false),
            new LanguageModel(2131230977, "lus", "Mizo", "Mizo (Mizo)", true,false, true,false),
            new LanguageModel(2131231000, "mn", "Mongolian", "Mongolian (\u041c\u043e\u043d\u0433\u043e\u043b)", true,false, true,false),
            new LanguageModel(2131231001, "my", "Myanmar (Burmese)", "Myanmar (Burmese) (\u1019\u103c\u1014\u103a\u1019\u102c)", true,false, true,false),
            new LanguageModel(2131231002, "ne", "Nepali", "Nepali (\u0928\u0947\u092a\u093e\u0932\u0940)", true,false, true,false),
            new LanguageModel(2131231006, "no", "Norwegian", "Norwegian (Norsk)", true,false, true,false),
            new LanguageModel(2131230977, "or", "Odia (Oriya)", "Odia (Oriya) (\u0b13\u0b21\u0b3c\u0b3f\u0b06)", true,false, true,false),
            new LanguageModel(2131230940, "om", "Oromo", "Oromo (Oromoo)", true,false, true,false),
            new LanguageModel(2131230938, "ps", "Pashto", "Pashto (\u067e\u069a\u062a\u0648)", true,false, true,false),
            new LanguageModel(2131230979, "fa", "Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", true,false, true,false),
            new LanguageModel(2131231006, "pl", "Polish", "Polish (Polski)", true,false, true,false),
            new LanguageModel(2131231012, "pt", "Portuguese", "Portuguese (Portugu\u00eas)", true,false, true,false),
            new LanguageModel(2131230977, "pa", "Punjabi", "Punjabi (\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40)", true,false, true,false),
            new LanguageModel(2131231009, "qu", "Quechua", "Quechua (Runasimi)", true,false, true,false),
            new LanguageModel(2131231013, "ro", "Romanian", "Romanian (Rom\u00e2n\u0103)", true,false, true,false),
            new LanguageModel(2131231014, "ru", "Russian", "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", true,false, true,false),
            new LanguageModel(2131231016, "sm", "Samoan", "Samoan (Gagana Samoa)", true,false, true,false),
            new LanguageModel(2131230977, "sa", "Sanskrit", "Sanskrit (\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d)", true,false, true,false),
            new LanguageModel(2131231017, "gd", "Scots Gaelic", "Gaelic (G\u00e0idhlig)", true,false, true,false),
            new LanguageModel(2131231024, "nso", "Sepedi", "Sepedi (Sesotho)", true,false, true,false),
            new LanguageModel(2131231018, "sr", "Serbian", "Serbian (\u0421\u0440\u043f\u0441\u043a\u0438)", true,false, true,false),
            new LanguageModel(2131231024, "st", "Sesotho", "Sesotho (Sesotho)", true,false, true,false),
            new LanguageModel(2131231041, "sn", "Shona", "Shona (ChiShona)", true,false, true,false),
            new LanguageModel(2131231007, "sd", "Sindhi", "Sindhi (\u0633\u0646\u068c\u064a)", true,false, true,false),
            new LanguageModel(2131231027, "si", "Sinhala", "Sinhala (\u0dc3\u0dd2\u0d82\u0dc4\u0dbd)", true,false, true,false),
            new LanguageModel(2131231021, "sk", "Slovak", "Slovak (Sloven\u010dina)", true,false, true,false),
            new LanguageModel(2131231022, "sl", "Slovenian", "Slovenian (Sloven\u0161\u010dina)", true,false, true,false),
            new LanguageModel(2131231023, "so", "Somali", "Somali (Soomaali)", true,false, true,false),
            new LanguageModel(2131231026, "es", "Spanish", "Spanish (Espa\u00f1ol)", true,false, true,false),
            new LanguageModel(2131230999, "su", "Sundanese", "Sundanese (Basa Sunda)", true,false, true,false),
            new LanguageModel(2131230986, "sw", "Swahili", "Swahili (Kiswahili)", true,false, true,false),
            new LanguageModel(2131231028, "sv", "Swedish", "Swedish (Svenska)", true,false, true,false),
            new LanguageModel(2131231030, "tg", "Tajik", "Tajik (\u0422\u043e\u04b7\u0438\u043a\u04e3)", true,false, true,false),
            new LanguageModel(2131230977, "ta", "Tamil", "Tamil (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd)", true,false, true,false),
            new LanguageModel(2131231014, "tt", "Tatar", "Tatar (\u0422\u0430\u0442\u0430\u0440\u0447\u0430)", true,false, true,false),
            new LanguageModel(2131230977, "te", "Telugu", "Telugu (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41)", true,false, true,false),
            new LanguageModel(2131231031, "th", "Thai", "Thai (\u0e44\u0e17\u0e22)", true,false, true,false),
            new LanguageModel(2131230965, "ti", "Tigrinya", "Tigrinya (\u1275\u130d\u122d\u129b)", true,false, true,false),
            new LanguageModel(2131231024, "ts", "Tsonga", "Tsonga (Xitsonga)", true,false, true,false),
            new LanguageModel(2131231032, "tr", "Turkish", "Turkish (T\u00fcrk\u00e7e)", true,false, true,false),
            new LanguageModel(2131231033, "tk", "Turkmen", "Turkmen (T\u00fcrkmen\u00e7e)", true,false, true,false),
            new LanguageModel(2131230971, "ak", "Twi", "Twi (Twi)", true,false, true,false),
            new LanguageModel(2131231035, "uk", "Ukrainian", "Ukrainian (\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)", true,false, true,false),
            new LanguageModel(2131231007, "ur", "Urdu", "Urdu (\u0627\u0631\u062f\u0648)", true,false, true,false),
            new LanguageModel(2131230959, "ug", "Uyghur", "Uyghur (\u0626\u06c7\u064a\u063a\u06c7\u0631\u0686\u06d5)", true,false, true,false),
            new LanguageModel(2131231038, "uz", "Uzbek", "Uzbek (O\u02bbzbekcha)", true,false, true,false),
            new LanguageModel(2131231039, "vi", "Vietnamese", "Vietnamese (Ti\u1ebfng Vi\u1ec7t)", true,false, true,false),
            new LanguageModel(2131231040, "cy", "Welsh", "Welsh (Cymraeg)", true,false, true,false),
            new LanguageModel(2131231003, "xh", "Xhosa", "Xhosa (isiXhosa)", true,false, true,false),
            new LanguageModel(2131230982, "yi", "Yiddish", "Yiddish (\u05d9\u05d9\u05b4\u05d3\u05d9\u05e9)", true,false, true,false),
            new LanguageModel(2131230982, "yo", "Yoruba", "Yoruba (Yor\u00f9b\u00e1)", true,false, true,false),
            new LanguageModel(2131231005, "zu", "Zulu", "Zulu (isiZulu)", true,false, true,false),
            new LanguageModel(2131231020, "sg", "Singapore", "singpapore)", true,false, true,false),
            new LanguageModel(2131231004, "nz", "New Zeland", "newzeland)", true,false, true,false),
    });

    /**
     * The language the user chose on an earlier launch, read from the "pref" file at start; null
     * until one has been chosen.
     */
    public static String savedLanguage;

    /** Whether the app was set up on an earlier launch (a language was chosen). */
    public static boolean isInitialized() {
        // A plain null test: any non-null value counts, including an empty string, and the result
        // changes as soon as some code assigns or clears savedLanguage. Nothing here checks the
        // value against the codes in languages, so a value missing from that list still makes this
        // return true.
        return savedLanguage != null;
    }
}

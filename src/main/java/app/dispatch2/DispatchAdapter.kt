/*
 * Implements several single-method callback interfaces in one class, and each method picks its
 * work from the kind fixed at construction. readFromJson turns crash JSON into ThreadInfo,
 * BinaryImageInfo or frame objects. apply either serialises a CrashReport to UTF-8 JSON bytes or
 * forwards to static helpers. The other methods route requests, window insets, stream creation,
 * remote-config failures and loaded native ads, the last into one of three NativeAdHelper slots. A
 * kind that a method does not list takes that method's else branch.
 */
package app.dispatch2

import ads2.AdsConfig
import ads2.RemoteConfigLoader
import android.util.Base64
import android.util.JsonReader
import android.view.View
import app.ads.NativeAdHelper
import com.applovin.impl.a3_2
import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.splash.fragment.SplashFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.datatransport.TransportRegistrar
import com.inmobi.media.ub
import com.vungle.ads.internal.ui.AdActivity
import com.vungle.ads.internal.util.e_2
import com.vungle.ads.internal.util.f_2
import components.Codec
import core.Request
import crash.BinaryImageInfo
import crash.CrashReport
import crash.ThreadInfo
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.nio.charset.Charset
import mapping.ValueMapper
import schema.SchemaHolder
import schema.ServerListAdapter
import text.ErrorMessages
import transform.ValueConverter

// One callback object for several interfaces; kind selects the behaviour.
class DispatchAdapter(@JvmField val kind: Int) : ValuesAdapter, ValueConverter, ValueMapper, h3_2.a_2, OnApplyWindowInsetsListener, e_2, Codec,
    SchemaHolder,
    NativeAd.OnNativeAdLoadedListener,
    OnFailureListener {

    /**
     * Casts the argument to Long before delegating, so null or any other type fails the cast
     * before reaching j3_2.b; this method ignores kind.
     */
    override fun convertFromLong(value: Any?): Any? {
        return j3_2.b(value as Long)
    }

    /**
     * Kinds 3, 4 and 6 to 17 have their own branches; every other kind, including 0, 1, 2 and 5,
     * takes the else branch, which casts to v4_2 and calls AppLovinNativeAdImpl.u.
     */
    override fun apply(v: Any?): Any? {
        return when (kind) {
            3 -> {
                val report = v as CrashReport
                // Serialises with the shared JsonTransform encoder and returns the JSON text as
                // UTF-8 bytes, not as a String.
                JsonTransform.encoder.toJson(report).toByteArray(Charset.forName("UTF-8"))
            }
            4 -> a3_2.h(v as v4_2)
            6 -> q2_2.u(v as v4_2)
            7 -> q2_2.y(v as v4_2)
            8 -> q2_2.x(v as v4_2)
            9 -> q2_2.v(v as v4_2)
            10 -> q2_2.w(v as v4_2)
            11 -> com.applovin.impl.sdk.ad.b_2.H(v as v4_2)
            12 -> com.applovin.impl.sdk.ad.b_2.I(v as v4_2)
            13 -> com.applovin.impl.sdk.ad.b_2.u(v as v4_2)
            14 -> com.applovin.impl.sdk.ad.b_2.y(v as v4_2)
            15 -> com.applovin.impl.sdk.ad.b_2.G(v as v4_2)
            16 -> com.applovin.impl.sdk.ad.b_2.D(v as v4_2)
            17 -> com.applovin.impl.sdk.ad.b_2.J(v as v4_2)
            else -> AppLovinNativeAdImpl.u(v as v4_2)
        }
    }

    /**
     * Kind 24 uses ub.b; every other kind uses ub.a with the same arguments.
     */
    override fun registerSchema(provider: ServerListAdapter, collection: MutableList<*>) {
        when (kind) {
            24 -> ub.b(provider, collection)
            else -> ub.a(provider, collection)
        }
    }

    @Throws(IOException::class)
    override fun readFromJson(stream: JsonReader): Any? {
        // Kind 0 reads a thread object, kind 1 a binary image object, and every other kind reads
        // one frame through JsonTransform.readFrame.
        when (kind) {
            0 -> {
                stream.beginObject()
                var frames: List<*>? = null
                var name: String? = null
                // Bit 1 records that importance was read, because the Int default of 0 cannot tell
                // a missing field from a real 0.
                var setFlags = 0
                var importance = 0
                // Keys may come in any order and unknown keys are skipped, so the loop only
                // collects values and the completeness check waits until after endObject.
                while (stream.hasNext()) {
                    when (stream.nextName()) {
                        "frames" -> {
                            // Passes a kind-2 adapter, whose readFromJson falls through to the
                            // readFrame branch.
                            frames = JsonTransform.parseArray(stream, DispatchAdapter(2))
                            if (frames == null) {
                                throw NullPointerException("Null frames")
                            }
                        }
                        "name" -> {
                            name = stream.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "importance" -> {
                            importance = stream.nextInt()
                            setFlags = setFlags or 1
                        }
                        else -> stream.skipValue()
                    }
                }
                stream.endObject()
                // All three properties are required; an object with only name leaves setFlags at 0
                // and frames null, so the builder below collects " importance frames".
                if (setFlags == 1 && name != null && frames != null) {
                    return ThreadInfo(name, importance, frames)
                }
                val builder = StringBuilder()
                if (name == null) {
                    builder.append(" name")
                }
                if ((setFlags and 1) == 0) {
                    builder.append(" importance")
                }
                if (frames == null) {
                    builder.append(" frames")
                }
                throw IllegalStateException(ErrorMessages.concat(builder, "Missing required properties:"))
            }
            1 -> {
                stream.beginObject()
                var name: String? = null
                var uuid: String? = null
                // Bit 1 marks baseAddress and bit 2 marks size, so reading both longs gives 3;
                // uuid has no bit because it may be absent.
                var setFlags = 0
                var baseAddress = 0L
                var size = 0L
                while (stream.hasNext()) {
                    when (stream.nextName()) {
                        "name" -> {
                            name = stream.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "size" -> {
                            size = stream.nextLong()
                            setFlags = setFlags or 2
                        }
                        "uuid" -> {
                            // uuid is stored Base64-encoded, without line wraps. It is optional, so
                            // it stays null when absent.
                            val bytes = Base64.decode(stream.nextString(), Base64.NO_WRAP)
                            uuid = String(bytes, CrashReport.CHARSET)
                        }
                        "baseAddress" -> {
                            baseAddress = stream.nextLong()
                            setFlags = setFlags or 1
                        }
                        else -> stream.skipValue()
                    }
                }
                stream.endObject()
                // uuid is not checked, so a missing uuid still yields a BinaryImageInfo with a
                // null uuid; if only name and size were read, setFlags is 2 and the error lists "
                // baseAddress".
                if (setFlags == 3 && name != null) {
                    return BinaryImageInfo(name, uuid, baseAddress, size)
                }
                val builder = StringBuilder()
                if ((setFlags and 1) == 0) {
                    builder.append(" baseAddress")
                }
                if ((setFlags and 2) == 0) {
                    builder.append(" size")
                }
                if (name == null) {
                    builder.append(" name")
                }
                throw IllegalStateException(ErrorMessages.concat(builder, "Missing required properties:"))
            }
            else -> return JsonTransform.readFrame(stream)
        }
    }

    /**
     * Kind 21 calls TransportRegistrar.c, 22 calls b, and any other kind calls a.
     */
    override fun extractFromRequest(request: Request): Any? {
        return when (kind) {
            21 -> TransportRegistrar.c(request)
            22 -> TransportRegistrar.b(request)
            else -> TransportRegistrar.a(request)
        }
    }

    /**
     * Forwards to AdActivity.a for every kind and returns its result.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return AdActivity.a(view, insets)
    }

    override fun onFailure(e: Exception) {
        // The exception and kind are ignored; when no remote config instance is stored, nothing
        // happens.
        val config = AdsConfig.remoteConfig
        if (config != null) {
            // A failed fetch leaves the defaults in force: they are applied as fetched values are.
            RemoteConfigLoader(config, 0).onSuccess(null)
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Kind 26 fills the third slot and 27 the second, while any other kind fills the first;
        // each branch clears only its own slot's loading flag.
        when (kind) {
            26 -> {
                NativeAdHelper.thirdAd = nativeAd
                NativeAdHelper.isThirdAdLoading = false
            }
            27 -> {
                NativeAdHelper.secondAd = nativeAd
                NativeAdHelper.isSecondAdLoading = false
            }
            else -> {
                NativeAdHelper.firstAd = nativeAd
                NativeAdHelper.isFirstAdLoading = false
            }
        }
    }

    /**
     * Delegates stream creation to f_2.a for every kind.
     */
    override fun provideObjectInputStream(source: InputStream): ObjectInputStream {
        return f_2.a(source)
    }
}

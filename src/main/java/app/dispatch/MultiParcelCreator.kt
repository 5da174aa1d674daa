/*
 * Reads one of twenty-two object types back out of a Parcel, picked by the kind number given to
 * the constructor; createFromParcel and newArray switch on that same number. Kinds 0 to 20 each
 * map to one type, and any other value, negative ones included, falls through to a safe-parcel
 * read that yields a RemoteMessage. Each branch consumes values in exactly the order the matching
 * writer put them in the parcel. Reordering any read in a branch shifts every later value of that
 * object.
 */
package app.dispatch

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.TrafficHistory
import receivers.IResultReceiver
import receivers.ResultReceiverProxy
import vpnlog.LogLevels
import java.util.LinkedList

/**
 * kind is fixed at construction and selects the branch in both methods, so one instance serves one
 * kind of object.
 */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kind 6 returns null when the platform creator gives null; every other branch returns the
     * object it built or throws while reading.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> {
                return Counter(parcel)
            }
            1 -> {
                return Trace(parcel, false)
            }
            2 -> {
                return PerfSession(parcel)
            }
            3 -> {
                // The first long read becomes Timer's first argument and the second its second,
                // matching parcel order.
                val readLong = parcel.readLong()
                return Timer(readLong, parcel.readLong())
            }
            4 -> {
                return ParcelImpl.CREATOR.createFromParcel(parcel)
            }
            5 -> {
                return MediaBrowserCompat.MediaItem(parcel)
            }
            6 -> {
                // The platform description is read first and then copied field by field into the
                // compat type.
                val platformDescription = MediaDescription.CREATOR.createFromParcel(parcel)
                if (platformDescription != null) {
                    val mediaDescription = platformDescription as MediaDescription
                    val id = mediaDescription.getMediaId()
                    val title = mediaDescription.getTitle()
                    val subtitle = mediaDescription.getSubtitle()
                    val description = mediaDescription.getDescription()
                    val iconBitmap = mediaDescription.getIconBitmap()
                    val iconUri = mediaDescription.getIconUri()
                    var extras = mediaDescription.getExtras()
                    var mediaUri: Uri? = null
                    if (extras != null) {
                        // The loader must be set before getParcelable so the Uri stored inside the
                        // bundle can be unparceled.
                        extras.setClassLoader(android.support.v4.media.session.AppHelpers::class.java.getClassLoader())
                        // A URI found here is used in place of the platform's own media URI in the
                        // constructor call below.
                        mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    }
                    if (mediaUri != null) {
                        // The bundle is dropped when it holds only the URI and the flag (size 2);
                        // otherwise both keys are stripped and the other keys kept. Example:
                        // {MEDIA_URI, NULL_BUNDLE_FLAG} becomes null, and {MEDIA_URI, "x"} becomes
                        // {"x"}.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras!!.size() == 2) {
                            extras = null
                        } else {
                            extras!!.remove("android.support.v4.media.description.MEDIA_URI")
                            extras!!.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    var mediaDescriptionCompat: MediaDescriptionCompat? = MediaDescriptionCompat(id, title, subtitle, description, iconBitmap, iconUri, extras, if (mediaUri != null) mediaUri else mediaDescription.getMediaUri())
                    // The platform object just read is kept on the result as well as its copied
                    // fields.
                    mediaDescriptionCompat!!.i = platformDescription
                    return mediaDescriptionCompat
                }
                return null
            }
            7 -> {
                return MediaMetadataCompat(parcel)
            }
            8 -> {
                // An int is read and then a float, in that order, as the two constructor
                // arguments.
                return RatingCompat(parcel.readInt(), parcel.readFloat())
            }
            9 -> {
                return MediaSessionCompat.QueueItem(parcel)
            }
            10 -> {
                val resultReceiverWrapper = MediaSessionCompat.ResultReceiverWrapper()
                // The wrapper holds a framework ResultReceiver unparceled directly from the
                // stream.
                resultReceiverWrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel)
                return resultReceiverWrapper
            }
            11 -> {
                // With a null class loader, Parcel falls back to its default loader for the
                // wrapped object.
                return MediaSessionCompat.Token(parcel.readParcelable<Parcelable>(null))
            }
            12 -> {
                // Fields are filled in the writer's order, which ends with b, not in alphabetical
                // order; reading a to e in sequence would misplace three of the five values.
                val parcelableVolumeInfo = ParcelableVolumeInfo()
                parcelableVolumeInfo.a = parcel.readInt()
                parcelableVolumeInfo.c = parcel.readInt()
                parcelableVolumeInfo.d = parcel.readInt()
                parcelableVolumeInfo.e = parcel.readInt()
                parcelableVolumeInfo.b = parcel.readInt()
                return parcelableVolumeInfo
            }
            13 -> {
                return PlaybackStateCompat(parcel)
            }
            14 -> {
                val resultReceiver = receivers.ResultReceiver()
                // A null binder leaves the receiver's interface null.
                val binder = parcel.readStrongBinder()
                var receiverInterface: IResultReceiver? = null
                if (binder != null) {
                    // If the binder lives in this process, its local IResultReceiver is used
                    // directly; otherwise a proxy is created that forwards calls to the remote
                    // binder.
                    val localInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR)
                    if (localInterface != null && localInterface is IResultReceiver) {
                        receiverInterface = localInterface
                    } else {
                        val proxy = ResultReceiverProxy()
                        receiverInterface = proxy
                        proxy.remote = binder
                    }
                }
                resultReceiver.a = receiverInterface
                return resultReceiver
            }
            15 -> {
                val resultCode = parcel.readInt()
                // The result code comes first, then an int marker: 0 means no Intent was written
                // and nothing more is read; any other value means an Intent follows.
                return ActivityResult(resultCode, if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null)
            }
            16 -> {
                val intentSender = parcel.readParcelable<Parcelable>(IntentSender::class.java.getClassLoader())
                // The order is IntentSender, fill-in Intent, flags mask, flag values. The mask is
                // read first into a local, but setFlags takes the values first, so the two reads
                // must not be swapped. A null sender throws at the !! cast.
                return IntentSenderRequest.Builder((intentSender as IntentSender?)!!).setFillInIntent(parcel.readParcelable<Parcelable>(Intent::class.java.getClassLoader()) as Intent?).run { val flagsMask = parcel.readInt(); setFlags(parcel.readInt(), flagsMask) }.build()
            }
            17 -> {
                return WrappedParcelable(parcel)
            }
            18 -> {
                // The int is an enum ordinal; a value outside the declared range throws an index
                // exception.
                return ConnectionStatus.values()[parcel.readInt()]
            }
            19 -> {
                // These defaults are all overwritten by the reads below; the read order is array,
                // string, int, level, int, long.
                val logItem = LogItem()
                logItem.a = null
                logItem.b = null
                logItem.d = 1
                logItem.e_3 = System.currentTimeMillis()
                logItem.f = -1
                logItem.a = parcel.readArray((Any::class.java).getClassLoader())
                logItem.b = parcel.readString()
                logItem.c = parcel.readInt()
                // The stored int is turned back into a level through LogLevels.levelOf.
                logItem.d = LogLevels.levelOf(parcel.readInt())
                logItem.f = parcel.readInt()
                logItem.e_3 = parcel.readLong()
                return logItem
            }
            20 -> {
                // The three lists are attached before they are filled, and readList fills them in
                // place in order a, b, c; the two single datapoints d and e follow.
                val trafficHistory = TrafficHistory()
                val linkedList = LinkedList<TrafficHistory.TrafficDatapoint>()
                trafficHistory.a = linkedList
                val linkedList2 = LinkedList<TrafficHistory.TrafficDatapoint>()
                trafficHistory.b = linkedList2
                val linkedList3 = LinkedList<TrafficHistory.TrafficDatapoint>()
                trafficHistory.c = linkedList3
                parcel.readList(linkedList, TrafficHistory::class.java.getClassLoader())
                parcel.readList(linkedList2, TrafficHistory::class.java.getClassLoader())
                parcel.readList(linkedList3, TrafficHistory::class.java.getClassLoader())
                trafficHistory.d = parcel.readParcelable<TrafficHistory.TrafficDatapoint>(TrafficHistory::class.java.getClassLoader())
                trafficHistory.e = parcel.readParcelable<TrafficHistory.TrafficDatapoint>(TrafficHistory::class.java.getClassLoader())
                return trafficHistory
            }
            else -> {
                // validateObjectHeader returns the end position of the object. Only field 2 (the
                // bundle) is kept. Other fields are skipped, so if field 2 is absent the message
                // is built with a null bundle, and if it repeats the last copy wins.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header)
                    }
                }
                // Fails if reading did not stop exactly at the end recorded in the header.
                SafeParcelReader.ensureAtEnd(parcel, end)
                return com.google.firebase.messaging.RemoteMessage(bundle)
            }
        }
    }

    /**
     * Uses the same kind switch as createFromParcel. The casts only change the static type: the
     * JVM array keeps its element type, so storing an object of another type into it throws
     * ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            0 -> {
                return arrayOfNulls<Counter>(size) as Array<Any?>
            }
            1 -> {
                return arrayOfNulls<Trace>(size) as Array<Any?>
            }
            2 -> {
                return arrayOfNulls<PerfSession>(size) as Array<Any?>
            }
            3 -> {
                return arrayOfNulls<Timer>(size) as Array<Any?>
            }
            4 -> {
                return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            }
            5 -> {
                return arrayOfNulls<MediaBrowserCompat.MediaItem>(size) as Array<Any?>
            }
            6 -> {
                return arrayOfNulls<MediaDescriptionCompat>(size) as Array<Any?>
            }
            7 -> {
                return arrayOfNulls<MediaMetadataCompat>(size) as Array<Any?>
            }
            8 -> {
                return arrayOfNulls<RatingCompat>(size) as Array<Any?>
            }
            9 -> {
                return arrayOfNulls<MediaSessionCompat.QueueItem>(size) as Array<Any?>
            }
            10 -> {
                return arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size) as Array<Any?>
            }
            11 -> {
                return arrayOfNulls<MediaSessionCompat.Token>(size) as Array<Any?>
            }
            12 -> {
                return arrayOfNulls<ParcelableVolumeInfo>(size) as Array<Any?>
            }
            13 -> {
                return arrayOfNulls<PlaybackStateCompat>(size) as Array<Any?>
            }
            14 -> {
                return arrayOfNulls<android.support.v4.os.ResultReceiver>(size) as Array<Any?>
            }
            15 -> {
                return arrayOfNulls<ActivityResult>(size) as Array<Any?>
            }
            16 -> {
                return arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
            }
            17 -> {
                return arrayOfNulls<WrappedParcelable>(size) as Array<Any?>
            }
            18 -> {
                return arrayOfNulls<ConnectionStatus>(size) as Array<Any?>
            }
            19 -> {
                return arrayOfNulls<LogItem>(size) as Array<Any?>
            }
            20 -> {
                return arrayOfNulls<TrafficHistory>(size) as Array<Any?>
            }
            else -> {
                return arrayOfNulls<RemoteMessage>(size) as Array<Any?>
            }
        }
    }
}

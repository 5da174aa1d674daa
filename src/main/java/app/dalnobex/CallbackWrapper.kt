/*
 * One adapter class implements many callback and factory interfaces, for networking, ads, menus,
 * profile installation, reflection and work-constraint checks. It routes each call to whatever
 * object sits in its single shared field, delegate. Each constructor fills delegate with a
 * different kind of object, and each method casts delegate to the type its role expects. A wrapper
 * built for one role therefore fails with a cast exception if it is called through another.
 * Besides the interface methods, it checks work constraints against a controller list, parses
 * animation compositions with optional caching, and reads cached settings JSON from a file.
 */
package app.dalnobex

import network.ApiCall
import retrofit2.Response
import network.CallFuture
import network.ResultAdapter
import network.ResultCallback

import keyboard.KeyboardControllerApi30

import kotlinx.coroutines.CancellableContinuation

import json.InstanceConstructor

import profile.ProfileInstallCallback

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View

import widget.ActionMenuView
import widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.work.Logger

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import controller.ConstraintController
import controller.NetworkStateController
import controller.NetworkTypeController
import controller.TrackerConstraintController

import tracker.ConstraintTracker
import tracker.ReceiverConstraintTracker

import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec

import constraints.ConstraintsTracker

import animation.CompositionFactory
import animation.CompositionResult

import logging.DebugLogger

import androidx.appcompat.view.menu.MenuBuilder
import menu.MenuModelCallback

import widget.MenuSelectionListener

import ui.ToolbarItemListener

import crash.CrashController
import crash.CrashUtils

import settings.AppSettings

import startup.StartupAction

import ads.NativeAdMapper

import provider.InstanceSource


import reflect.ReflectionUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import net.premiumads.sdk.admob.PremiumRewardedAd

import org.json.JSONObject

private typealias ProvidedInstance = Any

/**
 * General CallbackWrapper implementation.
 * The Android SDK and other libraries need their interfaces implemented; these methods pass
 * data back from the SDK.
 * */
class CallbackWrapper : BiddingTokenCallback, ProfileInstallCallback, ResultCallback, ResultAdapter, SuccessContinuation<Any?, Any?>,
        InstanceConstructor, MenuSelectionListener, OnUserEarnedRewardListener, MenuModelCallback, MediaViewListener, InstanceSource {

    @JvmField
    var delegate: Any? = null

    constructor(target: Any?) {
        this.delegate = target
    }

    /**
     * The second argument is not stored; only target becomes the delegate.
     */
    constructor(target: Any?, ignored: Any?) {
        this.delegate = target
    }

    /**
     * The payload is cast before it is stored, so a payload of any other type makes construction
     * itself fail.
     */
    constructor(config: CapacityConfig) {
        this.delegate = config.payload as zzco
    }

    // The implementation is chosen by API level.
    constructor(view: View) {
        // On API 30 and above the delegate is a KeyboardControllerApi30, whose view is assigned
        // again after construction; below that it is a CapacityConfig built from the same view and
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = KeyboardControllerApi30(view, 11)
            controller.view = view
            this.delegate = controller
        } else {
            this.delegate = CapacityConfig(view, 11)
        }
    }

    /**
     * Builds the controller list that areConstraintsMet later walks; four of the seven controllers
     * share the network state tracker, each with a different argument or controller type.
     */
    constructor(trackers: Trackers) {
        val networkTracker: ConstraintTracker = trackers.networkStateTracker as ConstraintTracker
        val list = listOf<ConstraintController>(
            TrackerConstraintController(trackers.batteryChargingTracker as ConstraintTracker, 0),
            TrackerConstraintController(trackers.batteryNotLowTracker as ReceiverConstraintTracker,),
            TrackerConstraintController(trackers.storageNotLowTracker as ConstraintTracker, 4),
            TrackerConstraintController(networkTracker, 2),
            TrackerConstraintController(networkTracker, 3),
            NetworkStateController(networkTracker),
            NetworkTypeController(networkTracker)
        )
        this.delegate = list
    }

    /**
     * Leaves delegate null, so every method that casts it fails until the field is assigned
     * directly.
     */
    constructor() {

    }

    /** Returns the delegate as the response type. */
    override fun responseType(): Type? {
        // The cast is to a non-null Type, so a null delegate fails here even though the return
        // type is nullable.
        return delegate as Type
    }

    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
        // Returns false without reaching the toolbar when the menu view's z field is null;
        // otherwise the result comes from the Toolbar that the listener targets.
        val listener = (delegate as ActionMenuView).z
        return listener != null && ((listener as ToolbarItemListener).target as Toolbar).G.a(item)
    }

    override fun onResultReceived(i: Int, serializable: Serializable?) {
        // Any code not matched below leaves s empty, so an unknown result is logged as an empty
        // debug message.
        var s = ""
        when (i) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> s = "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> s = "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> s = "RESULT_UNSUPPORTED_ART_VERSION"

            ProfileInstaller.RESULT_NOT_WRITABLE -> s = "RESULT_NOT_WRITABLE"

            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> s = "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> s = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> s = "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> s = "RESULT_PARSE_EXCEPTION"

            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> s = "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> s = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Only these three failure codes log at error level, with serializable cast to Throwable
        // as the cause; every other code logs at debug, and the code reaches the receiver in all
        // cases.
        if (i == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
            || i == ProfileInstaller.RESULT_IO_EXCEPTION
            || i == ProfileInstaller.RESULT_PARSE_EXCEPTION
        ) {
            Log.e("ProfileInstaller", s, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun construct(): Any? {
        // The constructor is invoked with no arguments, and each checked reflection failure is
        // rethrown as a RuntimeException that names the constructor.
        val constructor = delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // The InvocationTargetException is unwrapped so that the exception thrown inside the
            // constructor becomes the cause.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args",
                e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e)
        }
    }

    /**
     * Resumes the suspended coroutine with the response, null included; onFailure resumes the same
     * continuation with the error, and a continuation resumes only once, so each call must end in
     * exactly one of the two.
     */
    override fun onResponse(call: ApiCall, response: Response<*>?) {
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.success(response))
    }

    override fun onDiagnosticProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Returns the future at once; the call runs through enqueue with a CapacityConfig built around
     * that future, so the future completes later.
     */
    override fun adapt(call: ApiCall): Any {
        val result = CallFuture(call)
        call.enqueue(CapacityConfig(result, 4))
        return result
    }

    /**
     * Collects every controller that both applies to the spec and reports its tracker's current
     * state as constrained, and returns true only when none do. If a spec requires charging while
     * the device is unplugged, that controller is collected, a debug line names its class, and the
     * result is false. An empty list, or a list with no applicable controller, gives true.
     */
    fun areConstraintsMet(spec: WorkSpec): Boolean {
        val list: MutableList<Any> = ArrayList()
        val iterator = (delegate as List<*>).iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val controller = item as ConstraintController
            if (controller.hasConstraint(spec) && controller.isConstrained(controller.tracker.currentState())) {
                list.add(item!!)
            }
        }
        if (!list.isEmpty()) {
            Logger.get().debug(ConstraintsTracker.TAG,
                "Work " + spec.id + " constrained by " + list.joinToString(transform = { it.javaClass.simpleName }))
        }
        return list.isEmpty()
    }

    override fun onMenuModeChange(menu: MenuBuilder?) {
        // Does nothing when the menu view holds no callback in its u field.
        val callback = (delegate as ActionMenuView).u
        callback?.onMenuModeChange(menu)
    }

    /**
     * Picks the format from the MIME type or the URL extension; with a cache key, reads the data
     * through a temp file and then renames it.
     */
    @Throws(IOException::class)
    fun parseComposition(
        context: Context,
        url: String,
        stream: InputStream,
        mimeType: String?,
        cacheKey: String?
    ): CompositionResult {
        var result: CompositionResult
        var mimeType: String? = mimeType
        // A missing MIME type is treated as JSON, so the URL extension alone can still switch the
        // format to ZIP or GZIP.
        if (mimeType == null) {
            mimeType = "application/json"
        }
        val isZip = mimeType.contains("application/zip")
        val cache = delegate as CapacityConfig
        val format: CacheFormat
        // ZIP is chosen when the MIME type names a zip type or the URL path ends in ".lottie".
        // Only the text before the first '?' is checked, so "a/b.lottie?v=2" is tested as
        // "a/b.lottie".
        if (!isZip && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")
            && !url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(".lottie")
        ) {
            // GZIP is chosen for gzip MIME types or a ".tgs" path; everything else is parsed as
            // plain JSON.
            if (!mimeType.contains("application/gzip") && !mimeType
                    .contains("application/x-gzip")
                && !url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].endsWith(".tgs")
            ) {
                DebugLogger.debug()
                format = CacheFormat.JSON
                // With a cache key, the stream is first written to a temp cache file and parsed
                // from that file, with url (not cacheKey) as the composition key; without one, the
                // stream is parsed directly with a null key.
                if (cacheKey != null) {
                    val file: File = cache.writeTempCacheFile(url, stream, format)
                    result = CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    result = CompositionFactory.fromJsonStream(stream, null)
                }
            } else {
                DebugLogger.debug()
                format = CacheFormat.GZIP
                // The temp file holds the raw compressed bytes, so it is decompressed again on
                // read.
                if (cacheKey != null) {
                    val file: File = cache.writeTempCacheFile(url, stream, format)
                    result = CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = CompositionFactory.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            DebugLogger.debug()
            format = CacheFormat.ZIP
            // Zip parsing also needs the context, unlike the two JSON branches.
            if (cacheKey != null) {
                val file: File = cache.writeTempCacheFile(url, stream, format)
                result = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // The temp file is renamed only when caching was requested and parsing produced a value,
        // so failed parses leave the temp file in place.
        if (cacheKey != null && result.value != null) {
            val fileName: String = CapacityConfig.filenameForUrl(url, format, true)
            val file = File(cache.cacheDirectory(), fileName)
            // Every ".temp" in the full path is removed to form the final name.
            val newPath = file.absolutePath.replace(".temp", "")
            val renamedFile = File(newPath)
            val renameTo = file.renameTo(renamedFile)
            DebugLogger.debug()
            // A failed rename only logs a warning; the parsed result is still returned.
            if (!renameTo) {
                DebugLogger.warning("Unable to rename cache file " + file.absolutePath + " to " + renamedFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Returns null when the file is missing, cannot be read or is not valid JSON; failures are
     * logged, never thrown.
     */
    fun readCachedSettings(): JSONObject? {
        val loggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var stream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var cachedSettings: JSONObject? = null
        try {
            // The cast is inside the try, so a delegate that is not a File is also caught and
            // yields null.
            val settingsFile = delegate as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } else {
                stream = FileInputStream(settingsFile)
                val text = CrashUtils.readStream(stream)
                cachedSettings = JSONObject(text)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs even when the file never existed, in which case stream is still null.
            CrashUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return cachedSettings
    }

    override fun onFailure(call: ApiCall, e: Throwable) {
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    /**
     * The token is passed on as a success even when it is null.
     */
    override fun onBiddingTokenCollected(s: String?) {
        (delegate as SignalCallbacks).onSuccess(s)
    }

    override fun onComplete(view: MediaView?) {
        // Video completion is forwarded only when the mapper has an ad callback; all other media
        // events are ignored.
        val adCallback = (delegate as NativeAdMapper).adCallback
        adCallback?.onVideoComplete()
    }

    override fun onEnterFullscreen(view: MediaView?) {
        // unused
    }

    override fun onExitFullscreen(view: MediaView?) {
        // unused
    }

    override fun onFullscreenBackground(view: MediaView?) {
        // unused
    }

    override fun onFullscreenForeground(view: MediaView?) {
        // unused
    }

    override fun onPause(view: MediaView?) {
        // unused
    }

    override fun onPlay(view: MediaView?) {
        // unused
    }

    override fun onUserEarnedReward(item: RewardItem?) {
        val rewardedAd = delegate as PremiumRewardedAd
        // Forwards the reward only when the ad's c field is non-null.
        rewardedAd.c?.onUserEarnedReward(item)
    }

    override fun onVolumeChange(view: MediaView?, volume: Float) {
        // unused
    }

    override fun then(appSettings: Any?): Task<Any?> {
        val task: Task<Any?>
        // Both branches return a task that is already complete with null; only the non-null branch
        // marks settings loaded, sends stored reports on the worker's executor and completes
        // reportsSentTask.
        if (appSettings as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            val action = delegate as StartupAction
            CrashController.markSettingsLoaded(action.controller as CrashController)
            (action.controller as CrashController).reportCoordinator.sendReports((action.controller as CrashController).worker.executor, null)
            (action.controller as CrashController).reportsSentTask.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun provide(): Any {
        // The delegate must be another InstanceSource; its result is checked here because this
        // method's return type cannot be null.
        val instance = (delegate as InstanceSource).provide() as ProvidedInstance?
        if (instance == null) {
            // A null from the inner source becomes this NullPointerException rather than a null
            // return.
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return instance
    }
}

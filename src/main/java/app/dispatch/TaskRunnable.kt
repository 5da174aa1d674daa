/*
 * Bundles many small deferred actions into one Runnable: the kind number given at construction
 * picks a branch in run, which casts target and argument to that branch's types and makes one
 * call. No types are checked before the casts, so a kind paired with objects of other types throws
 * ClassCastException when run. Kinds 4 and 5 lock the target itself, and kind 12 locks the
 * target's lock field, to keep their read-then-write steps atomic. The remaining branches hand
 * straight off to the target or to a static method.
 */
package app.dispatch

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.StrictMode
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import callbacks.ClickCallback
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.example.safevpn.ui.splash.fragment.SplashFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.inmobi.ads.InMobiBanner
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.sdk.controller.v_2
import config.ConfigSource
import contexts.CoroutineContext
import coroutines.ContextHolder
import deferred.ProviderResult
import events.EventPayload
import events.EventRouter
import androidx.core.content.res.ResourcesCompat.FontCallback
import installation.LanguageViewModel
import lists.ListHolder
import java.util.concurrent.Future
import loading.PendingState
import messaging.MessageRouter
import metrics.ApplicationProcessState
import metrics.MetricBuilder
import metrics.PerfMetric
import priorities.Priority
import producers.Producer
import providers.OnceProvider
import providers.SetFactory
import registry.Registry
import registry.RequestConfig
import scheduling.Scheduler
import services.ServiceTask
import work.WorkGenerationalId
import threads.ResultHolder
import threads.ThreadConfig
import updates.ListUpdater
import work.AdLayoutType
import work.ListenerRegistry
import work.StateListener
import work.TokenHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Callable

/**
 * target and argument are untyped; only the casts in run give them a type per kind, and any kind
 * not listed (above 28 or negative) runs the last branch.
 */
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The metric is built from the builder first and then passed on together with the
                // FOREGROUND_BACKGROUND state.
                val perfMetric = (argument as MetricBuilder).build()
                (target as AppStartTrace).b.c(perfMetric as PerfMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            1 -> {
                val runnable = target as Runnable
                val releasable = argument as guards.Releasable
                // release runs even when the runnable throws; the exception still propagates after
                // the release.
                try {
                    runnable.run()
                } finally {
                    releasable.release()
                }
            }
            2 -> {
                val eventRouter = target as EventRouter
                val eventPayload = argument as EventPayload
                eventRouter.dispatch(eventPayload.key, eventPayload.value)
            }
            3 -> {
                (target as FontCallback).onFontRetrieved(argument as Typeface)
            }
            4 -> {
                val onceProvider = target as OnceProvider
                val providerResult = argument as ProviderResult
                // The check, and the handler taken and cleared, are under the lock, so of two
                // racing calls only the first provides; the handler is called outside it, so
                // handler code never runs while the provider is locked.
                val handler = synchronized(onceProvider) {
                    // EMPTY marks a provider that has not been given a result yet; a second call
                    // throws here before the handler is touched.
                    if (onceProvider.delegate !== OnceProvider.EMPTY) {
                        throw IllegalStateException("provide() can be called only once.")
                    }
                    val handler = onceProvider.handler
                    onceProvider.handler = null
                    onceProvider.delegate = providerResult
                    handler
                }
                handler.handle(providerResult)
            }
            5 -> {
                val setFactory = target as SetFactory
                val providerResult = argument as ProviderResult
                // Under the factory's lock, the null check and the add happen as one step. Before
                // values exists, the result itself is queued; after that, its value is taken at
                // once with get().
                synchronized(setFactory) {
                    if (setFactory.values == null) {
                        setFactory.pendingProviders.add(providerResult)
                    } else {
                        setFactory.values.add(providerResult.get())
                    }
                }
            }
            6 -> {
                val threadConfig = target as ThreadConfig
                // Priority and policy are set before the runnable starts, so it runs with both,
                // and the shown code does not restore them afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority)
                val threadPolicy = threadConfig.threadPolicy
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            7 -> {
                val callable = target as Callable<*>
                var resultHolder = (argument as ClickCallback).result as ResultHolder
                try {
                    // A value or an Exception always ends up in the holder; a Throwable that is
                    // not an Exception, such as an Error, is not caught and propagates from run.
                    resultHolder.setResult(callable.call())
                } catch (e: Exception) {
                    resultHolder.setException(e)
                }
            }
            // Passing false tells JobScheduler not to reschedule the job.
            8 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            9 -> {
                (target as LanguageViewModel).update(argument as String, false)
            }
            10 -> {
                val listHolder = target as ListHolder
                (listHolder.updater as ListUpdater).update(listHolder.key, argument as List<*>)
            }
            11 -> {
                (target as ContextHolder).applyContext(argument as CoroutineContext)
            }
            12 -> {
                val listenerRegistry = target as ListenerRegistry
                val generationalId = argument as WorkGenerationalId
                // Each listener gets the id and false, in list order, while the registry's lock is
                // held.
                synchronized(listenerRegistry.lock) {
                    for (listener in listenerRegistry.listeners as ArrayList<StateListener>) {
                        listener.onStateChanged(generationalId, false)
                    }
                }
            }
            13 -> {
                val adLayoutType = target as AdLayoutType
                // The future is cancelled only while the state is still pending; true lets cancel
                // interrupt a thread that is running the task.
                if (adLayoutType.future.value is PendingState) {
                    (argument as Future<*>).cancel(true)
                }
            }
            14 -> {
                val serviceTask = target as ServiceTask
                // A scheduling failure is swallowed so that the latch below is always counted down
                // and any thread waiting on it is released.
                try {
                    Registry.getInstance().scheduler.schedule((serviceTask.settings.getvideoUrl as RequestConfig).withPriority(Priority.HIGHEST), 1)
                } catch (e: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }
            15 -> {
                ConfigSource.applyValues(target as ConfigSource, argument as HashMap<*, *>)
            }
            16 -> {
                val scheduler = target as Scheduler
                val tokenHolder = argument as TokenHolder
                scheduler.launcher.stopWork(tokenHolder, 3)
            }
            17 -> {
                val splashFragment = target as SplashFragment
                // Nothing happens once the fragment is detached or its binding is gone. Otherwise
                // the bar jumps to maxProgress and the label reads the argument plus " 100%", for
                // example "Loading" gives "Loading 100%", and any running progress animator is
                // cancelled.
                if (splashFragment.isAdded()) {
                    val splashBinding = splashFragment.binding
                    if (splashBinding != null) {
                        (splashBinding.progressBar as ProgressBar).setProgress(splashFragment.maxProgress)
                        (splashFragment.binding!!.progressLabel as TextView).setText(((argument as String) + " 100%"))
                        splashFragment.progressAnimator?.cancel()
                    }
                }
            }
            18 -> {
                // From here on, each branch passes target and argument to a static method on the
                // target's type; a null argument is passed on, while a null target fails its
                // non-null cast.
                MessageRouter.handleMessage(target as MessageRouter, argument as String?)
            }
            19 -> {
                InMobiBanner.a(target as InMobiBanner, argument as Producer?)
            }
            20 -> {
                AppLovinFullscreenActivity.c(target as AppLovinFullscreenActivity, argument as Long?)
            }
            21 -> {
                AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity, argument as h2?)
            }
            22 -> {
                com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent?)
            }
            23 -> {
                com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView?)
            }
            24 -> {
                com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2, argument as AppLovinAd?)
            }
            25 -> {
                com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2, argument as AppLovinNativeAdImpl?)
            }
            26 -> {
                ImageViewUtils.b(target as ImageView, argument as Bitmap?)
            }
            27 -> {
                AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd?)
            }
            28 -> {
                val countDownLatch = argument as CountDownLatch
                // The latch is handed on to the static helper together with the runnable.
                IronSourceThreadManager.b(target as Runnable, countDownLatch)
            }
            else -> {
                // Any kind without its own branch ends here, with target cast to v_2.
                v_2.i(target as v_2, argument as String?)
            }
        }
    }
}

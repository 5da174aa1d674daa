/*
 * Bundles several unrelated jobs behind one class whose kind picks what construct returns.
 * Instance methods give fixed progress values and collapse repeated blocks of stack frames. They
 * also drive Play billing: retryAcknowledgment starts two purchase queries whose callbacks share a
 * counter and a holder, and handlePurchase records, acknowledges and, when listed as consumable,
 * consumes a purchase. The companion keeps AsyncTimeout nodes in a list sorted by timeoutAt behind
 * a head node. scheduleTimeout inserts a node, starting the watchdog thread on first use, and
 * awaitTimeout removes the first node once it expires.
 */
package app.support

import streams.AsyncTimeout
import streams.WatchdogThread

import tools.AdTools

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import android.graphics.Path
import android.os.SystemClock

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType

import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import viewmodel.Emptiable
import androidx.lifecycle.viewmodel.CreationExtras

import timing.Clock
import clock.TimeSource
import progress.ProgressSource
import stacktrace.StackTraceTrimmer
import com.airbnb.lottie.value.Keyframe

import state.BillingState
import billing.ConsumeCallback
import billing.PurchasesQueryCallback

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient as BillingConnection
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryPurchasesParams

import app.billing.BillingHelper

import callbacks.PurchaseCallback

class SupportUtils(val kind: Int) : Clock, TimeSource, ObjectConstructor<Any>,
    Emptiable, StackTraceTrimmer, ProgressSource {
    override fun getStrategy(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    override fun canAccept(value: Float): Boolean {
        return false
    }

    override fun isAtLimit(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * The progress range is fixed at 0 to 1 for every kind.
     */
    override fun getMinValue(): Float {
        return 0f
    }

    override fun getMaxValue(): Float {
        return 1f
    }

    /**
     * Kind 11 gives a TreeSet, kind 12 a ConcurrentSkipListMap, and every other kind, such as the
     * 7 of defaultInstance, a LinkedTreeMap; each call returns a new empty collection.
     */
    override fun construct(): Any = when (kind) {
        11 -> TreeSet<Any?>()
        12 -> ConcurrentSkipListMap<Any, Any>()
        else -> LinkedTreeMap<Any, Any>(true)
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Scans left to right; when a frame was seen before at lastIndex, the distance index -
     * lastIndex is tried as a block length, and if the next frames equal that earlier block they
     * count as a repeat. For [a,b,a,b,a,b,c], index 2 matches block [a,b] from index 0, index 4
     * matches again, and c is written singly; nothing is dropped, so the input array itself is
     * returned.
     */
    override fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Last index at which each frame was seen
        val counts = HashMap<StackTraceElement, Int>()
        val filtered = arrayOfNulls<StackTraceElement>(elements.size)
        var repetitions = 1
        var outIndex = 0

        var index = 0
        while (index < elements.size) {
            val frame = elements[index]
            val lastIndex = counts[frame]
            var lastHandled = index
            var repeated = false

            if (lastIndex != null) {
                val previousCount = index - lastIndex

                // Only a block that fits in the remaining frames can repeat
                if (index + previousCount <= elements.size) {
                    var block = 0
                    var sameBlock = true
                    while (block < previousCount) {
                        if (elements[lastIndex + block] != elements[index + block]) {
                            sameBlock = false
                            break
                        }
                        block++
                    }

                    if (sameBlock) {
                        // Keep the repeated block only while fewer than 10 copies were written
                        if (repetitions < 10) {
                            System.arraycopy(elements, index, filtered, outIndex, previousCount)
                            outIndex += previousCount
                            repetitions++
                        }
                        // Moves past the whole matched block whether it was written or dropped.
                        lastHandled = index + previousCount - 1
                        repeated = true
                    }
                }
            }

            if (!repeated) {
                filtered[outIndex] = frame
                outIndex++
                repetitions = 1
            }

            // Only the frame at a block start has its position updated; frames inside a skipped
            // block keep older positions.
            counts[frame] = index
            index = lastHandled + 1
        }

        // Crop to filled part
        val cropped = arrayOfNulls<StackTraceElement>(outIndex)
        System.arraycopy(filtered, 0, cropped, 0, outIndex)

        @Suppress("UNCHECKED_CAST")
        return if (outIndex < elements.size) cropped as Array<StackTraceElement> else elements
    }

    override fun isEmpty(): Boolean {
        return true
    }

    fun retryAcknowledgment(retryCount: Int) {
        val client: BillingConnection? = BillingState.billingClient
        if (client == null) {
            AdTools.log("Billing client is null while fetching active purchases in retrying acknowledgment")
            // SERVICE_DISCONNECTED is reported only when a listener is registered, while the log
            // line is written either way.
            if (BillingState.listener != null) {
                BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED)
            }
            return
        }

        // Counts above 3 return at once; counts 0 to 3 start a new round of both queries.
        if (retryCount > 3) {
            AdTools.log("Max retries reached for purchase acknowledgment")
            return
        }
        // Starts at 2 to match the two queries below; both callbacks get this same counter and
        // holder, along with the retry count, the client and this object.
        val remaining = AtomicInteger(2)
        val sharedState = Ref.ObjectRef<Any?>()

        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().apply {
                setProductType("subs")
            }.build(),
            PurchasesQueryCallback(sharedState, "subs", remaining, retryCount, client, this)
        )

        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().apply {
                setProductType("inapp")
            }.build(),
            PurchasesQueryCallback(sharedState, "inapp", remaining, retryCount, client, this)
        )
    }

    fun handlePurchase(purchase: Purchase, queryType: String) {
        val billingClient: BillingConnection? = BillingState.billingClient
        if (billingClient == null) {
            AdTools.log("Billing client is null while handling purchases")
            if (BillingState.listener != null) {
                BillingHelper.logBillingError(ErrorType.SERVICE_DISCONNECTED)
            }
            return
        }

        // Only a purchase in state 1 goes on; state 2, logged as pending, is reported as
        // ACKNOWLEDGE_WARNING when a listener exists, and any other state just returns.
        if (purchase.purchaseState != 1) {
            AdTools.log("No item purchased: ${purchase.packageName}")
            if (purchase.purchaseState == 2) {
                AdTools.log("Purchase is pending, cannot acknowledge until purchased")
                if (BillingState.listener != null) {
                    BillingHelper.logBillingError(ErrorType.ACKNOWLEDGE_WARNING)
                }
            }
            return
        }

        // A query type other than inapp or subs is stored in neither list but still goes on to
        // acknowledgment and consumption.
        when (queryType) {
            "inapp" -> {
                val active = BillingState.inAppPurchases.value
                active.add(purchase)
            }

            "subs" -> {
                val subs = BillingState.subscriptions.value
                subs.add(purchase)
            }
        }

        // Acknowledgment is requested only when it has not happened yet, and its result goes to a
        // PurchaseCallback built with queryType, the purchase, this object and 12.
        if (!purchase.isAcknowledged) {
            val ackParams = AcknowledgePurchaseParams.newBuilder()
            // A null token throws IllegalArgumentException before any request is sent.
            ackParams.setPurchaseToken(purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set"))

            billingClient.acknowledgePurchase(ackParams.build(), PurchaseCallback(queryType, purchase, this, 12))
            if (BillingState.listener != null) {
                BillingHelper.logBillingError(ErrorType.ACKNOWLEDGE_ERROR)
            }
        } else {
            AdTools.log("Item already acknowledged")
        }

        // The consume request goes out right after the acknowledge request, without waiting for
        // its callback; only the first product id is checked, and first() throws
        // NoSuchElementException on an empty product list.
        val productList = BillingState.consumableProductIds.value
        if (productList.contains(purchase.products.first())) {
            val consumeParams = ConsumeParams.newBuilder()
            consumeParams.setPurchaseToken(purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set"))
            billingClient.consumeAsync(consumeParams.build(), ConsumeCallback(purchase))
        } else {
            AdTools.log("This purchase is not consumable")
        }
    }

    companion object {
        /**
         * instance is mutable and starts as null, while defaultInstance is created with kind 7
         * when the companion loads.
         */
        @JvmField
        var instance: SupportUtils? = null

        @JvmField
        val defaultInstance = SupportUtils(7)

        @JvmStatic
        fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock = AsyncTimeout.lock
            // Start watchdog if needed
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }

            val now = System.nanoTime()

            // Determine timeout
            node.timeoutAt = when {
                timeoutNanos != 0L && hasDeadline ->
                    now + Math.min(timeoutNanos, node.deadlineNanoTime() - now)

                timeoutNanos != 0L ->
                    now + timeoutNanos

                hasDeadline ->
                    node.deadlineNanoTime()

                else ->
                    throw AssertionError()
            }

            val delay = node.timeoutAt - now

            var prev = AsyncTimeout.head!!
            var next = prev.next

            // Walk in timeout order
            while (next != null && delay >= next.timeoutAt - now) {
                prev = next
                next = prev.next
            }

            node.next = next
            prev.next = node

            // Only a node placed first changes how long awaitTimeout has to wait, so only then is
            // the waiting thread woken.
            if (prev === AsyncTimeout.head) {
                AsyncTimeout.condition.signal()
            }
        }

        @JvmStatic
        fun isNotClassFile(entry: okio.Path): Boolean {
            return !entry.name.endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Waits for the node after the head to time out and returns it. Returns the head if the
            // queue stayed empty for the idle timeout, or null if the state changed while waiting.
            var node: AsyncTimeout = AsyncTimeout.head!!
            val next = node.next

            if (next == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // An early wakeup, or a node added while waiting, gives null so the caller looks
                // again.
                return if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = next.timeoutAt - System.nanoTime()
            if (waitNanos > 0) {
                // Waiting for the next request to time out.
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returns null after waiting because the first node may have changed meanwhile;
                // the caller calls again to re-read it.
                return null
            }

            // The next request timed out.
            node.next = next.next
            next.next = null
            next.state = 2
            return next
        }

        @JvmStatic
        fun createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider {
            // An owner with a default factory supplies its own creation extras; any other owner
            // gets CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            // The path is one straight segment from (x1, y1) to (x2, y2).
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

    }
}

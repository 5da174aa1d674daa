/*
 * Gathers unrelated helpers behind one class. Its companion offers static functions: Base64 and
 * hex decoding into okio ByteStrings, opening an instrumented HTTP GET, finding a loaded product,
 * logging billing errors, and marking the app premium after a purchase or acknowledgement. Product
 * lookup reads the shared BillingState, while both purchase callbacks write PremiumState and, when
 * a repository is set, launch a save task on the IO dispatcher. The instance side implements
 * several single-method interfaces; only construct depends on the constructor's variant number.
 * execute runs a Callable on either the transaction executor or the query context of a
 * PurchaseDatabase_Impl.
 */
package app.billing

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import C0.d_2
import D0.N_2
import H2.j_2
import com.google.gson.internal.ObjectConstructor
import W5.q_2
import android.content.Context
import android.util.Log
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl
import com.obbetor.iap.billing.model.ErrorType
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.android.billingclient.api.ProductDetails
import state.BillingState
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.asCoroutineDispatcher
import billing.AppFlags as PremiumState
import premium.SavePurchaseTask as SaveAcknowledgementTask
import premium.SavePurchaseTask

class BillingHelper(val variant: Int) : d_2, O1.c_2, ObjectConstructor<Any>, SuccessContinuation<Void, Boolean>, T3.a_2, q_2, p0.b_2 {

    companion object {

        @JvmField
        var instance: BillingHelper? = null

        /**
         * Built with variant 7, so construct on this instance returns a ConcurrentHashMap.
         */
        @JvmField
        val SHARED: BillingHelper = BillingHelper(7)

        /**
         * Accepts both the standard alphabet (+ /) and the URL-safe one (- _), and skips
         * whitespace anywhere. It returns null on any other character, including an '=' that is
         * not part of the trailing run.
         */
        @JvmStatic
        fun decodeBase64(s: String): ByteString? {
            var end = 0
            var limit: Int
            // Compute the number of interesting chars. (Stop at the trailing padding.)
            limit = s.length
            // Walks back over the trailing padding and whitespace; for example, "TWE=\n" ends with
            // limit 3.
            while (limit > 0) {
                val c: Char = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Reserves limit*6/8 bytes, computed in Long so the multiply cannot overflow.
            // Whitespace inside the string counts toward limit, so this can over-reserve; the trim
            // at the end drops the extra bytes.
            val out: ByteArray = ByteArray((limit * 6L / 8L).toInt())
            var word: Int = 0
            var byteCount: Int = 0

            var pos = 0
            while (pos < limit) {
                val c: Char = s[pos]
                val bits: Int = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> {
                        pos++
                        continue
                    }
                    else -> {
                        return null
                    }
                }
                // Append this char to the accumulator.
                word = word shl 6 or bits
                byteCount++
                if (byteCount % 4 == 0) {
                    // Each fourth character completes a 24-bit group in word's low bits. Bits from
                    // earlier groups sit above bit 23 and are cut off by the shifts and toByte.
                    out[end++] = (word shr 16).toByte()
                    out[end++] = (word shr 8).toByte()
                    out[end++] = word.toByte()
                }
                pos++
            }
            // Trace for "TWE": T=19, W=22 and E=4 leave byteCount 3. The shl 6 fills 24 bits,
            // which yields 0x4D and 0x61, or "Ma". That is 2 bytes, equal to the 3*6/8 reserved,
            // so no copy is made.
            val lastWordChars: Int = byteCount % 4
            if (lastWordChars == 1) {
                // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                return null
            } else if (lastWordChars == 2) {
                // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                word = word shl 12
                out[end++] = (word shr 16).toByte()
            } else if (lastWordChars == 3) {
                // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                word = word shl 6
                out[end++] = (word shr 16).toByte()
                out[end++] = (word shr 8).toByte()
            }
            // Trim the output if fewer bytes were written than reserved.
            return if (end == out.size) out.toByteString() else out.copyOf(end).toByteString()
        }

        /**
         * Odd length throws IllegalArgumentException, and an empty string gives an empty
         * ByteString. Each pair of characters goes through B9.b_2.a and is combined as high shl 4
         * plus low into one byte, first character high.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val out: ByteArray = ByteArray(hex.length / 2)
            var index: Int = 0
            while (index < out.size) {
                val high: Int = B9.b_2.a(hex[index * 2])
                val low: Int = B9.b_2.a(hex[index * 2 + 1])
                out[index] = ((high shl 4) + low).toByte()
                index += 1
            }
            return out.toByteString()
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteString {
            return s.encodeUtf8()
        }

        /**
         * The connection is wrapped by Firebase Performance's instrument and must come back as an
         * HttpURLConnection, or the cast throws. The method is set to GET and connect() is called
         * before wrapping, so an IOException from connecting reaches the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): DefaultLottieFetchResult {
            return DefaultLottieFetchResult((FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).also {
                it.requestMethod = "GET"
                it.connect()
            })
        }

        /**
         * For subscriptions, productId is compared with an offer's basePlanId and planId with its
         * offerId; a null offer list never matches. In-app products compare productId only and
         * ignore planId, and other product types never match. The first match in list order wins;
         * with no match, the method logs the same way as for an empty list.
         */
        @JvmStatic
        fun findProductDetails(productId: String, planId: String): ProductDetails? {
            // With no products loaded, this logs PRODUCT_NOT_EXIST only when a listener is set and
            // then returns null.
            if (BillingState.products.isEmpty()) {
                if (BillingState.listener != null) {
                    logBillingError(ErrorType.PRODUCT_NOT_EXIST)
                }
                return null
            }

            return BillingState.products.firstOrNull { product ->
                when (product.productType) {
                    "subs" -> product.subscriptionOfferDetails?.any { offer ->
                        offer.basePlanId == productId && offer.offerId == planId
                    } ?: false
                    "inapp" -> product.productId == productId
                    else -> false
                }
            } ?: run {
                if (BillingState.listener != null) {
                    logBillingError(ErrorType.PRODUCT_NOT_EXIST)
                }
                null
            }
        }

        /**
         * The range check covers the whole array, and copyOfRange makes a copy, so later writes to
         * data do not change the returned ByteString.
         */
        @JvmStatic
        fun byteStringOf(data: ByteArray): ByteString {
            val length = data.size
            android.support.v4.media.session.AppHelpers.checkOffsetAndCount(data.size, 0, length)
            return data.copyOfRange(0, length).toByteString()
        }

        /**
         * Logs at debug level under the tag "billing"; any ErrorType not listed falls to else and
         * is dropped.
         */
        @JvmStatic
        fun logBillingError(error: ErrorType) {
            when (error) {
                ErrorType.CLIENT_NOT_READY -> Log.d("billing", "onBillingError: CLIENT_NOT_READY")
                ErrorType.CLIENT_DISCONNECTED -> Log.d("billing", "onBillingError: CLIENT_DISCONNECTED")
                ErrorType.PRODUCT_NOT_EXIST -> Log.d("billing", "onBillingError: PRODUCT_NOT_EXIST")
                ErrorType.BILLING_ERROR -> Log.d("billing", "onBillingError: BILLING_ERROR")
                ErrorType.USER_CANCELED -> Log.d("billing", "onBillingError: USER_CANCELED")
                ErrorType.SERVICE_UNAVAILABLE -> Log.d("billing", "onBillingError: SERVICE_UNAVAILABLE")
                ErrorType.BILLING_UNAVAILABLE -> Log.d("billing", "onBillingError: BILLING_UNAVAILABLE")
                ErrorType.ITEM_UNAVAILABLE -> Log.d("billing", "onBillingError: ITEM_UNAVAILABLE")
                ErrorType.DEVELOPER_ERROR -> Log.d("billing", "onBillingError: DEVELOPER_ERROR")
                ErrorType.ERROR -> Log.d("billing", "onBillingError: ERROR")
                ErrorType.ITEM_ALREADY_OWNED -> Log.d("billing", "onBillingError: ITEM_ALREADY_OWNED")
                ErrorType.ITEM_NOT_OWNED -> Log.d("billing", "onBillingError: ITEM_NOT_OWNED")
                ErrorType.SERVICE_DISCONNECTED -> Log.d("billing", "onBillingError: SERVICE_DISCONNECTED")
                ErrorType.ACKNOWLEDGE_ERROR -> Log.d("billing", "onBillingError: ACKNOWLEDGE_ERROR")
                ErrorType.ACKNOWLEDGE_WARNING -> Log.d("billing", "onBillingError: ACKNOWLEDGE_WARNING")
                ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND -> Log.d("billing", "onBillingError: OLD_PURCHASE_TOKEN_NOT_FOUND")
                else -> Unit
            }
        }

        /**
         * The flag is set to premium right away, whatever the list holds and before the save
         * finishes. postValue lets this run off the main thread. The save runs only when a
         * repository exists, in a fresh IO scope that is not kept.
         */
        @JvmStatic
        fun onProductsPurchased(purchases: ArrayList<*>) {
            Log.i("billing", "onProductsPurchased")
            PremiumState.repository?.let { repository ->
                CoroutineScope(Dispatchers.IO).launch(block = SavePurchaseTask(repository, AppSettings.accountName, null))
            }
            PremiumState.isPremium = true
            PremiumState.premiumLiveData.postValue(true)
        }

        /**
         * SaveAcknowledgementTask is an import alias of SavePurchaseTask, so this path launches
         * the same task type as onProductsPurchased.
         */
        @JvmStatic
        fun onPurchaseAcknowledged(purchase: com.android.billingclient.api.Purchase) {
            Log.i("billing", "onPurchaseAcknowledged")
            PremiumState.repository?.let { repository ->
                CoroutineScope(Dispatchers.IO).launch(block = SaveAcknowledgementTask(repository, AppSettings.accountName, null))
            }
            PremiumState.isPremium = true
            PremiumState.premiumLiveData.postValue(true)
        }
    }

    /**
     * Wall-clock time in milliseconds since the epoch.
     */
    override fun a(): Long {
        return System.currentTimeMillis()
    }

    override fun c(i: Int, serializable: Serializable) {}

    /**
     * Variant 11 yields a LinkedHashSet and any other variant a ConcurrentHashMap, so each call
     * returns a new empty collection.
     */
    override fun construct(): Any {
        return when (variant) {
            11 -> LinkedHashSet<Any?>()
            else -> ConcurrentHashMap<Any?, Any?>()
        }
    }

    /**
     * Passes the container straight to AnalyticsConnectorRegistrar.zza and returns its result.
     */
    override fun d(container: j_2): Any? {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    override fun e() {}

    /**
     * Inside an open transaction, the callable runs on the current thread and Unit is returned
     * instead of its result. Otherwise the callable's own result is returned. If reading
     * openHelper throws, the work always goes to the query context, and the transaction-key check
     * is skipped.
     */
    suspend fun execute(impl: PurchaseDatabase_Impl, inTransaction: Boolean, callable: Callable<*>): Any? {
        // Already inside an open transaction: run directly.
        if (impl.isOpenInternal && impl.inTransaction()) {
            callable.call()
            return Unit
        }
        val context: CoroutineContext = if (runCatching { impl.openHelper }.isSuccess) {
            // A context already in a Room transaction (N_2.a is Room's key) is rejected with ClassCastException.
            if (coroutineContext[N_2.a] != null) {
                throw ClassCastException()
            }
            // Transactional work runs on the transaction executor, all other work on the query context.
            if (inTransaction) impl.transactionExecutor.asCoroutineDispatcher() else impl.getQueryContext()
        } else {
            impl.getQueryContext()
        }
        // Suspends until the callable finishes on the chosen dispatcher; exceptions from call()
        // propagate to the caller.
        return withContext(context) { callable.call() }
    }

    /**
     * Under a lock on H1.a_2, keeps one H1.c_2 per config.lgt() key in H1.a_2.a. The client is
     * created on the first call for a key and reused after that, and every call passes listener to
     * client.d. A null config skips all of this.
     */
    fun initSdk(
        context: Context, config: com.bykv.vk.openvk.rk.rk.rk.aAs.a_2?, listener: O1.b_2?
    ) {
        synchronized(H1.a_2::class.java) {
            if (config != null) {
                val clients = H1.a_2.a
                var client = clients[config.lgt()] as H1.c_2?
                if (client == null) {
                    client = H1.c_2(context, config)
                    clients[config.lgt()] = client
                    config.lG()
                    config.lgt()
                }
                client.d(listener)
                config.lG()
                config.lgt()
            }
        }
        // Read and invoked outside the lock, whether or not a config was given.
        val callback = a.a_2.a_5
        if (callback != null) {
            (callback as H2.c_2).a()
        }
    }

    /**
     * Ignores the incoming result and returns an already completed Task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }
}

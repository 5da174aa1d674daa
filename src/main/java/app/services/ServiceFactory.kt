/*
 * Returns a value picked by the kind given at construction, built anew on each invoke. Kind 0
 * builds a logging OkHttpClient and a Retrofit instance around it. Kind 1 creates an ApiService,
 * and kinds 5 and 6 look up hidden SQLiteDatabase methods by reflection. Two kinds stop the VPN,
 * and every kind not listed returns the app's private shared preferences. Nothing is cached here,
 * so a caller that needs one shared instance must keep the result itself.
 */
package app.services

import factories.SequenceFactory

import retrofit2.Retrofit

import database.DatabaseReflection

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.V_2

import com.google.gson.Gson

import retrofit2.converter.gson.GsonConverterFactory

import elements.ArrayElementSerializer
import elements.LiteralElementSerializer
import elements.NullElementSerializer
import elements.ObjectElementSerializer
import elements.PrimitiveElementSerializer

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient


import okhttp3.logging.HttpLoggingInterceptor

import api.ApiService

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import app.session.AppSession

import state.AppContextHolder

class ServiceFactory(val kind: Int) : () -> Any? {
    /**
     * Each call builds a new result: two invokes of kind 3 return two distinct empty lists, and
     * kind 12 returns a fresh timestamp each time.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Builds an HTTP client that logs whole bodies, uses a 30 second connect, read and write
            // timeout, and retries on connection failure.
            val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().apply {
                addInterceptor(loggingInterceptor)
                val timeout: Long = 30L
                val unit: TimeUnit = TimeUnit.SECONDS
                connectTimeout(timeout, unit)
                readTimeout(timeout, unit)
                writeTimeout(timeout, unit)
                retryOnConnectionFailure(true)
            }
            // Kind 0 builds a new client on every invoke, so each Retrofit it returns has its own
            // connection pool and dispatcher.
            val client: OkHttpClient = clientBuilder.build()
            Retrofit.Builder().apply {
                // The app's API; the `api.base.url` setting points runs and tests at a server on this machine.
                baseUrl(System.getProperty("api.base.url", "https://api.service.example"))
                // Gson turns request and response bodies to and from JSON, and callFactory makes
                // Retrofit send calls through the client built above.
                addConverterFactory(GsonConverterFactory.create(Gson()))
                callFactory(client)
            }.build()
        }

        // Creates the ApiService proxy from the value held in ApiClientProvider.restClient, not
        // from a Retrofit built in this call.
        1 -> ApiClientProvider.restClient.value.create(ApiService::class.java)

        2 -> true
        3 -> ArrayList<Any?>()
        4 -> ArrayList<Any?>()

        5 -> try {
            // Looks up the private getThreadSession method and makes it callable; any failure,
            // such as the method being absent, returns null instead of throwing.
            SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                isAccessible = true
            }
        } catch (e: Throwable) {
            null
        }

        6 -> try {
            // Searches the return type of the method held in
            // DatabaseReflection.getThreadSessionMethod for beginTransaction(int,
            // SQLiteTransactionListener, int, CancellationSignal); a null method gives null
            // through the safe calls, and a failed lookup gives null through the catch.
            val method: Method? = DatabaseReflection.getThreadSessionMethod.value
            method?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }

        7 -> ArrayList<Any?>()
        8 -> ArrayList<Any?>()
        9 -> ArrayList<Any?>()
        10 -> ArrayList<Any?>()

        // Logs, stops the VPN through the AppSession singleton and returns Unit; kind 14 does the
        // same with another log message.
        11 -> {
            Log.i("checkTAG", "stopVpn: recommendedserversfragment")
            AppSession.getInstance().stopVpn()
            Unit
        }

        12 -> System.currentTimeMillis()
        13 -> ArrayList<Any?>()

        14 -> {
            Log.i("checkTAG", "stopVpn: statesserverfragment")
            AppSession.getInstance().stopVpn()
            Unit
        }

        15 -> ArrayList<Any?>()
        16 -> ArrayList<Any?>()
        17 -> ArrayList<Any?>()
        18 -> ArrayList<Any?>()
        19 -> ArrayList<Any?>()
        20 -> ArrayList<Any?>()
        21 -> PrimitiveElementSerializer.descriptor
        22 -> NullElementSerializer.descriptor
        23 -> LiteralElementSerializer.descriptor
        24 -> ObjectElementSerializer.descriptor
        25 -> ArrayElementSerializer.descriptor
        // Work posted to this Handler runs on the main thread.
        26 -> Handler(Looper.getMainLooper())
        27 -> V_2()
        28 -> {
            val builder: InitializerViewModelFactoryBuilder = InitializerViewModelFactoryBuilder().apply {
                addInitializer(V_2::class, SequenceFactory(21))
            }
            builder.build()
        }

        else -> {
            // Throws IllegalStateException until AppContextHolder.appContext is set, so this
            // branch works only after that holder is filled.
            val context: Context = AppContextHolder.appContext
                ?: error("SharedPrefUtils not initialized. Call init() first.")
            // Private mode, so the preferences are visible only to this app.
            context.getSharedPreferences("SAFE_VPN_PREFS", Context.MODE_PRIVATE)
        }
    }
}

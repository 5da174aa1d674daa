package com.example.safevpn

import android.app.Service
import android.os.Looper
import com.example.safevpn.common.activities.MainActivity
import com.onesignal.OneSignal
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.time.Duration

/** The tests' phone: starts the app against the API stand-in, runs its clock and the services it starts. */
object Phone {
    /**
     * Keyed by class name, so each service class has one instance, as on a phone.
     */
    private val services = HashMap<String, ServiceController<out Service>>()
    /**
     * Kept so that the next launch can end this activity.
     */
    private var running: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    fun launch(): MainActivity {
        // a new start: the app of an earlier run, and its services, end
        runCatching { running?.pause()?.stop()?.destroy() }
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        // The API address is set before the activity is built, so the app reads it at start.
        System.setProperty("api.base.url", ApiServer.start())
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { running = it }.get()
    }

    /** A later launch (a language was chosen before): the app opens on home, the recommended server picked. */
    fun launchHome(): MainActivity {
        // commit() writes at once, so the app finds the language when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", android.content.Context.MODE_PRIVATE)
            .edit().putString("language", "en").commit()
        val activity = launch()
        runUntil { activity.findViewById<android.view.View>(com.example.safevpn.R.id.connectButton) != null && MainActivity.selectedServer != null }
        return activity
    }

    /** The user taps a push notification whose data names [screen]: the SDK stand-in opens the app with it. */
    fun tapNotification(screen: String) {
        OneSignal.Notifications.click(INotificationClickEvent { INotification { JSONObject().put("screen", screen) } })
        // The activity the SDK started is handed to the running activity as a new intent. If none
        // was started, nothing happens.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { running!!.newIntent(it) }
    }

    /** Runs the phone for up to [seconds] until [done]; background threads get real time too. */
    fun runUntil(seconds: Int = 30, done: () -> Boolean) {
        // Each round moves the clock 100 ms, so 30 seconds is 300 rounds. The condition is checked
        // before each advance.
        repeat(seconds * 10) {
            runServices()
            if (done()) return
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Services started in the last round still run before returning.
        runServices()
    }

    /** Starts, feeds and ends the services the app started or stopped, as the phone would. */
    @Suppress("UNCHECKED_CAST")
    fun runServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component!!.className
            // The controller is created on the first start only. Later starts of the same class
            // call onStartCommand on the same instance.
            val controller = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, services.size)
        }
        while (true) {
            val intent = app.nextStoppedService ?: break
            // A stop for a service that isn't tracked is ignored.
            services.remove(intent.component!!.className)?.destroy()
        }
        // The entries are copied, since finished services are removed while looping.
        for ((name, controller) in services.entries.toList()) {
            if (shadowOf(controller.get()).isStoppedBySelf) services.remove(name)!!.destroy()
        }
    }
}

package com.example.safevpn

import android.os.Looper
import com.example.safevpn.common.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.time.Duration

/** The tests' phone: starts the app against the API stand-in and runs its clock. */
object Phone {
    fun launch(): MainActivity {
        System.setProperty("api.base.url", ApiServer.start())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the phone for up to [seconds] until [done]; background threads get real time too. */
    fun runUntil(seconds: Int = 30, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}

package com.example.safevpn

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.safevpn.common.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start on a machine without Android: Robolectric plays the phone. It launches
 * MainActivity (its API pointed at the local API stand-in), then takes the user's steps from the file named by -Dsteps (one a line):
 *   tap TEXT | tapid ID_NAME | type ID_NAME TEXT | back | wait SECONDS | allow | shot NAME
 *   | open DESTINATION_ID (a screen whose way in from the app isn't built yet) | notify SCREEN (a push notification naming a screen is tapped)
 * and prints the visible texts of the screen after each step.
 * Run: mvn test -Dtest=AppRunner -Dsteps=steps.txt
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    private lateinit var activity: MainActivity
    /**
     * The number of toasts already reported, so that screen() prints only a toast that is new
     * since the last step.
     */
    private var toasts = 0
    /**
     * The number of VPN log lines already printed, so that each step prints only the lines added
     * since.
     */
    private var vpnLog = 0

    @Test
    fun run() {
        // the phone's own apps, for split tunnelling to list
        for ((pkg, label) in listOf("com.example.notes" to "Notes", "com.example.maps" to "Maps")) {
            // Each app has a label, so a list of installed apps has a name to show.
            val app = android.content.pm.ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = pkg; applicationInfo = app })
        }
        // screen frames wait for the phone's clock (else each frame of an animation moves it on)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // The app starts only after the clock is paused, so its first frames already wait on
        // idle().
        activity = Phone.launch()
        idle(0)
        screen("start")
        // Without -Dsteps, only the start screen is printed.
        val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: emptyList()
        // Blank lines and lines starting with # are skipped.
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            // The first word is the command and the rest is its argument, spaces kept. For
            // example, "type search Notes app" gives cmd "type" and arg "search Notes app".
            val (cmd, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // A tap looks among the visible views first and scrolls lists only if the text isn't
            // there. A type step needs both an id and a text, or the split fails. A wait may be
            // fractional: "wait 1.5" runs 1500 ms.
            when (cmd) {
                "tap" -> click(findText(root(), arg) ?: scrollTo(root(), arg) ?: error("no visible \"$arg\""))
                "tapid" -> click(findId(arg))
                "type" -> arg.split(" ", limit = 2).let { (id, text) ->
                    when (val field = findId(id)) {
                        is android.widget.SearchView -> field.setQuery(text, false)
                        else -> (field as EditText).setText(text)
                    }
                }
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "open" -> activity.navController.navigate(activity.resources.getIdentifier(arg, "id", activity.packageName))
                "wait" -> idle((arg.toDouble() * 1000).toLong())
                "allow" -> allow()
                "notify" -> Phone.tapNotification(arg)
                "shot" -> shot(arg)
                else -> error("unknown step: $line")
            }
            // the screen settles (its next frames) after a user's step; a wait has had its time
            idle(if (cmd == "wait" || cmd == "shot") 0 else 500)
            // Services the step started run now, and the following idle runs the work they posted
            // before the screen is printed.
            Phone.runServices()
            idle(0)
            screen(line)
        }
    }

    /** Runs the main looper for [millis] of the phone's clock, letting background threads work too. */
    private fun idle(millis: Long) {
        var left = millis
        // This is a do-while, so idle(0) still makes one pass: services run and due tasks run
        // without moving the clock.
        do {
            Phone.runServices()
            // Real time for background threads, since the paused clock doesn't wait for them.
            Thread.sleep(50)
            // The clock moves in slices of at most 100 ms. For example, 250 ms runs as 100, 100
            // and 50.
            val step = minOf(left, 100L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        } while (left > 0)
    }

    /** The user allows what the app asked: a runtime permission, or a system dialog such as the VPN's. */
    private fun allow() {
        val app = shadowOf(activity.application)
        // The request is granted and then answered with a zero-filled array, and zero is
        // PERMISSION_GRANTED for every permission.
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null) {
            request.requestedPermissions.forEach { app.grantPermissions(it) }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size))
        }
        // Reading the started activity takes it off the queue, so one allow answers one dialog.
        val dialog = shadowOf(activity).nextStartedActivityForResult
        if (dialog != null) {
            // once allowed, the VPN dialog isn't asked again
            org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
            shadowOf(activity).receiveResult(dialog.intent, android.app.Activity.RESULT_OK, null)
        }
    }

    /**
     * A showing dialog takes precedence over the activity's window for finding and screenshots.
     */
    private fun root(): View = dialog()?.window?.decorView ?: activity.window.decorView

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun findId(name: String): View {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        // This falls back to the activity's views when the id isn't in the shown dialog.
        return root().findViewById(id) ?: activity.findViewById(id) ?: error("no view #$name")
    }

    private fun findText(v: View, text: String): View? {
        // A hidden view and everything under it are skipped. The match is exact after trimming.
        if (!v.isShown) return null
        if (v is TextView && v.text.toString().trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Scrolls the lists on screen until a row shows [text], as a user would. */
    private fun scrollTo(v: View, text: String): View? {
        if (v is androidx.recyclerview.widget.RecyclerView && v.isShown) {
            // The list moves one position at a time, with 50 ms for the row to bind. It stops at
            // the first match and leaves the list scrolled there.
            for (i in 0 until (v.adapter?.itemCount ?: 0)) {
                v.scrollToPosition(i)
                idle(50)
                findText(v, text)?.let { return it }
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) scrollTo(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(v: View) {
        var target: View? = v
        // This walks up to the nearest ancestor with a click listener, since a row's text view
        // often has none. If no view has one, the view itself is clicked.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: v).performClick()
    }

    private fun screen(step: String) {
        // The clock is the phone's uptime in seconds, which only idle() advances.
        println("== after: $step (clock ${android.os.SystemClock.uptimeMillis() / 1000.0} s)")
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        println("   screen: " + texts.joinToString(" | "))
        dialog()?.let { d -> mutableListOf<String>().also { collect(d.window!!.decorView, it) }.let { println("   dialog: " + it.joinToString(" | ")) } }
        val shown = ShadowToast.shownToastCount()
        if (shown > toasts) println("   toast: " + ShadowToast.getTextOfLatestToast())
        toasts = shown
        shadowOf(activity).nextStartedActivity?.let { println("   opened: ${it.action} ${it.data ?: it.component?.className}") }
        // The log buffer is cut at the count seen last time, so each line is printed once.
        de.blinkt.openvpn.core.VpnStatus.getLogBuffer().drop(vpnLog).forEach { println("   vpn: " + it.getString()) }
        vpnLog = de.blinkt.openvpn.core.VpnStatus.getLogBuffer().size
        // With no destination, or an id without a resource name, this prints null instead of
        // failing.
        val dest = runCatching { activity.navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) } }.getOrNull()
        println("   destination: $dest")
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString().replace("\n", " ")
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun shot(name: String) {
        val view = root()
        // The bitmap has the root's laid-out size. A root of zero width or height makes
        // createBitmap throw.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        // The directory is created on first use.
        val file = File("target/runner/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }
}

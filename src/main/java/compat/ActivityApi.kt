/*
 * Wraps platform calls found only on newer Android API levels behind plain methods that call them
 * unconditionally, so callers must check the device's API level first. The dispatcher and callback
 * are typed Any and cast inside, so a wrong type throws ClassCastException.
 */
package compat

import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.result.ActivityResult

object ActivityApi {
    fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher =
        activity.onBackInvokedDispatcher
    /**
     * Registers at PRIORITY_DEFAULT; the same dispatcher and callback pair must be passed to
     * unregisterBackCallback to remove it.
     */
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback,
        )
    }
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback,
        )
    }
    fun getParcelableResult(bundle: Bundle, key: String) =
        bundle.getParcelable(key, ActivityResult::class.java)
    fun <T> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<out T>) =
        bundle.getParcelableArrayList(key, clazz)

    fun getUniqueId(info: AccessibilityNodeInfo): String? =
        info.uniqueId
    fun isTextSelectable(info: AccessibilityNodeInfo): Boolean =
        info.isTextSelectable
}

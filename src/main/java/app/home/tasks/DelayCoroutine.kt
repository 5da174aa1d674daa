/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package app.home.tasks

import kotlinx.coroutines.delay

suspend fun delayCoroutine() {
    delay(1_000)
}

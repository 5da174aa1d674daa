package app.timer

/**
 * Whether the free user's connection timer is counting down now.
 */
object TimerManager {
    @JvmStatic
    var isRunning = false
}

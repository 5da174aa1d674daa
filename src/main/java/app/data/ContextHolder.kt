package app.data

import android.content.Context

/**
 * Holds the Context passed in; nothing here changes or replaces it.
 */
class ContextHolder constructor(
    val context:Context
)

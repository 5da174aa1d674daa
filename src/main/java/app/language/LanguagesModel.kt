/*
 * Holds one language's display name, code and the drawable shown for it; data-class equality
 * compares all three.
 */
package app.language

import android.graphics.drawable.Drawable

data class LanguagesModel(val name: String, val code: String, val drawable: Drawable)

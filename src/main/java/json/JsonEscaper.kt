/*
 * Writes a string as a quoted JSON literal, swapping quote, backslash and control characters for
 * escape sequences looked up by character code.
 */
package json

internal object JsonEscaper {
    @JvmField
    val ESCAPES = arrayOfNulls<String>(93).apply {
        for (c in 0 until 32) {
            set(c, "\\u${(c shr 12).toHexDigit()}${(c shr 8).toHexDigit()}${(c shr 4).toHexDigit()}${c.toHexDigit()}")
        }
        set('"'.code, "\\\"")
        set('\\'.code, "\\\\")
        set('\t'.code, "\\t")
        set('\b'.code, "\\b")
        set('\n'.code, "\\n")
        set('\r'.code, "\\r")
        set(12, "\\f")
    }

    @JvmField
    internal val ESCAPE_FLAGS: ByteArray = ByteArray(93).apply {
        for (c in 0 until 32) {
            this[c] = 1
        }

        this['"'.code] = '"'.code.toByte()
        this['\\'.code] = '\\'.code.toByte()
        this['\t'.code] = 't'.code.toByte()
        this['\b'.code] = 'b'.code.toByte()
        this['\n'.code] = 'n'.code.toByte()
        this['\r'.code] = 'r'.code.toByte()
        this[12] = 'f'.code.toByte()
    }

    @JvmStatic
    fun StringBuilder.appendEscaped(value: String) {
        append('"')
        var last = 0
        // Copies each unescaped run once: for a"b, the quote at i=1 appends a, then \", and sets
        // last to 2, so the tail step appends b.
        for (i in value.indices) {
            val c = value[i]
            if (c.code < ESCAPES.size) {
                val replacement = ESCAPES[c.code]
                if (replacement != null) {
                    append(value, last, i)
                    append(replacement)
                    last = i + 1
                }
            }
        }

        if (last != 0) {
            append(value, last, value.length)
        } else {
            append(value)
        }

        append('"')
    }

    @JvmStatic
    fun Int.toHexDigit(): Char {
        val digit = this and 0xF
        return (if (digit < 10) '0'.code + digit else 'a'.code + (digit - 10)).toChar()
    }
}

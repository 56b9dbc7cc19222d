/*
 * Collects stateless string helpers, exposed to Java as static methods through @JvmStatic. join
 * and the list form of concat both funnel into the array form of concat. That method drops empty
 * entries via clearEmptyValues, joins the rest, optionally prefixes the separator and trims
 * control characters and spaces from both ends.
 */
package com.teldevo.shared.common.util

import androidx.annotation.IntRange
import java.util.Locale

object StringFormat {

    /** Uses [Locale.getDefault]. */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String =
        String.format(Locale.getDefault(), format, *args)

    /**
     * Kotlin's String.replace treats what as literal text rather than a regex and replaces every
     * occurrence.
     */
    @JvmStatic
    fun replace(source: String, what: String, with: String): String {
        return source.replace(what, with)
    }

    @JvmStatic
    fun trim(source: String, @IntRange(from = 0) maxLength: Int): String {
        // If source is no longer than maxLength, it is returned unchanged. For example, ("abcdef",
        // 3) gives "abc".
        return if (source.length > maxLength) source.substring(0, maxLength) else source
    }

    @JvmStatic
    fun trimTrailingWhitespace(source: CharSequence): CharSequence {
        var i = source.length
        // The post-decrement stops with i at the last non-whitespace index, or at -1. Tracing "ab
        // ": i goes 3, 2, then 1, where 'b' stops the loop, so the result is "ab". For an
        // all-whitespace input, i ends at -1 and the result is empty. Leading whitespace is kept.
        while (i-- > 0 && Character.isWhitespace(source[i])) { }
        return source.subSequence(0, i + 1)
    }

    @JvmStatic
    fun join(source: Array<String>): String {
        return when {
            source.isEmpty() -> ""
            // A single element is returned as-is, even if it is empty. Longer arrays go through
            // concat, which drops empty entries.
            source.size == 1 -> source[0]
            else -> concat(source, ", ", false, false)
        }
    }

    @JvmStatic
    fun concat(
        source: List<String>,
        separator: String,
        leadingSeparator: Boolean,
        trailingSeparator: Boolean
    ): String {
        return concat(source.toTypedArray(), separator, leadingSeparator, trailingSeparator)
    }

    @JvmStatic
    fun concat(
        source: Array<String>,
        separator: String,
        leadingSeparator: Boolean,
        trailingSeparator: Boolean
    ): String {
        // A blank separator such as " " makes concat return "" whatever the source contains.
        if (source.isNotEmpty() && separator.isNotBlank()) {
            val buffer = StringBuilder(clearEmptyValues(source).joinToString(separator))

            if (leadingSeparator) {
                buffer.insert(0, separator)
            }

            return buffer.toString()
                .let {
                    var concat = it

                    // If the last value itself ends with the separator text, that tail is cut from
                    // the result.
                    if (!trailingSeparator && it.endsWith(separator)) {
                        concat = it.substring(0, it.lastIndexOf(separator))
                    }

                    // This trim removes characters at or below a space from both ends. For
                    // example, separator " | " with leading set turns " | a | b" into "| a | b".
                    concat.trim { char -> char <= ' ' }
                }
        }

        return ""
    }

    /** Removes null and empty entries. */
    @JvmStatic
    fun clearEmptyValues(source: Array<String>): Array<String> {
        // Order is kept. Whitespace-only strings survive because only null and "" are removed.
        return arrayListOf<String?>(*source)
            .apply {
                removeAll(setOf(null))
                removeAll(setOf(""))
            }
            .filterNotNull()
            .toTypedArray()
    }
}

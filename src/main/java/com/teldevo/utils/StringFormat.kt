package com.teldevo.utils

import androidx.annotation.IntRange
import com.google.common.base.Joiner
import java.util.Locale

object StringFormat {
    /**
     * Format string with new parameters and the default locale.
     *
     * @param format template. Specifies the text and formatting placeholders.
     * @param args   formatting parameters.
     * @return new formatted string.
     */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String {
        // Uses the device locale, so "%.1f" of 1.5 gives "1,5" under German.
        return String.format(Locale.getDefault(), format, *args)
    }

    /**
     * Removes null and empty values from parameters.
     *
     * @param source formatting parameters.
     * @return cleaned parameters
     */
    @JvmStatic
    fun clearEmptyValues(source: Array<String>): Array<String> {
        return source.filter { !it.isNullOrEmpty() }.toTypedArray()
    }

    @JvmStatic
    fun concat(source: Array<String>, separator: String): String {
        // Defaults to a leading separator and keeps any trailing one.
        return concat(source, separator, true, true)
    }

    /**
     * Concatenates parameters with specified separator in string.
     *
     * @param source    formatting parameters.
     * @param separator separator for concatenate.
     * @return new string with concatenated parameters.
     */
    @JvmStatic
    fun concat(
        source: Array<String>,
        separator: String,
        isLeading: Boolean,
        trail: Boolean
    ): String {
        // An empty source or a blank separator yields an empty string.
        return if (source.isNotEmpty() && separator.isBlank().not())
            StringBuilder()
                .apply {
                    append(
                        Joiner
                            .on(separator)
                            .join(clearEmptyValues(source).asList())
                    )
                    // Add leading separator
                    if (isLeading) {
                        insert(0, separator)
                    }
                }
                .toString()
                .let {
                    // Remove trailing separator
                    if (!trail && it.endsWith(separator)) {
                        it.substring(0, it.lastIndexOf(separator))
                    } else {
                        it
                    }
                }
                .trim { it <= ' ' }
        else
            ""
    }

    @JvmStatic
    fun concat(
        source: List<String>,
        separator: String,
        isLeading: Boolean,
        trail: Boolean
    ): String {
        return concat(source.toTypedArray(), separator, isLeading, trail)
    }

    @JvmStatic
    fun join(source: Array<String>): String {
        return if (source.isNotEmpty())
            // A single element is returned as is, even if empty. Otherwise empties are dropped and
            // the rest are joined by ", " without a leading separator, so ["a","","b"] gives "a,
            // b".
            if (source.size == 1)
                source.first()
            else
                concat(source, ", ", false, false)
        else
            ""
    }

    /**
     * Replace all occurrences of what (non-regular expression) by with.
     *
     * @param source original string.
     * @param what   target String
     * @param with   new target.
     * @return string with replaced target.
     */
    @JvmStatic
    fun replace(source: String, what: String, with: String): String {
        return source.replace(what, with)
    }

    /**
     * Trim input string to required max length.
     *
     * @param source    original string
     * @param maxLength new max string length
     * @return trim string
     */
    @JvmStatic
    fun trim(source: String, @IntRange(from = 0) maxLength: Int): String {
        // Length is counted in UTF-16 chars, as String.length is.
        return if (source.length > maxLength) source.substring(0, maxLength) else source
    }

    @JvmStatic
    fun trimTrailingWhitespace(source: CharSequence): CharSequence {
        var i = source.length
        // Step back over the trailing whitespace
        do {
            --i
        } while (i >= 0 && Character.isWhitespace(source[i]))
        // If the input is empty or all whitespace, i ends at -1 and the result is empty.
        return source.subSequence(0, i + 1)
    }
}

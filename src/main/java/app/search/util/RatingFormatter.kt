package app.search.util

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats a star rating value with one decimal in the default locale, e.g. 4.5f gives "4.5"
 * ("4,5" in German); 4f gives "4.0".
 */
object RatingFormatter {

    @JvmStatic
    fun format(starValue: Float?): String? {
        if (starValue == null) {
            return null
        }
        val format = NumberFormat.getNumberInstance(Locale.getDefault())
        format.minimumFractionDigits = 1
        format.maximumFractionDigits = 1
        return format.format(starValue.toDouble())
    }
}

/*
 * Formats and parses year-month-day date strings with an English-locale SimpleDateFormat that is
 * created on first use and reused afterwards.
 */
package app.contactform

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HtgDateFormatter {
    private companion object

    private val formatterLazy = lazy {
        createDateFormat()
    }

    private val formatter: SimpleDateFormat
        get() = formatterLazy.value

    private fun createDateFormat() =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    fun format(date: Date): String = formatter.format(date)

    /**
     * SimpleDateFormat.parse throws ParseException on text that does not match the pattern.
     */
    fun parse(string: String): Date = formatter.parse(string)!!
}

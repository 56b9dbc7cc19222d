/*
 * Formats a Double with DecimalFormat, using marker characters as its separators, and then swaps
 * those markers for the configured strings, which may be longer than one character or null.
 * Fraction limits and rounding come from the NumberFormat.
 */
package formatting

import com.teldevo.sdk.model.platform.PlatformError
import app.data2.ErrorCode
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

internal class NumberFormatter(
    private val numberFormat: NumberFormat,
) {
    fun format(value: Double): String {
        return try {
            val symbols = DecimalFormatSymbols()
            // Markers are swapped below, and a null separator becomes empty text. For example,
            // 1.234 with both fraction limits at 2, DOWN rounding and "," as decimal gives 1,23;
            // UP gives 1,24.
            symbols.decimalSeparator = '\u0000'
            symbols.groupingSeparator = '\u0001'
            val formatter = DecimalFormat(
                "",
                symbols
            )
            formatter.minimumIntegerDigits = 1
            formatter.maximumFractionDigits = numberFormat.maximumFractionDigits
            formatter.minimumFractionDigits = numberFormat.minimumFractionDigits
            when (numberFormat.roundingMode) {
                NumberRounding.UP -> formatter.roundingMode = RoundingMode.UP
                NumberRounding.DOWN -> formatter.roundingMode = RoundingMode.DOWN
                NumberRounding.NONE -> formatter.roundingMode =
                    RoundingMode.DOWN // Not precise
            }
            // Placeholder separator characters are replaced by the configured separators
            formatter.format(value)
                .replace(
                    '\u0000'.toString(),
                    numberFormat.decimalSeparator
                        ?: ""
                )
                .replace(
                    '\u0001'.toString(),
                    numberFormat.groupingSeparator
                        ?: ""
                )
        } catch (e: Throwable) {
            // Any throwable, including one from DecimalFormat, is rethrown as invalidFormat with
            // its cause kept.
            throw PlatformError(ErrorCode.invalidFormat, null, e)
        }
    }
}

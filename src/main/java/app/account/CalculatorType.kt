/*
 * Calculator kinds, each paired with the string that calculatorType matches in JSON "type" fields.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CalculatorType(
    val value: String
) : Parcelable {

    FIXED("fixed"),
    RANGE("range"),
    PERCENT("percent"),
    ;
}

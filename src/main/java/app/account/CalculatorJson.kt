/*
 * Parses a calculator JSON object into one of three VoucherCalculator variants. The "type" child
 * is read first; its CalculatorType decides whether "value" must be a single number or an array of
 * ranges, and the type is also stored in the built calculator.
 */
package app.account

import app.account.VoucherCalculator.Fixed as FixedCalculator
import app.account.VoucherCalculator.Percent as PercentCalculator
import app.account.VoucherCalculator.Range as RangeCalculator
import app.account.VoucherCalculator.Range.Value as RangeValue
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

val JsonValue.calculatorType: CalculatorType
    get() {
        val str = requireString()
        return try {
            // first throws when no value matches, for example "flat", and the catch turns that
            // into a JsonError carrying the path and the raw string.
            CalculatorType.values().first { it.value == str }
        } catch (e: Exception) {
            throw JsonError(JsonErrorType.expectedString, getPath(), null, str, e)
        }
    }

fun JsonValue.calculator(): VoucherCalculator {
    val type = getChild("type").calculatorType
    return when (type) {
        CalculatorType.FIXED -> FixedCalculator(type, getChild("value").requireDouble())
        CalculatorType.PERCENT -> PercentCalculator(type, getChild("value").requireDouble())
        CalculatorType.RANGE -> {
            // Each range entry requires "from" and "value"; "to" is read with doubleOrNull, so a
            // range can lack an upper bound.
            val value = getChild("value").arrayOr().asList().map {
                RangeValue(
                    it.getChild("from").requireDouble(),
                    it.getChild("to").doubleOrNull(),
                    it.getChild("value").requireDouble()
                )
            }
            RangeCalculator(type, value)
        }
    }
}

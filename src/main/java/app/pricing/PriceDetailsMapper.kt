/*
 * Maps JSON objects into PriceDetailsItem values, singly or from an array. The OrNull and list
 * variants log a JsonError and yield null or skip that element instead of failing.
 */
package app.pricing

import app.json.JsonArray
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import legal.policy.parseOptional

object PriceDetailsMapper {

    fun parseDetailsItem(value: JsonValue, currencyCode: String) = PriceDetailsItem(
        value.getChild("label").requireString(),
        AmountMapper.parseAmountOrNull(value, currencyCode = currencyCode),
        value.parseOptional("detailsLink", "description")
    )

    fun parseDetailsItemOrNull(value: JsonValue, currencyCode: String): PriceDetailsItem? {
        if (value.isNull()) return null
        if (value.isEmpty()) return null
        return try {
            parseDetailsItem(value, currencyCode)
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

    fun parseDetailsItems(value: JsonArray, currencyCode: String) = value.asList().mapNotNull {
        try {
            parseDetailsItemOrNull(it, currencyCode)
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}

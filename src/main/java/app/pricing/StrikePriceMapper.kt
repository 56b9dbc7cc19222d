/*
 * Parses an optional strike price. It returns null for a JSON null, and logs and returns null if
 * any part raises a JsonError.
 */
package app.pricing

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import legal.policy.parseRequired

object StrikePriceMapper {

    fun parseStrikePrice(value: JsonValue, currencyCode: String): StrikePrice? {
        if (value.isNull()) return null
        return try {
            // Both amounts come from the same object and differ only in the price key. Each
            // enables the regex fallback, so a number is taken from the formatted text when no raw
            // field is present.
            StrikePrice(
                AmountMapper.parseAmount(
                    value,
                    priceKey = "price",
                    currencyCode = currencyCode,
                    allowRegexFallback = true
                ),
                AmountMapper.parseAmount(
                    value,
                    priceKey = "totalPrice",
                    currencyCode = currencyCode,
                    allowRegexFallback = true
                ),
                value.getChild("discount").requireString(),
                value.parseRequired("detailsLink", "description")
            )
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}

/*
 * Builds a LabeledPrice from a JSON object. The formatted price text is required. The numeric
 * amount is tried from the raw key, then from "rawPrice", and optionally from the text itself.
 * parseAmountOrNull wraps parseAmount and turns a null input or a JsonError into a logged null.
 */
package app.pricing

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object AmountMapper {

    fun parseAmount(
        value: JsonValue,
        priceKey: String = "price",
        rawKey: String = "raw",
        currencyCode: String,
        allowRegexFallback: Boolean = false
    ): LabeledPrice {
        val price = value.getChild(priceKey).requireString()

        var raw = if (value.getChild(rawKey).hasValue()) value.getChild(rawKey).doubleOrNull() else {
            if (value.getChild(rawKey).isPrimitive()) value.getChild(rawKey).stringOrNull()?.toDoubleOrNull() else null
        }

        if (raw == null) {
            raw = value.getChild("rawPrice").doubleOrNull()
        }

        // Last resort: take the first number found in the formatted price text
        if (raw == null && allowRegexFallback) {
            val regex = Regex("[0-9]+[.,]?[0-9]*")
            // The first group is the whole match, and a comma becomes a dot, so "€ 89,90" yields
            // 89.9.
            raw = regex.find(price)?.groups?.firstOrNull()?.value
                ?.replace(",", ".")?.toDoubleOrNull()
        }

        // For EUR the euro amount is the raw amount itself; any other currency needs an explicit
        // "rawEuro" field, otherwise it stays null.
        val rawEuro = if (currencyCode == "EUR") raw else value.getChild("rawEuro").doubleOrNull()

        val rawWithoutBasketItems = value.getChild("rawWithoutBasketItems").doubleOrNull()

        return LabeledPrice(price, raw, rawEuro, currencyCode, rawWithoutBasketItems)
    }

    fun parseAmountOrNull(
        value: JsonValue,
        priceKey: String = "price",
        rawKey: String = "raw",
        currencyCode: String
    ): LabeledPrice? {
        if (value.isNull() || value.getChild(priceKey).isNull()) return null
        return try {
            // The regex fallback is not passed, so it stays off on this path.
            parseAmount(value, priceKey, rawKey, currencyCode)
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}

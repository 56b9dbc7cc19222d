/*
 * Reads the discount label from price.discount.label and its tooltip from discountTooltip.
 */
package app.query

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseDiscount(): SearchDetailsOfferPriceDiscount? {
    if (isNull()) return null
    return try {
        // A missing label returns null without logging, while a thrown JsonError is logged and
        // becomes null.
        val label = getChild("price").getChild("discount").getChild("label").stringOrNull() ?: return null
        SearchDetailsOfferPriceDiscount(
            label = label,
            description = getChild("discountTooltip").stringOrNull()
        )
    } catch (error: JsonError) {
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}

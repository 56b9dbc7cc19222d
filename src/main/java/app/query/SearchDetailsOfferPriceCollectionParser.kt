/*
 * Reads the current price, the striked price and the discount from one offer node. It then
 * requires striked and discount to appear together, and only when a current price exists.
 */
package app.query

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseCollection(): SearchDetailsOfferPriceCollection {
    // The current price is read from price.info, while the discount is read from this node itself.
    var current = getChild("price").getChild("info").parsePrice()
    var striked = getChild("strikedPrice").parseStrikedPrice()
    var discount = parseDiscount()

    // With no current price, a striked price or discount is logged and dropped; the log names
    // strikedPrice when both are present.
    if (current == null) {
        if (striked != null || discount != null) {
            Logger.logError(
                LogLevel.ERROR,
                JsonError(
                    JsonErrorType.notFound,
                    getPath(),
                    if (striked != null) {
                        "strikedPrice"
                    } else {
                        "discount"
                    },
                    "strikedPrice & discount must be null if current price is not available"
                )
            )
            striked = null
            discount = null
        }
    } else {
        // With a current price, if only one of the two is present it is logged and both are
        // dropped; for example, a striked price with no discount logs discount.
        if ((striked == null && discount != null) || (striked != null && discount == null)) {
            Logger.logError(
                LogLevel.ERROR,
                JsonError(
                    JsonErrorType.notFound,
                    getPath(),
                    if (striked == null) "strikedPrice" else "discount",
                    "strikedPrice & discount must both exist to get shown"
                )
            )
            striked = null
            discount = null
        }
    }

    return SearchDetailsOfferPriceCollection(
        current = current,
        striked = striked,
        discount = discount
    )
}

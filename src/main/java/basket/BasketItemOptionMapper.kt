/*
 * Builds a BasketItemOption from a JSON object by reading id, title, flags and currency under
 * fixed keys. Description and disclaimer are parsed into Paragraphs only when the string is
 * present and non-empty, and a price is built only for a positive raw total.
 */
package basket

import app.data2.Paragraph
import app.data2.parseParagraphs
import app.json.JsonValue
import app.pricing.LabeledPrice
import app.pricing.AmountMapper

fun JsonValue.getBasketItemOption(): BasketItemOption {
    val id = getChild("basketItemId").requireString()
    val title = getChild("title").requireString()

    var description: Paragraph? = null

    getChild("description").nonEmptyString()?.let {
        description = it.parseParagraphs()
    }

    var disclaimer: Paragraph? = null

    getChild("disclaimer").nonEmptyString()?.let {
        disclaimer = it.parseParagraphs()
    }

    val purchased = getChild("purchased").requireBoolean()
    val addedToBasket = getChild("addedToBasket").requireBoolean()
    val currency = getChild("currency").requireString()

    var price: LabeledPrice? = null
    val totalPriceRaw = getChild("totalPriceRaw").doubleOr()

    // A zero or negative raw total leaves price null. For example, 0.0 gives no price, while 12.5
    // hands this whole object, both key names and the currency read above to AmountMapper.
    if (totalPriceRaw > 0) {
        price = AmountMapper.parseAmount(
            value = this,
            priceKey = "totalPrice",
            rawKey = "totalPriceRaw",
            currencyCode = currency
        )
    }

    return BasketItemOption(
        id, title, purchased, addedToBasket, description, disclaimer, price
    )
}

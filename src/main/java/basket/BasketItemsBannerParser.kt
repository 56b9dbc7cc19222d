/*
 * Builds banner text from JSON: a base header, note and description are read, addedToBasket swaps
 * in another description, and purchased swaps both title and description.
 */
package basket

import app.json.JsonValue

internal fun JsonValue.parseBasketItemsBanner(): BasketItemsBanner {
    val addedToBasket = getChild("addedToBasket").booleanOr()
    val purchased = getChild("purchased").booleanOr()

    val subtitle = getChild("headerNote").stringOr()
    var title = getChild("header").stringOr()
    var description = getChild("bannerDescription").nonEmptyString()

    if (addedToBasket) {
        description = getChild("addedBannerDescription").nonEmptyString()
    }

    // Checked after addedToBasket, so when both flags are true the purchased texts win.
    if (purchased) {
        title = getChild("purchasedTitle").stringOr()
        description = getChild("purchasedDesc").nonEmptyString()
    }

    return BasketItemsBanner(
        title = title,
        subtitle = subtitle,
        description = description,
    )
}

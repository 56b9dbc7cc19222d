package basket

import app.json.JsonValue

/**
 * Parses one entry of content/basketItems. A missing id or option field throws JsonError, so the
 * caller can drop the entry.
 */
internal fun parseBasketItem(json: JsonValue, placementId: CheckoutStage): BasketItem =
    BasketItem(
        id = json.getChild("id").requireString(),
        placement = placementId,
        purchased = json.getChild("purchased").booleanOr(),
        isAddedToBasket = json.getChild("addedToBasket").booleanOr(),
        banner = json.parseBasketItemsBanner(),
        options = json.getChild("options").arrayOr().asList().map { it.getBasketItemOption() },
    )

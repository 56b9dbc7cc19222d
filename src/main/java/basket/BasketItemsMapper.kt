/*
 * Converts the basket JSON into BasketItems and derives request data back from a parsed basket.
 * parseBasketItems parses each item on its own, takes the currency from the first raw item, and
 * then parses the total price and payment details. toSearchParameters and collectItemIds turn a
 * parsed basket into ids.
 */
package basket

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import payment.PaymentType2
import app.payment.activeOption
import app.payment.parsePaymentDetails
import app.pricing.AmountMapper
import app.search.parameters.SearchParameters
import app.search.parameters.SearchParametersBuilder
import basket2.BasketItemId
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.parseBasketItems(placementId: CheckoutStage): BasketItems {
    val contentJson = getChild("content")
    // An empty content object yields a basket with no items, price or payment details instead of
    // an error.
    if (contentJson.isEmpty()) {
        return BasketItems.emptyBasketItems()
    }

    val items = mutableListOf<BasketItem>()
    val basketItemsJson = contentJson.getChild("basketItems").arrayOr().asList()
    basketItemsJson.forEach {
        try {
            val item = parseBasketItem(it, placementId)
            items.add(item)
        } catch (error: JsonError) {
            Logger.logError(LogLevel.ERROR, error)
        }
    }

    // Read from the first raw entry even if that entry failed to parse; with no entries the
    // currency falls back to "EUR".
    val firstItemCurrency = basketItemsJson.firstOrNull()?.getChild("currency")?.stringOrNull()
    val currency = firstItemCurrency ?: "EUR"

    val totalPrice =
        AmountMapper.parseAmount(
            value = contentJson,
            priceKey = "inBasketTotalPrice",
            rawKey = "inBasketTotalPriceRaw",
            currencyCode = currency,
        )

    val paymentTypes = contentJson.getChild("paymentTypes")
    val paymentDetails =
        paymentTypes.parsePaymentDetails(
            groups = listOf(),
        )

    return BasketItems(
        items = items,
        totalPrice = totalPrice,
        paymentDetails = paymentDetails,
    )
}

internal fun BasketItems.Companion.emptyBasketItems(): BasketItems =
    BasketItems(
        items = listOf(),
        totalPrice = null,
        paymentDetails = null,
    )

internal fun BasketItems.toSearchParameters(): SearchParameters {
    val builder = SearchParametersBuilder()

    val options = items.flatMap { it.options }
    // Only options marked addedToBasket become BasketItemId parameters; the active payment option,
    // if there is one, is added after them.
    val selectedOptions = options.filter { it.addedToBasket }

    selectedOptions.forEach {
        builder.add(BasketItemId(it.id))
    }

    paymentDetails?.activeOption?.value?.let {
        builder.add(PaymentType2(it))
    }
    return builder.build()
}

internal fun BasketItems.collectItemIds(basketItemId: String): Set<String> {
    // A set, so an id returned by several items appears once.
    val selectedIds = hashSetOf<String>()
    items.forEach {
        selectedIds.addAll(it.selectedIdsFor(basketItemId))
    }

    return selectedIds
}

package app.insurance.tracking

import app.tracking.NamedContext
import basket.BasketItem

/**
 * What adding a basket item asks for: the item, its option ids, the checkout stage it is offered
 * at and the page the add comes from.
 */
data class BasketAddRequest(
    val basketItemId: String,
    val optionIds: List<String>,
    val placement: String,
    val pageName: String,
)

/**
 * The add request for this item as offered on [pageName].
 */
internal fun BasketItem.createAddRequest(pageName: String): BasketAddRequest =
    BasketAddRequest(id, options.map { it.id }, placement.value, pageName)

/**
 * The tracking context of a basket add request, named after its class as the other contexts are.
 */
data class BasketAddContext(val request: BasketAddRequest) : NamedContext {
    override fun getName(): String = BasketAddContext::class.java.name
}

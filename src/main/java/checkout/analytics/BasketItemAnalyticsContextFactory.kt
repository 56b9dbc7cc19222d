package checkout.analytics

import app.checkout4.CheckoutSource
import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import basket.CheckoutStage
import com.teldevo.sdk.model.checkout.CheckoutError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * @property productTitle The title of the product
 * @property placementId The placement of the product
 * @property price The price of the product
 * @property location The location of the item
 *
 * Creates the basket item context for checkout analytics.
 *
 * @throws CheckoutError with source [CheckoutSource.basket] when a property is out of range
 * or the context cannot be built
 */
internal data class BasketItemAnalyticsContextFactory(
    val productTitle: String,
    val placementId: CheckoutStage,
    val price: Double?,
    val location: String?,
) {
    internal fun buildContext(): AnalyticsContext = try {
        // The price is reported as a whole number
        val roundedPrice = price?.toInt()
        val properties = mapOf(
            "productTitle" to JsonPrimitive(productTitle),
            "placementId" to JsonPrimitive(placementId.value),
            "price" to JsonPrimitive(roundedPrice),
            "location" to JsonPrimitive(location),
        )
        val element = Json.encodeToJsonElement(
            MapSerializer(String.serializer(), JsonElement.serializer()),
            properties,
        )
        AnalyticsContext(
            element.toString(),
            AnalyticsSchemaUri("iglu:example.vendor/context-add-on/jsonschema/1-1-0"),
        )
    } catch (e: Throwable) {
        // Any failure, including encoding, is rethrown as a basket CheckoutError that keeps the
        // original cause.
        throw CheckoutError(CheckoutSource.basket, cause = e)
    }

    /**
     * Ranges are inclusive and lengths count UTF-16 chars, so empty strings and a NaN price are
     * rejected.
     */
    private fun validateProperties() {
        require(productTitle.length in 1..64)
        require(placementId.value.length in 1..64)

        price?.let { require(it in 0.0..999_999_999.0) }

        location?.let { require(it.length in 1..128) }
    }

    /**
     * Validation runs on construction, so every instance already holds in-range values before
     * buildContext is called.
     */
    init {
        try {
            validateProperties()
        } catch (e: Throwable) {
            throw CheckoutError(CheckoutSource.basket, cause = e)
        }
    }
}

/*
 * Checks checkout analytics fields when the object is built and turns them into a JSON context
 * string tagged with a schema URI. A bad value fails construction with CheckoutError, so
 * toSelfDescribing only sees checked data, and it wraps its own failures the same way.
 */
package app.checkout.analytics

import android.os.Parcelable
import app.checkout.CheckoutContext
import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import com.teldevo.sdk.model.facade.checkout.CheckoutError
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

internal data class CheckoutAnalyticsContextFactory(
    private val clickId: String,
    private val paymentType: String?,
    private val isBillingAddressSet: Boolean?,
    private val hasMultipleInstallments: Boolean?,
    private val paymentTypesAvailable: List<String>?,
    private val salesType: SalesType?,
) {
    init {
        try {
            // Strings here must be 1 to 64 characters long, so a 65-character id fails.
            require(clickId.isNotEmpty() && clickId.length < 65)
            paymentType?.let { require(it.isNotEmpty() && it.length < 65) }
            // Both flags are declared nullable, but null is rejected here, so callers must pass a
            // value.
            require(isBillingAddressSet != null)
            require(hasMultipleInstallments != null)
            paymentTypesAvailable?.let {
                // The list may be absent or hold 0 to 50 entries, and each entry below must also
                // be 1 to 64 characters long.
                require(it.size in 0..50)
            }
            paymentTypesAvailable?.let { paymentTypes ->
                paymentTypes.forEach {
                    require(it.isNotEmpty() && it.length < 65)
                }
            }
            salesType?.let { require(it.value.isNotEmpty() && it.value.length < 65) }
        } catch (exception: Throwable) {
            // A failed require throws IllegalArgumentException, which is rethrown as CheckoutError
            // with the original kept as cause.
            throw CheckoutError(CheckoutContext.checkoutInvalidContext, cause = exception)
        }
    }

    fun toSelfDescribing(): AnalyticsContext {
        return try {
            // A null list becomes an empty array, which the map below then sends as null.
            val paymentTypesAvailableJsonArray = paymentTypesAvailable.orEmpty()
                .map { JsonPrimitive(it) }
                .let(::JsonArray)
            // A missing paymentType or salesType is written as a JSON null value, so the key is
            // kept.
            val contextData = Json.encodeToJsonElement(
                mapOf(
                    "clickId" to JsonPrimitive(clickId),
                    "paymentType" to JsonPrimitive(paymentType),
                    "isBillingAddressSet" to JsonPrimitive(isBillingAddressSet),
                    "hasMultipleInstallments" to JsonPrimitive(hasMultipleInstallments),
                    // an empty list is sent as null
                    "paymentTypesAvailable" to paymentTypesAvailableJsonArray.ifEmpty { JsonNull },
                    "salesType" to JsonPrimitive(salesType?.value),
                ),
            )
            AnalyticsContext(
                contextData.toString(),
                AnalyticsSchemaUri("iglu:com.teldevo/context-checkout/jsonschema/1-3-0"),
            )
        } catch (exception: Throwable) {
            throw CheckoutError(CheckoutContext.checkoutInvalidContext, cause = exception)
        }
    }

    /**
     * Each constant carries the string sent as salesType, and Parcelize lets it go into Android
     * bundles.
     */
    @Parcelize
    enum class SalesType(
        val value: String,
    ) : Parcelable {
        INSTANT_BOOKING(value = "Instant Booking"),
        BINDING_INQUIRY(value = "Binding Inquiry"),
        ;
    }
}

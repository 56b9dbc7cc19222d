/*
 * Exercises the checkout analytics context on the plain JVM. A helper builds the factory with
 * valid defaults so each test changes one argument. toSelfDescribing must give the 1-3-0 checkout
 * schema, with JSON that carries the sales type as its display text. Null or empty optional values
 * must become JSON null, and out-of-range values must surface as a CheckoutError. The last test
 * pins the upper bounds that the invalid cases exceed by one.
 */
package app.checkout.analytics

import app.checkout.CheckoutContext
import app.checkout.analytics.CheckoutAnalyticsContextFactory.SalesType
import app.data2.AnalyticsSchemaUri
import com.teldevo.sdk.model.facade.checkout.CheckoutError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The checkout analytics context that Checkout.toRequest and BookingAction send with a native checkout. */
class CheckoutAnalyticsContextFactoryTest {

    /**
     * The defaults form a context that passes validation, so any failure in a test comes from the
     * one argument that test overrides.
     */
    private fun context(
        clickId: String = "click-1",
        paymentType: String? = "CREDIT_CARD",
        isBillingAddressSet: Boolean? = true,
        hasMultipleInstallments: Boolean? = false,
        paymentTypesAvailable: List<String>? = listOf("CREDIT_CARD", "PAYPAL"),
        salesType: SalesType? = SalesType.INSTANT_BOOKING,
    ) = CheckoutAnalyticsContextFactory(
        clickId, paymentType, isBillingAddressSet, hasMultipleInstallments, paymentTypesAvailable, salesType,
    )

    /**
     * Passes only if build throws a CheckoutError with the invalid-context subcategory that wraps
     * an IllegalArgumentException. fail() raises an AssertionError, which the catch does not take,
     * so a build that succeeds still fails the test.
     */
    private fun assertInvalidContext(build: () -> Any) {
        try {
            build()
            fail("expected CheckoutError")
        } catch (error: CheckoutError) {
            assertEquals(CheckoutContext.checkoutInvalidContext, error.subcategory)
            assertTrue(error.cause is IllegalArgumentException)
        }
    }

    @Test
    fun validContextIsSentWithSalesTypeValueAndSchema() {
        // jsonValues is a string, and it is parsed back below so the comparison is map equality,
        // independent of key order and whitespace.
        val analytics = context().toSelfDescribing()

        // The schema URI names version 1-3-0 of the checkout context.
        assertEquals(AnalyticsSchemaUri("iglu:com.teldevo/context-checkout/jsonschema/1-3-0"), analytics.jsonSchema)
        assertEquals(
            JsonObject(
                mapOf(
                    "clickId" to JsonPrimitive("click-1"),
                    "paymentType" to JsonPrimitive("CREDIT_CARD"),
                    "isBillingAddressSet" to JsonPrimitive(true),
                    "hasMultipleInstallments" to JsonPrimitive(false),
                    "paymentTypesAvailable" to JsonArray(listOf(JsonPrimitive("CREDIT_CARD"), JsonPrimitive("PAYPAL"))),
                    "salesType" to JsonPrimitive("Instant Booking"),
                ),
            ),
            Json.parseToJsonElement(analytics.jsonValues),
        )
    }

    @Test
    fun missingOptionalValuesAndEmptyListAreSentAsNull() {
        val json = Json.parseToJsonElement(
            context(paymentType = null, paymentTypesAvailable = emptyList(), salesType = null).toSelfDescribing().jsonValues,
        ) as JsonObject

        assertEquals(JsonNull, json["paymentType"])
        // An empty payment-type list is sent as null, not as an empty array.
        assertEquals(JsonNull, json["paymentTypesAvailable"])
        assertEquals(JsonNull, json["salesType"])
    }

    @Test
    fun invalidValuesBecomeInvalidContextError() {
        // Each case breaks exactly one rule: a blank click id, a 65-character click id, a blank
        // payment type, a null required boolean, 51 payment types, or a blank entry in the list.
        assertInvalidContext { context(clickId = "") }
        assertInvalidContext { context(clickId = "c".repeat(65)) }
        assertInvalidContext { context(paymentType = "") }
        assertInvalidContext { context(isBillingAddressSet = null) }
        assertInvalidContext { context(hasMultipleInstallments = null) }
        assertInvalidContext { context(paymentTypesAvailable = List(51) { "TYPE" }) }
        assertInvalidContext { context(paymentTypesAvailable = listOf("CARD", "")) }
    }

    @Test
    fun sixtyFourCharactersAndFiftyPaymentTypesAreAllowed() {
        // 64 characters and 50 entries are the largest values accepted. A throw here fails the
        // test.
        context(clickId = "c".repeat(64), paymentTypesAvailable = List(50) { "TYPE" }).toSelfDescribing()
    }
}

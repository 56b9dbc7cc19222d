/*
 * Drives the native checkout end to end against the stub server. The guest form for h-berlin-5 is
 * fetched, filled field by field, given the credit-card option from the offer's price details, and
 * saved. The saved order id then feeds a thank-you loader whose details must echo the booking
 * code, guest name and payment choice. The same form without its phone must be incomplete and be
 * refused by the save with the server's message. A second test parses form JSON by hand to show
 * that the payment field becomes the form's payment type.
 */
package app.checkout.form

import app.booking.nav.BookingAction
import app.booking.nav.LorroRixConfig
import app.booking.nav.ThankYouLoaderFactory
import app.checkout5.CheckoutApi
import app.checkout5.CheckoutSaveApiInput
import app.checkout5.CheckoutSavePayment
import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.environment3.EnvironmentSessionInput
import app.environment3.SessionSource
import app.json.JsonValues
import app.search.parameters.EmptySearchParameters
import booking.status.JmPriceDetailsRepository
import com.teldevo.sdk.model.checkout.CheckoutError
import com.teldevo.stub.StubServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.ComponentHolderA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Native checkout: the guest form of an offer (GET /booking/api/form/checkout/{offerId}) filled in as the
 * personal details page does, with a payment type of the offer's price details, is saved (POST /booking/save) into an
 * order that goes on to the payment page and that the thank-you page then loads; the form is not complete, and the save
 * refused, while a required field is empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutSubmitterTest {

    @Test
    fun filledGuestFormSavesAnOrderThatGoesToPayment() {
        StubServer().start().use { server ->
            val session = object : SessionSource {
                override suspend fun getConfigSnapshot() = EnvironmentSessionInput(
                    UrlString(server.baseUrl), null, UserAgent("test"), Locale2("de", "DE"), "EUR", emptyList<Any>(),
                )
            }
            // One client serves the form fetch, the price details, the save and the thank-you
            // environment, so all of them hit the same stub server.
            val client = ComponentHolderA(session, OkHttp.create())
            // The save input carries the offer id, the click id and empty search parameters. The
            // refused save below reuses it.
            val input = CheckoutSaveApiInput("h-berlin-5", "CLICK42", EmptySearchParameters, null)
            runBlocking {
                val form = CheckoutSubmitter().fetch("h-berlin-5", client)
                val payment = JmPriceDetailsRepository().fetchPriceDetails("h-berlin-5", EmptySearchParameters, client).payment!!
                // This local extension copies a field and replaces only its value, keeping its
                // name, rule and options.
                fun CheckoutFormField.with(value: String) = copy(value = value)
                val filled = form.copy(
                    salutation = form.salutation!!.selectOptionByValue("ms"), firstName = form.firstName!!.with("Anna"),
                    lastName = form.lastName!!.with("Berg"), email = form.email!!.with("anna.berg@example.com"),
                    phone = form.phone!!.with("+49 40 3861 2290"), address = form.address!!.with("Jungfernstieg 7"),
                    zip = form.zip!!.with("20095"), city = form.city!!.with("Hamburg"),
                    country = form.country!!.selectOptionByValue("DE"), agb = form.agb!!.with("true"),
                    paymentType = payment.toPaymentField().selectOptionByValue("htgCreditCard"),
                )
                assertTrue(filled.isComplete(false))
                val save = CheckoutApi().saveBooking(filled, input, client)
                // A successful save answers with a redirect to the payment page.
                assertEquals(CheckoutSavePayment.Redirect.PAYMENT, save.payment?.redirect)
                // The order id is assigned by the server on save, which is why the booking code
                // below is checked as HTG- followed by that id.
                val orderId = save.order!!.orderId!!
                // The thank-you page that the payment leads to loads the saved booking.
                val environment = SessionEnvironmentProvider(client, object : StateHolder {
                    override val state: app.environment2.Environment get() = error("not read")
                })
                // The environment is built over the same client, and its state holder throws if
                // read, as in the thank-you loader test.
                val thankYou = ThankYouLoaderFactory(LorroRixConfig(orderId, "CLICK42"), environment).create().apply { fetch() }.result as BookingAction.DetailsWithOffer
                assertEquals("HTG-$orderId", thankYou.details.bookingCode)
                assertEquals("Anna", thankYou.details.guestData.firstName)
                // The payment option chosen in the form comes back as the order's active payment
                // option.
                assertEquals("htgCreditCard", thankYou.details.paymentDetails?.activeOptionValue)

                // Only the phone is emptied, so both the incomplete form and the refusal are tied
                // to that one field.
                val noPhone = filled.copy(phone = filled.phone!!.with(""))
                assertFalse(noPhone.isComplete(false))
                // If the save succeeded, exceptionOrNull would return null and this cast would
                // throw, failing the test.
                val error = runCatching { CheckoutApi().saveBooking(noPhone, input, client) }.exceptionOrNull() as CheckoutError
                assertEquals("phone is required", error.details?.getMessage())
            }
        }
    }

    @Test
    fun guestFormWithAPaymentFieldGivesItsPaymentType() {
        // The JSON is minimal: a first name and a required payment field with a single option that
        // is also the active value.
        val json = Json.parseToJsonElement(
            """{"content":{"form":{"fields":{"firstName":{"isRequired":true},
            "payment":{"isRequired":true,"options":[{"value":"payPal","label":"PayPal"}],"activeValue":"payPal"}}}}}"""
        )
        val form = JsonValues.of(json, "/booking/api/form/checkout/h-berlin-5").parseForm()
        // The payment field's activeValue becomes the value of the form's payment type.
        assertEquals("payPal", form.paymentType?.value)
    }
}

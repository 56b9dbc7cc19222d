/*
 * Checks the lenient parsers for optional parts of the thank-you order JSON: guests and provider
 * contacts. Each parser reads a JSON element tagged with the order details path. It gives null
 * instead of throwing when the part is missing, malformed or JSON null.
 */
package booking.thankyou

import app.json.of
import com.teldevo.data.models.orders.OrderGuests
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Optional parts of the thank-you order (`content.order`) must never fail the order parse. */
class OrderDetailsParserTest {

    private fun json(body: String) =
        Json.parseToJsonElement(body).of("/booking/api/orderDetails/1/1.0.0")

    @Test
    fun guestsAreReadWhenAllFourCountsArePresent() {
        assertEquals(
            OrderGuests(adults = 2, children = 1, babies = 0, pets = 1),
            json("""{"adults":2,"children":1,"babies":0,"pets":1}""").parseGuestsOrNull()
        )
    }

    @Test
    fun malformedOrNullGuestsGiveNullInsteadOfFailing() {
        // Three cases that all yield null: a missing pets count, a count given as a string, and
        // JSON null.
        assertNull(json("""{"adults":2,"children":1,"babies":0}""").parseGuestsOrNull())
        assertNull(json("""{"adults":"two","children":1,"babies":0,"pets":0}""").parseGuestsOrNull())
        assertNull(json("null").parseGuestsOrNull())
    }

    @Test
    fun providerContactsWithoutEmailPhoneOrFaxAreDropped() {
        // A provider name alone is not enough to keep the contacts; at least one of email, phone
        // or fax must be present.
        assertNull(json("""{"provider":"Casa Sol"}""").parseProviderContacts())
        assertNull(json("null").parseProviderContacts())
    }

    @Test
    fun providerContactsWithAnyWayToReachAreKept() {
        assertEquals(
            ProviderContacts(provider = "Casa Sol", email = null, phone = "+34 600", fax = null),
            json("""{"provider":"Casa Sol","phone":"+34 600"}""").parseProviderContacts()
        )
    }
}

package com.teldevo.ui.screens.customersupport

import app.json.of
import booking.thankyou.ProviderContacts
import booking.thankyou.parseOrderDetails
import com.teldevo.stub.StubServer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/**
 * Customer support contacts: the thank-you page's booking, as the stub server answers it and the app parses
 * it, carries its partner's own support contacts, which the support button opens with the provider-support flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThankYouSupportContactsTest {

    @Test
    fun theThankYouBookingCarriesItsPartnersContacts() {
        StubServer().start().use { server ->
            val path = "booking/api/orderDetails/123/1.0.0"
            val order = Json.parseToJsonElement(URL(server.baseUrl + path).readText()).of("/$path")
                .getChild("content").getChild("order").parseOrderDetails()

            assertEquals("Kiez Apartments GmbH", order.providerName)
            assertEquals(
                ProviderContacts("Kiez Apartments GmbH", "service@kiez-apartments.example", "+49 30 5557 1200", null),
                order.providerContacts
            )
        }
    }
}

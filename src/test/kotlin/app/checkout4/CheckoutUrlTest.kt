/*
 * Checks how a checkout deep link is classified against a base URL. The thank-you and pending
 * paths each set only their own flag, and the orderId and errorMsgId query parameters are read
 * out. A longer path that begins with thankyou is not a thank-you link, and a link whose origin
 * differs from the base gives no flag and no values.
 */
package app.checkout4

import app.data2.UrlString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checkout deep links that ThankYouDeepLinkHandler reads, checked against the app's deep-link scheme. */
class CheckoutUrlTest {
    private val base = UrlString("teldevo://")

    private fun checkout(url: String) = CheckoutUrl(UrlString(url), base)

    @Test
    fun thankYouLinkGivesOrderId() {
        val url = checkout("teldevo://checkout/thankyou?orderId=42")

        assertTrue(url.isThankYou)
        assertFalse(url.isPending)
        assertEquals("42", url.orderId)
        assertNull(url.errorMessageId)
    }

    @Test
    fun pendingLinkIsPendingNotThankYou() {
        val url = checkout("teldevo://booking/pending?orderId=7")

        assertTrue(url.isPending)
        assertFalse(url.isThankYou)
        assertEquals("7", url.orderId)
    }

    @Test
    fun logAndRedirectLinkIsNotThankYou() {
        // thankyoulogandredirect shares the thankyou prefix but must not match it.
        assertFalse(checkout("teldevo://checkout/thankyoulogandredirect?orderId=42").isThankYou)
    }

    @Test
    fun errorLinkGivesErrorMessageId() {
        assertEquals("E17", checkout("teldevo://checkout/thankyou?errorMsgId=E17").errorMessageId)
    }

    @Test
    fun linkOfAnotherOriginIsIgnored() {
        // Here the base is an https site and the link comes from a different host, so its query
        // values are not read.
        val url = CheckoutUrl(
            UrlString("https://other.example.org/checkout/thankyou?orderId=42&errorMsgId=E17"),
            UrlString("https://www.teldevo.com/")
        )

        assertFalse(url.isThankYou)
        assertNull(url.orderId)
        assertNull(url.errorMessageId)
    }
}

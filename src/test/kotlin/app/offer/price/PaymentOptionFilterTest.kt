/*
 * Checks that filterOutApplePay drops options whose value is null or an Apple Pay value in any
 * letter case, including one with a suffix, and keeps the other options in their order.
 */
package app.offer.price

import com.teldevo.shared.common.model.PaymentInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentOptionFilterTest {
    private val filter = PaymentOptionFilter()

    @Test
    fun dropsApplePayIgnoringCaseAndKeepsOtherOptionsInOrder() {
        val card = PaymentInfo.Option(label = "Card", value = "creditCard")
        val apple = PaymentInfo.Option(label = "Apple Pay", value = "applePay")
        // This value differs in case and carries a suffix, yet it is still dropped.
        val appleUpper = PaymentInfo.Option(label = "Apple Pay", value = "APPLEPAY_EXPRESS")
        val paypal = PaymentInfo.Option(label = "PayPal", value = "paypal")

        assertEquals(listOf(card, paypal), filter.filterOutApplePay(listOf(card, apple, appleUpper, paypal)))
    }

    @Test
    fun dropsOptionsWithoutValue() {
        val card = PaymentInfo.Option(label = "Card", value = "creditCard")
        val noValue = PaymentInfo.Option(label = "Unknown", value = null)

        assertEquals(listOf(card), filter.filterOutApplePay(listOf(noValue, card)))
    }
}

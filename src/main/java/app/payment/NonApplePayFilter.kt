/*
 * Makes every option selectable except one whose value contains the Apple Pay method value,
 * ignoring case.
 */
package app.payment

class NonApplePayFilter : PaymentOptionFilter {
    override fun isSelectable(paymentOption: PaymentOption): Boolean =
        PaymentMethod.findByName(paymentOption.value) != PaymentMethod.APPLE_PAY
}

package app.payment

/**
 * Decides which payment options of the booking details the user may select; the others are
 * removed from the details.
 */
interface PaymentOptionFilter {
    fun isSelectable(paymentOption: PaymentOption): Boolean
}

package app.feature.payment

import app.collections.ActionCallback
import com.teldevo.feature.insurance.checkout.CheckoutScreenState

/**
 * A null selectedPaymentMethodId means no payment method is chosen yet.
 */
data class PaymentMethodScreenState(
    val title: String,
    val paymentMethods: ActionCallback<CheckoutScreenState.PaymentMethod>,
    val selectedPaymentMethodId: String?
)

/*
 * Input for PaymentMethodScreen, where a null selectedPaymentMethodId leaves every radio button
 * unselected.
 */
package app.feature.payment

import kotlinx.collections.immutable.ImmutableList
import com.teldevo.feature.insurance.checkout.CheckoutScreenState

data class PaymentMethodScreenState(
    val title: String,
    val paymentMethods: ImmutableList<CheckoutScreenState.PaymentMethod>,
    val selectedPaymentMethodId: String?
)

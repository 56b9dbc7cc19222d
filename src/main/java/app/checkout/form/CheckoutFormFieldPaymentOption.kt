/*
 * A selectable payment choice that carries its own nested fields, which are validated when it is
 * the active option.
 */
package app.checkout.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutFormFieldPaymentOption(
    override val value: String,
    override val label: String,
    val text: String?,
    val hasPaymentStep: Boolean,
    val fields: List<CheckoutFormField>,
    val group: PaymentGroup?,
    val legal: String?,
) : FormFieldOption(), Parcelable

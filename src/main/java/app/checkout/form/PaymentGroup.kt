package app.checkout.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The group a payment option of the checkout form belongs to: its name (the API's group id) and
 * the label shown above the group's options.
 */
@Parcelize
data class PaymentGroup(
    val name: String,
    val label: String,
) : Parcelable

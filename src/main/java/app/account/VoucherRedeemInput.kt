/*
 * Parcelable bundle of the redemption inputs: the voucher code, a booking id, and contact, postal
 * and bank details.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherRedeemInput(
    val code: String,
    val providerBookingId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val address: String,
    val zipCode: String,
    val city: String,
    val country: String,
    val iban: String,
) : Parcelable

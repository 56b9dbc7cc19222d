package order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Guest data of an order.
 *
 * @property firstName guest first name
 * @property lastName guest last name
 * @property email guest email address
 * @property phone guest phone number
 * @property address guest address
 * @property city guest city
 * @property country guest country
 * @property zip guest zip (postal code)
 */
@Parcelize
public data class OrderGuestData(
    public val firstName: String,
    public val lastName: String,
    public val email: String,
    public val phone: String,
    public val address: String,
    public val city: String,
    public val country: String,
    public val zip: String
) : Parcelable

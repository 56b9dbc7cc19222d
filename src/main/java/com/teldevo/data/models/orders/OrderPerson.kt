/*
 * Holds the contact and address details of an order's person, mapped from JSON keys by Gson, and
 * writes all eight fields to a Parcel as plain strings.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderPerson(

        @SerializedName("first_name")
        val name: String,

        @SerializedName("last_name")
        val surname: String,

        @SerializedName("email")
        val email: String,

        @SerializedName("phone")
        val phone: String?,

        @SerializedName("address")
        val address: String?,

        @SerializedName("city")
        val city: String?,

        @SerializedName("country")
        val country: String?,

        @SerializedName("zip")
        val zip: String?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in declaration order with no presence flags; writeString records null
        // itself, so the optional fields need no extra marker.
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(zip)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<OrderPerson> {
            override fun createFromParcel(parcel: Parcel): OrderPerson {
                // Each readString call consumes the next string, so these named arguments must
                // stay in the same order as the writes above; swapping two would silently shift
                // values into the wrong fields.
                return OrderPerson(
                        name = parcel.readString(),
                        surname = parcel.readString(),
                        email = parcel.readString(),
                        phone = parcel.readString(),
                        address = parcel.readString(),
                        city = parcel.readString(),
                        country = parcel.readString(),
                        zip = parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<OrderPerson?> {
                return arrayOfNulls(size)
            }
        }
    }

}

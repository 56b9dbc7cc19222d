/*
 * Holds a customer's contact details. Gson's SerializedName, imported as AnalyticsSerialName, maps
 * each property to a snake_case JSON key, such as first_name for name. The parcel form is eight
 * strings in declaration order.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class OrderPerson(
    @AnalyticsSerialName("first_name")
    val name: String,
    @AnalyticsSerialName("last_name")
    val surname: String,
    @AnalyticsSerialName("email")
    val email: String,
    @AnalyticsSerialName("phone")
    val phone: String?,
    @AnalyticsSerialName("address")
    val address: String?,
    @AnalyticsSerialName("city")
    val city: String?,
    @AnalyticsSerialName("country")
    val country: String?,
    @AnalyticsSerialName("zip")
    val zip: String?
) : Parcelable {

    /**
     * The first three strings are asserted non-null, so a parcel carrying null in those slots
     * throws NullPointerException. writeToParcel never writes null there because those properties
     * are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(zip)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderPerson> {
        override fun createFromParcel(parcel: Parcel): OrderPerson = OrderPerson(parcel)

        override fun newArray(size: Int): Array<OrderPerson?> = arrayOfNulls(size)
    }
}

/*
 * Lists the kinds of input a payment field can be, each with its JSON value, and parcels a
 * constant by its enum name rather than that value.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

enum class PaymentFieldType(val value: String) : Parcelable {
    INPUT("input");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFieldType> = object : Parcelable.Creator<PaymentFieldType> {
            // valueOf throws IllegalArgumentException for a string that names no constant, and the
            // !! throws on a null read.
            override fun createFromParcel(parcel: Parcel) = PaymentFieldType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PaymentFieldType?> = arrayOfNulls(size)
        }
    }
}

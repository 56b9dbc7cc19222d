/*
 * Holds one payment field's options, the value of the chosen option, the groups and the
 * isHtgPayments flag, and carries them across a Parcel. The constructor requires that a non-null
 * chosen value names one of the options, so both JSON parsing and unparcelling must supply a
 * matching pair. writeToParcel and CREATOR.createFromParcel share one layout: two strings, a count
 * followed by each option, a count followed by each group, and the flag as an int.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentDetails(
    val fieldName: String,
    val activeOptionValue: String?,
    val options: List<PaymentOption>,
    val groups: List<ApiGroup>,
    val isHtgPayments: Boolean,
) : Parcelable {
    init {
        if (activeOptionValue != null) {
            // Throws IllegalArgumentException when no option carries the active value; a null
            // value skips the check entirely.
            require(options.any { it.value == activeOptionValue })
        }
    }

    override fun toString(): String =
        "JmPaymentDetails(" +
            "fieldName=$fieldName, " +
            "activeOptionValue=$activeOptionValue, " +
            "options=$options, " +
            "groups=$groups, " +
            "isHtgPayments=$isHtgPayments)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldName)
        dest.writeString(activeOptionValue)
        dest.writeInt(options.size)
        options.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(groups.size)
        groups.forEach { it.writeToParcel(dest, flags) }
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isHtgPayments) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; a null fieldName throws
         * NullPointerException through the !!.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDetails = PaymentDetails(
            parcel.readString()!!,
            parcel.readString(),
            List(parcel.readInt()) { PaymentOption.createFromParcel(parcel) },
            List(parcel.readInt()) { ApiGroup.createFromParcel(parcel) },
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<PaymentDetails?> = arrayOfNulls(size)
    }
}

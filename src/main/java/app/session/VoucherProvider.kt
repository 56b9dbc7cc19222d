/*
 * Lists the voucher providers, each with the string used as its database key. They are made
 * Parcelable by writing the constant's name, not that key.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable

enum class VoucherProvider(
    val value: String
) : Parcelable {
    KOMOOT(value = "komoot");

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherProvider> = ValueCreator()
        /**
         * Matches on the stored value string, not the constant name, so "komoot" finds KOMOOT and
         * an unknown string gives null.
         */
        fun fromValue(string: String): VoucherProvider? {
            return entries.firstOrNull { entry -> entry.value == string }
        }
    }

    class ValueCreator : Parcelable.Creator<VoucherProvider> {
        override fun createFromParcel(parcel: Parcel): VoucherProvider {
            // Reads back the constant name written by writeToParcel, so the two must stay paired.
            // A null or unknown name throws.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VoucherProvider?> {
            return arrayOfNulls(size)
        }
    }
}

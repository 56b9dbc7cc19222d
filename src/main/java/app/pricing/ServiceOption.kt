/*
 * Describes one choice inside an OptionSelection, with an optional price and details, and copies
 * it across an Android Parcel by hand. The layout is id, label, a price marker with an inline
 * price when present, then details, and it must stay the same on both the write and read sides.
 * OptionSelection places these records one after another, so a layout mismatch also spoils every
 * later option.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable
import legal.policy.PolicyContent

data class ServiceOption(
    val id: String,
    val label: String,
    val price: LabeledPrice?,
    val details: PolicyContent?,
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ServiceOption> = object : Parcelable.Creator<ServiceOption> {
            override fun createFromParcel(parcel: Parcel): ServiceOption {
                // Reads in write order; a marker of 0 leaves price null and reads nothing more for
                // it.
                return ServiceOption(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    price = if (parcel.readInt() == 0) null  else LabeledPrice.CREATOR.createFromParcel(parcel),
                    details = parcel.readParcelable<PolicyContent?>(ServiceOption::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<ServiceOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "JmBookableServiceOption(id=$id, label=$label, price=$price, details=$details)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        // The price is written inline after a 1 marker, matching the direct CREATOR call on the
        // read side.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        // details may be null; writeParcelable records that itself, so no marker precedes it.
        parcel.writeParcelable(details, flags)
    }
}

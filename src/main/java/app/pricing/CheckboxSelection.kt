/*
 * Describes one bookable service line that is switched on or off, with an optional price and
 * details, and copies it across an Android Parcel by hand. The field order id, label, price,
 * details, selected must stay the same in writeToParcel and CREATOR.createFromParcel.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable
import legal.policy.PolicyContent

data class CheckboxSelection(
    val id: String,
    val label: String,
    val price: LabeledPrice?,
    val details: PolicyContent?,
    val selected: Boolean,
) : ServiceSelection() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CheckboxSelection> = object : Parcelable.Creator<CheckboxSelection> {
            override fun createFromParcel(parcel: Parcel): CheckboxSelection {
                // Reads mirror the write order exactly; the price marker decides whether a
                // LabeledPrice follows in the parcel.
                return CheckboxSelection(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    price = if (parcel.readInt() == 0) null else LabeledPrice.CREATOR.createFromParcel(parcel),
                    details = parcel.readParcelable<PolicyContent?>(CheckboxSelection::class.java.classLoader),
                    selected = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CheckboxSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "JmBookableServiceCheckboxSelection(id=$id, label=$label, price=$price, details=$details, " +
            "selected=$selected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        // Writes marker 0 for no price; writes 1 followed by the price's own fields when present.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(details, flags)
        // The Boolean goes out as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }
}

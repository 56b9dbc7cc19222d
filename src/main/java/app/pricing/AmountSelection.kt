/*
 * Describes one bookable service line where a quantity is picked, bounded by optional default and
 * maximum amounts, and copies it across an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: id, label, price, details, defaultAmount,
 * maxAmount, unit, actionName. A change to one side needs the same change to the other, or every
 * later field is read from the wrong bytes.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable
import legal.policy.PolicyContent

data class AmountSelection(
    val id: String,
    val label: String,
    val price: LabeledPrice?,
    val details: PolicyContent?,
    val defaultAmount: Int?,
    val maxAmount: Int?,
    val unit: String?,
    val actionName: String?,
) : ServiceSelection() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AmountSelection> = object : Parcelable.Creator<AmountSelection> {
            override fun createFromParcel(parcel: Parcel): AmountSelection {
                // The reads run in the exact order writeToParcel wrote them; id and label use !!
                // because they were written from non-null fields.
                return AmountSelection(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    price = if (parcel.readInt() == 0) null else LabeledPrice.CREATOR.createFromParcel(parcel),
                    details = parcel.readParcelable<PolicyContent?>(AmountSelection::class.java.classLoader),
                    defaultAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maxAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    unit = parcel.readString(),
                    actionName = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AmountSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Overrides the data-class default so the text begins with its own fixed prefix.
     */
    override fun toString(): String {
        return "JmBookableServiceAmountSelection(id=$id, label=$label, price=$price, details=$details, " +
            "defaultAmount=$defaultAmount, maxAmount=$maxAmount, unit=$unit, actionName=$actionName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        // The 0/1 marker lets the reader tell a missing price from a present one; the price itself
        // is written inline, so the reader calls LabeledPrice.CREATOR directly.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class and handles null itself, so details needs no marker
        // and is read back with readParcelable.
        parcel.writeParcelable(details, flags)
        // A nullable Int costs one or two ints: null writes just 0, while 5 writes 1 then 5, and
        // the reader takes the second int only when the marker is non-zero.
        if (defaultAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultAmount)
        }
        if (maxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAmount)
        }
        parcel.writeString(unit)
        parcel.writeString(actionName)
    }
}

/*
 * Carries a label, a currency code and three optional Double amounts, and moves them through an
 * Android Parcel. The Parcel constructor reads values in the same order writeToParcel writes them:
 * label, raw, rawInEur, currencyCode, rawWithoutBasketItems. CREATOR gives the framework both
 * directions.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable

data class LabeledPrice(
    val label: String,
    val raw: Double?,
    val rawInEur: Double?,
    val currencyCode: String,
    val rawWithoutBasketItems: Double?
): Parcelable {

    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * Writes the five fields in a fixed order. For raw = 12.5 the stream holds the label, then 1,
     * then 12.5. A null raw leaves only 0 and no double, so the reader skips its readDouble.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if(raw == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(raw)
        }
        if(rawInEur == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(rawInEur)
        }
        parcel.writeString(currencyCode)
        if(rawWithoutBasketItems == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(rawWithoutBasketItems)
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "JmPrice(label=" + label + ", raw=" + raw + ", rawInEur=" + rawInEur + ", currencyCode=" + currencyCode +
                ", rawWithoutBasketItems=" + rawWithoutBasketItems + ")"
    }

    /**
     * The framework finds this static CREATOR to rebuild instances. createFromParcel defers to the
     * Parcel constructor, and newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LabeledPrice> {
        override fun createFromParcel(parcel: Parcel): LabeledPrice {
            return LabeledPrice(parcel)
        }

        override fun newArray(size: Int): Array<LabeledPrice?> {
            return arrayOfNulls(size)
        }
    }
}

package app.filter.sort

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of the sort filter: the label shown and the value sent as the sort parameter.
 */
data class SortTypeOption(
    val label: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Label first, then value; the creator reads them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortTypeOption> = object : Parcelable.Creator<SortTypeOption> {
            override fun createFromParcel(parcel: Parcel): SortTypeOption =
                SortTypeOption(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<SortTypeOption?> = arrayOfNulls(size)
        }
    }
}

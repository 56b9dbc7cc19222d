/*
 * A two-valued flag that renders as its numeric code but is parceled by constant name, which
 * FullPriceStateCreator turns back into a constant with valueOf.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable

enum class FullPriceState(private val code: Int) : Parcelable {
    DISABLED(0),
    ENABLED(1);

    override fun describeContents() = 0

    /**
     * Search parameter values use this, so ENABLED becomes "1", not "ENABLED".
     */
    override fun toString() = code.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullPriceState> = FullPriceStateCreator()
    }

    class FullPriceStateCreator : Parcelable.Creator<FullPriceState> {
        /**
         * Throws if the parcel holds null or a name that matches no constant, since neither !! nor
         * valueOf falls back.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FullPriceState>(size)
    }
}

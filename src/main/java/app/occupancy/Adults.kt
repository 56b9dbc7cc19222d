package app.occupancy

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

/**
 * Search parameter carrying an adult count, exposed as its decimal string, so 2 gives "2". It
 * parcels as a single int, read back by the nested creator. The descriptor pairs the "adults" key
 * with the SINGLE type and DurationOptions.
 */
class Adults(private val count: Int) : SearchParameterBase() {
    /**
     * Builds a new descriptor on each read.
     */
    override val descriptor: SearchParameterDescriptor get() {
        return createDescriptor()
    }

    override val value: String get() = count.toString()

    override fun describeContents(): Int = 0

    /**
     * Must stay symmetric with createFromParcel: one int written, one int read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
    }

    companion object {
        fun createDescriptor(): SearchParameterDescriptor =
            SearchParameterDescriptor(
                KEY_ADULTS,
                SearchParameterType.SINGLE,
                DurationOptions
            )

        @JvmField
        val CREATOR: Parcelable.Creator<Adults> = AdultsCreator()

        private const val KEY_ADULTS = "adults"
    }

    class AdultsCreator : Parcelable.Creator<Adults> {
        override fun createFromParcel(parcel: Parcel) = Adults(parcel.readInt())

        override fun newArray(size: Int): Array<Adults?> = arrayOfNulls(size)
    }
}

package app.occupancy

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

/**
 * Search parameter carrying a person count, exposed as its decimal string, so 3 gives "3". The
 * count parcels as one int and the nested creator rebuilds it. Its descriptor pairs the "persons"
 * key with SINGLE and DurationOptions.
 */
class Persons(private val count: Int) : SearchParameterBase() {
    /**
     * Returns a freshly built descriptor each time.
     */
    override val descriptor: SearchParameterDescriptor get() {
        return createDescriptor()
    }

    override val value: String get() = count.toString()

    override fun describeContents(): Int = 0

    /**
     * Writes only the count, matching the single readInt in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
    }

    companion object {
        fun createDescriptor(): SearchParameterDescriptor =
            SearchParameterDescriptor(
                KEY_PERSONS,
                SearchParameterType.SINGLE,
                DurationOptions
            )

        @JvmField
        val CREATOR: Parcelable.Creator<Persons> = PersonsCreator()

        private const val KEY_PERSONS = "persons"
    }

    class PersonsCreator : Parcelable.Creator<Persons> {
        override fun createFromParcel(parcel: Parcel) = Persons(parcel.readInt())

        override fun newArray(size: Int): Array<Persons?> = arrayOfNulls(size)
    }
}

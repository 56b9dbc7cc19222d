/*
 * Wraps one integer as a search parameter keyed "childrenAges" and typed as a collection, and
 * parcels it as just that integer. The descriptor is rebuilt by createDescriptor on every access,
 * and value is the integer as decimal text, so 4 becomes "4".
 */
package app.children

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class ChildAgeValue(private val count: Int) : SearchParameterBase() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildAgeValue> = object : Parcelable.Creator<ChildAgeValue> {
            override fun createFromParcel(parcel: Parcel): ChildAgeValue {
                // Reads the single int that writeToParcel writes, so both sides must keep to
                // exactly one field.
                return ChildAgeValue(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ChildAgeValue?> {
                return arrayOfNulls(size)
            }
        }

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor("childrenAges", SearchParameterType.COLLECTION, DurationOptions)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
    }

    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

    override val value: String get() = count.toString()
}

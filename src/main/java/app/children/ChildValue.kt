/*
 * Wraps a children count as a single-valued search parameter keyed "children", parcelled as one
 * int. The descriptor is rebuilt on every access, and value renders the count as decimal text, so
 * 2 becomes "2".
 */
package app.children

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class ChildValue(private val count: Int) : SearchParameterBase() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildValue> = object : Parcelable.Creator<ChildValue> {
            override fun createFromParcel(parcel: Parcel): ChildValue {
                return ChildValue(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ChildValue?> {
                return arrayOfNulls(size)
            }
        }

        fun createDescriptor(): SearchParameterDescriptor {
            // Uses the same DurationOptions as ChildAgeValue, but is typed SINGLE rather than
            // COLLECTION and keyed "children" rather than "childrenAges".
            return SearchParameterDescriptor("children", SearchParameterType.SINGLE, DurationOptions)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
    }

    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

    override val value: String get() = count.toString()
}

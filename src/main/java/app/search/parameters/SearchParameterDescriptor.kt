/*
 * Identifies a search parameter by name and type, and carries the validator the builder checks
 * values against. Equality ignores the validator, and the hash uses only the name, which stays
 * consistent because equal descriptors always share a name. It is parcelled as name, then type,
 * then validator, and CREATOR reads those three in the same order.
 */
package app.search.parameters

import android.os.Parcel
import android.os.Parcelable
import app.extensions.SearchPattern
import search.validation.SuccessValidator

class SearchParameterDescriptor internal constructor(
    val name: String,
    val type: SearchParameterType,
    val validator: SearchPattern = SuccessValidator
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (other !is SearchParameterDescriptor) return false
        return name == other.name && type == other.type
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "SearchParameterDescriptor(name=$name, type=$type, validator=$validator)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        type.writeToParcel(parcel, flags)
        parcel.writeParcelable(validator, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchParameterDescriptor> {

            override fun createFromParcel(parcel: Parcel): SearchParameterDescriptor {
                // Each read asserts non-null, so a parcel missing the name or validator throws
                // instead of producing a partial descriptor.
                return SearchParameterDescriptor(
                    parcel.readString()!!,
                    SearchParameterType.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<SearchPattern>(SearchParameterDescriptor::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<SearchParameterDescriptor?> {
                return arrayOfNulls(size)
            }
        }
    }
}

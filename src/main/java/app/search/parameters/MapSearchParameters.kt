/*
 * Holds built parameters as a map from descriptor to its string values, and exposes them as Item
 * objects created on demand. The all list flattens every descriptor's values in map iteration
 * order, and equality compares those flattened lists, so order matters. Parcelling writes the
 * entry count, then each descriptor followed by its value list, and CREATOR reads them back in the
 * same sequence.
 */
package app.search.parameters

import android.os.Parcel
import android.os.Parcelable

internal class MapSearchParameters(
    private val values: Map<SearchParameterDescriptor, List<String>>
) : SearchParameters {

    override val all: List<Item>
        get() {
            val all = mutableListOf<Item>()
            // Example: {d1: [a, b], d2: [c]} yields [d1=a, d1=b, d2=c].
            values.forEach { (descriptor, values) ->
                values.forEach { value ->
                    all.add(SearchParameterValue(descriptor, value))
                }
            }
            return all
        }

    override fun equals(other: Any?): Boolean {
        return other is SearchParameters && other.all == this.all
    }

    override fun hashCode(): Int {
        return values.hashCode()
    }

    override fun isEmpty(): Boolean = values.isEmpty()

    /**
     * Wraps each stored string with its descriptor; a descriptor with no entry gives an empty
     * list, which the interface defaults use for contains and getValuesOrNull.
     */
    override fun getValues(descriptor: SearchParameterDescriptor): List<Item> {
        return values[descriptor]?.map { value ->
            SearchParameterValue(descriptor, value)
        } ?: emptyList()
    }

    override fun toString(): String {
        return "SearchParameters $all"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(values.size)
        values.forEach { (descriptor, values) ->
            descriptor.writeToParcel(parcel, flags)
            parcel.writeStringList(values)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapSearchParameters> {

            override fun createFromParcel(parcel: Parcel): MapSearchParameters {
                val size = parcel.readInt()
                val values = mutableMapOf<SearchParameterDescriptor, List<String>>()
                for (i in 0 until size) {
                    val descriptor = SearchParameterDescriptor.CREATOR.createFromParcel(parcel)
                    // Reads the list that writeToParcel wrote right after this descriptor; the
                    // non-null assertion throws if no list is there.
                    values[descriptor] = parcel.createStringArrayList()!!
                }
                return MapSearchParameters(values)
            }

            override fun newArray(size: Int): Array<MapSearchParameters?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a default length plus lengths keyed by string, with hand-written Parcelable code.
 * writeToParcel writes the default, then the map size, then each key and value in iteration order.
 * CREATOR reads them back in that same sequence into a LinkedHashMap, so entry order survives the
 * round trip.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable

data class ClickIdLengthCollection(
    val defaultLength: Int,
    val providerLengths: Map<String, Int>
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<ClickIdLengthCollection> = object : Parcelable.Creator<ClickIdLengthCollection> {
            override fun createFromParcel(parcel: Parcel) = ClickIdLengthCollection(
                defaultLength = parcel.readInt(),
                providerLengths = run {
                    val size = parcel.readInt()
                    // The size read just before is the number of key/value pairs that follow, and
                    // it also serves as the map's initial capacity.
                    val result = LinkedHashMap<String, Int>(size)
                    for (i in 0 until size) {
                        // Keys are written from a Map<String, Int>, so each key is a non-null
                        // String by type.
                        val key = parcel.readString()!!
                        val value = parcel.readInt()
                        result[key] = value
                    }
                    result
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ClickIdLengthCollection?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Changing what or in which order this writes also requires the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(defaultLength)
            writeInt(providerLengths.size)
            providerLengths.forEach {
                writeString(it.key)
                writeInt(it.value)
            }
        }
    }
}

/*
 * Parcelable wrapper for the location list, written as a count followed by each Location and
 * rebuilt by CREATOR in the same order.
 */
package app.evnetia

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class EvneTiaResult(val locations: List<Location>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many entries follow; two locations write 2
        // and then two Location records.
        out.writeInt(locations.size)
        locations.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EvneTiaResult> {
            override fun createFromParcel(parcel: Parcel): EvneTiaResult {
                val size = parcel.readInt()
                val locations = ArrayList<Location>(size)
                repeat(size) {
                    // Each read consumes the next record in sequence, so the order must match
                    // writeToParcel.
                    locations += Location.CREATOR.createFromParcel(parcel)
                }
                return EvneTiaResult(locations)
            }

            override fun newArray(size: Int): Array<EvneTiaResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

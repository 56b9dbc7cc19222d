/*
 * Enum of the two measure kinds with their string values, parcelled by enum name.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable

enum class MeasureType(
    val value: String,
) : Parcelable {
    DISTANCE("distance"),
    TIME("time"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes name rather than value, so TIME is parcelled as "TIME", not "time".
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeasureType> = MeasureTypeCreator()
    }

    class MeasureTypeCreator : Parcelable.Creator<MeasureType> {
        /**
         * valueOf throws for an unknown name, and the !! throws when the string read is null.
         */
        override fun createFromParcel(parcel: Parcel) = MeasureType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MeasureType?> = arrayOfNulls(size)
    }
}

/*
 * Pairs a display label with an integer age value and makes the pair Parcelable, so options can
 * travel between Android components inside filter details.
 */
package app.children

import android.os.Parcel
import android.os.Parcelable

data class ChildAgeOption(
    val label: String,
    val value: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildAgeOption> {
            override fun createFromParcel(parcel: Parcel): ChildAgeOption {
                return ChildAgeOption(parcel)
            }

            override fun newArray(size: Int): Array<ChildAgeOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(value)
    }

    /**
     * Reads label then value, the order writeToParcel uses; a null label in the parcel throws at
     * the non-null assertion.
     */
    protected constructor(input: Parcel) : this(
        label = input.readString()!!,
        value = input.readInt(),
    )
}

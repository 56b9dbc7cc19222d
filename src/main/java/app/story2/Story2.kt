/*
 * Holds a story id and a mixed list of Parcelable elements. writeParcelable records each element's
 * class, so createFromParcel can rebuild the mixed types using Story2's class loader.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable

public data class Story2(
    val id: String,
    val elements: List<Parcelable>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The count comes before the elements so that List(n) on the read side reads back exactly
        // n elements.
        parcel.writeInt(elements.size)
        elements.forEach { element ->
            parcel.writeParcelable(element, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overrides the data-class form, so the output reads Story(id=..., elements=[...]).
     */
    override fun toString(): String {
        return "Story(id=$id, elements=$elements)"
    }

    public companion object CREATOR : Parcelable.Creator<Story2> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Story2 {
            return Story2(
                id = checkNotNull(parcel.readString()),
                // Elements are taken as read, without a null check
                elements = List(parcel.readInt()) {
                    // Story2's class loader must be able to load every element class written
                    // above.
                    parcel.readParcelable<Parcelable>(Story2::class.java.classLoader)
                } as List<Parcelable>,
            )
        }

        override fun newArray(size: Int): Array<Story2?> {
            return arrayOfNulls(size)
        }
    }
}

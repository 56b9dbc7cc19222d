/*
 * Enumerates the two intro choices. Each is parceled by its constant name and rebuilt from that
 * name by valueOf.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable

enum class IntroType(private val value: String) : Parcelable {

    //
    // Values
    //

    CAN_BRING_DOG("intro_can_bring_dog"),
    HOW_MANY_BEDS("intro_how_many_beds"),

    ;

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant stops older parcels from reading back.
        out.writeString(name)
    }

    //
    // Companion
    //

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroType> = IntroTypeCreator()

        private class IntroTypeCreator : Parcelable.Creator<IntroType> {
            override fun createFromParcel(parcel: Parcel): IntroType {
                // Null or unknown names throw IllegalArgumentException from requireNotNull or
                // valueOf.
                return valueOf(requireNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<IntroType?> {
                return arrayOfNulls(size)
            }
        }
    }
}

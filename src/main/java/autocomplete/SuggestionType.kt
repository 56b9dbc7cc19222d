/*
 * Lists the suggestion kinds with the lowercase strings used in JSON, and makes each kind
 * Parcelable by its enum name.
 */
package autocomplete

import android.os.Parcel
import android.os.Parcelable

/**
 * value is the JSON string that mapSuggestionType matches; it is separate from name, which
 * parceling uses.
 */
enum class SuggestionType(val value: String) : Parcelable {
    POI("poi"),
    HOTEL("hotel"),
    DESTINATION("destination");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionType> = SuggestionTypeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class SuggestionTypeCreator : Parcelable.Creator<SuggestionType> {
        override fun createFromParcel(parcel: Parcel): SuggestionType {
            // valueOf expects the constant name, e.g. "HOTEL". A null string fails at !!, and an
            // unknown name makes valueOf throw.
            return SuggestionType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SuggestionType?> {
            return arrayOfNulls(size)
        }
    }
}

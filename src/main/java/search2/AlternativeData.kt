/*
 * Holds one search alternative: its name, an active flag, the search parameters to run it, HTML
 * heading texts, labelled specifics and two state strings. toAlternativeData builds it from JSON.
 * Parcelling is written by hand: writeToParcel and CREATOR handle the fields in one fixed order,
 * storing the flag as an int and the specifics as a count followed by each entry. equals, hashCode
 * and toString cover all nine fields.
 */
package search2

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import app.search.parameters.SearchParameters

class AlternativeData(
    val isActive: Boolean,
    val name: AlternativeName,
    val searchParameters: SearchParameters,
    val headingHtml: String,
    val subheadingHtml: String,
    val altSubheadingHtml: String,
    val specifics: List<AlternativeSpecific>,
    val originalState: String,
    val alternativeState: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AlternativeData> {
        /**
         * Reads fields in writeToParcel's order. A null string or a null SearchParameters hits !!
         * and throws, so the writer must have stored every value.
         */
        override fun createFromParcel(parcel: Parcel) = AlternativeData(
            parcel.readInt() != 0,
            AlternativeName.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<SearchParameters>(AlternativeData::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<AlternativeSpecific>().also { list ->
                repeat(parcel.readInt()) {
                    // parcelableCreator from kotlinx.parcelize fetches the creator for
                    // AlternativeSpecific by type. Each entry must have been written by its own
                    // writeToParcel, as the loop in writeToParcel does.
                    list.add(parcelableCreator<AlternativeSpecific>().createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AlternativeData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlternativeData) return false

        if (isActive != other.isActive) return false
        if (name != other.name) return false
        if (searchParameters != other.searchParameters) return false
        if (headingHtml != other.headingHtml) return false
        if (subheadingHtml != other.subheadingHtml) return false
        if (altSubheadingHtml != other.altSubheadingHtml) return false
        if (specifics != other.specifics) return false
        if (originalState != other.originalState) return false
        if (alternativeState != other.alternativeState) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the usual 31 multiplier, so objects
     * that are equal also hash alike. Any change to the field list must update both methods.
     */
    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + searchParameters.hashCode()
        result = 31 * result + headingHtml.hashCode()
        result = 31 * result + subheadingHtml.hashCode()
        result = 31 * result + altSubheadingHtml.hashCode()
        result = 31 * result + specifics.hashCode()
        result = 31 * result + originalState.hashCode()
        result = 31 * result + alternativeState.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlternativeData(" +
                "isActive=$isActive, " +
                "name=$name, " +
                "searchParameters=$searchParameters, " +
                "headingHtml=$headingHtml, " +
                "subheadingHtml=$subheadingHtml, " +
                "altSubheadingHtml=$altSubheadingHtml, " +
                "specifics=$specifics, " +
                "originalState=$originalState, " +
                "alternativeState=$alternativeState" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isActive) 1 else 0)
        name.writeToParcel(out, flags)
        out.writeParcelable(searchParameters, flags)
        out.writeString(headingHtml)
        out.writeString(subheadingHtml)
        out.writeString(altSubheadingHtml)
        out.writeInt(specifics.size)
        specifics.forEach { it.writeToParcel(out, flags) }
        out.writeString(originalState)
        out.writeString(alternativeState)
    }
}

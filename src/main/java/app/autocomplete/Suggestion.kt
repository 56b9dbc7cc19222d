/*
 * Holds one autocomplete suggestion as a Parcelable value. writeToParcel writes the fields in a
 * fixed order and SuggestionCreator reads them back in that same order, so any field change must
 * be made in both places together.
 */
package app.autocomplete

import android.os.Parcel
import android.os.Parcelable
import app.data2.Paragraph
import app.search.parameters.SearchParameters
import autocomplete.SuggestionType

data class Suggestion(
    val title: Paragraph,
    val fullTitle: String?,
    val shortTitle: String?,
    val subtitle: String,
    val locationId: String,
    val searchParameters: SearchParameters,
    val type: SuggestionType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, because Parcel
     * fields carry no names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        title.writeToParcel(out, flags)
        out.writeString(fullTitle)
        out.writeString(shortTitle)
        out.writeString(subtitle)
        out.writeString(locationId)
        out.writeParcelable(searchParameters, flags)
        type.writeToParcel(out, flags)
    }

    class SuggestionCreator : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            // subtitle, locationId and searchParameters are asserted with !!, so a parcel holding
            // null for any of them throws here.
            return Suggestion(
                title = Paragraph.CREATOR.createFromParcel(parcel),
                fullTitle = parcel.readString(),
                shortTitle = parcel.readString(),
                subtitle = parcel.readString()!!,
                locationId = parcel.readString()!!,
                searchParameters = parcel.readParcelable(Suggestion::class.java.classLoader)!!,
                type = SuggestionType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = SuggestionCreator()
    }
}

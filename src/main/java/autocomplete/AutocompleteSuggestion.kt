/*
 * Describes a single autocomplete suggestion: plain and paragraph-parsed titles, a trail, the
 * search parameters it leads to, and its type. equals and hashCode compare it by value over all
 * eight fields. It is also Parcelable, and writeToParcel and AutocompleteSuggestionCreator share
 * one fixed field order. AutocompleteResult writes and reads these suggestions inline, so any
 * change to that order also changes the layout of the enclosing result's parcel.
 */
package autocomplete

import android.os.Parcel
import android.os.Parcelable
import app.data2.Paragraph
import app.search.parameters.SearchParameters

class AutocompleteSuggestion(
        val id: String?,
        val shortTitle: String?,
        val shortParagraphTitle: Paragraph?,
        val fullTitle: String?,
        val paragraphTitle: Paragraph,
        val trail: String?,
        val searchParameters: SearchParameters,
        val type: SuggestionType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteSuggestion> = AutocompleteSuggestionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompleteSuggestion) return false

        if (id != other.id) return false
        if (shortTitle != other.shortTitle) return false
        if (shortParagraphTitle != other.shortParagraphTitle) return false
        if (fullTitle != other.fullTitle) return false
        if (paragraphTitle != other.paragraphTitle) return false
        if (trail != other.trail) return false
        if (searchParameters != other.searchParameters) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Each nullable field contributes 0 when null, and each step multiplies by 31 before adding
     * the next field, so the order of fields affects the hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (shortTitle?.hashCode() ?: 0)
        result = 31 * result + (shortParagraphTitle?.hashCode() ?: 0)
        result = 31 * result + (fullTitle?.hashCode() ?: 0)
        result = 31 * result + paragraphTitle.hashCode()
        result = 31 * result + (trail?.hashCode() ?: 0)
        result = 31 * result + searchParameters.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutocompleteSuggestion(id=$id, shortTitle=$shortTitle, shortParagraphTitle=$shortParagraphTitle, fullTitle=$fullTitle, paragraphTitle=$paragraphTitle, trail=$trail, searchParameters=$searchParameters, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shortTitle)
        // A 0 or 1 marker precedes the optional short paragraph title so the creator can tell
        // whether a Paragraph follows. paragraphTitle needs no marker because it is never null.
        if (shortParagraphTitle == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            shortParagraphTitle.writeToParcel(parcel, flags)
        }
        parcel.writeString(fullTitle)
        paragraphTitle.writeToParcel(parcel, flags)
        parcel.writeString(trail)
        // writeParcelable records the class of searchParameters, so reading it back needs a class
        // loader that can see that class.
        parcel.writeParcelable(searchParameters, flags)
        // The type is written by its enum name, not by its JSON value.
        type.writeToParcel(parcel, flags)
    }

    class AutocompleteSuggestionCreator : Parcelable.Creator<AutocompleteSuggestion> {
        override fun createFromParcel(parcel: Parcel): AutocompleteSuggestion {
            // Kotlin evaluates constructor arguments left to right, so the reads below follow
            // exactly the order writeToParcel used.
            return AutocompleteSuggestion(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Paragraph.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    Paragraph.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readParcelable(AutocompleteSuggestion::class.java.classLoader),
                    SuggestionType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AutocompleteSuggestion?> {
            return arrayOfNulls(size)
        }
    }
}

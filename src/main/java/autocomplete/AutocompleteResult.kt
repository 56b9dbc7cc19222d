/*
 * Holds the parsed autocomplete suggestions together with the offer flag and response id, and lets
 * them cross Android Parcel boundaries. writeToParcel and AutocompleteResultCreator must stay in
 * step: a count, each suggestion written inline, the flag as an int, then the id. equals and
 * hashCode compare by value over all three fields.
 */
package autocomplete

import android.os.Parcel
import android.os.Parcelable

class AutocompleteResult(
        val autocompleteSuggestions: List<AutocompleteSuggestion>,
        val isOfferId: Boolean,
        val responseId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteResult> = AutocompleteResultCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompleteResult) return false

        if (autocompleteSuggestions != other.autocompleteSuggestions) return false
        if (isOfferId != other.isOfferId) return false
        if (responseId != other.responseId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autocompleteSuggestions.hashCode()
        result = 31 * result + isOfferId.hashCode()
        result = 31 * result + (responseId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutocompleteResult(autocompleteSuggestions=$autocompleteSuggestions, isOfferId=$isOfferId, responseId=$responseId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the creator knows how many suggestions to read back. Suggestions
        // are written directly rather than through writeParcelable, so no class name precedes each
        // one.
        parcel.writeInt(autocompleteSuggestions.size)
        for (v in autocompleteSuggestions) {
            v.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as 1 or 0, and on reading any non-zero value counts as true.
        parcel.writeInt(if (isOfferId) 1 else 0)
        parcel.writeString(responseId)
    }

    class AutocompleteResultCreator : Parcelable.Creator<AutocompleteResult> {
        override fun createFromParcel(parcel: Parcel): AutocompleteResult {
            val size = parcel.readInt()
            // The list is pre-sized to the count just read, so it does not grow while the
            // suggestions are added.
            val autocompleteSuggestions = ArrayList<AutocompleteSuggestion>(size)
            repeat(size) {
                autocompleteSuggestions.add(
                        AutocompleteSuggestion.Companion.CREATOR.createFromParcel(parcel)
                )
            }
            val offerId = parcel.readInt() != 0
            // responseId may be null; readString restores the null that writeString recorded.
            val responseId = parcel.readString()
            return AutocompleteResult(autocompleteSuggestions, offerId, responseId)
        }

        override fun newArray(size: Int): Array<AutocompleteResult?> {
            return arrayOfNulls(size)
        }
    }
}

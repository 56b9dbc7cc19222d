/*
 * Holds the calendar screen's result keys and the Arguments that a route carries, flattened into a
 * Parcel and rebuilt from it. writeToParcel writes six values in a fixed order, and
 * ArgumentsCreator reads them back in that same order, so the two must change together. Enums
 * cross the Parcel as constant names and booleans as 1 or 0 ints.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.search.SearchParams
import search.result.ResultRequest

interface CalendarResultArgs : RouteFactory<CalendarResultArgs.Arguments> {
    /**
     * Each constant has its own value string, but the parcel stores the constant name, so SERP_MAP
     * travels as SERP_MAP, and renaming a constant breaks reading it back.
     */
    enum class CalendarResultKey(override val value: String) : ResultRequest.ResultKey {
        NEW_SEARCH("calendar_result_new_search"),
        SERP("calendar_result_serp"),
        SERP_MAP("calendar_result_serp_map"),
        WISHLIST("calendar_result_wishlist"),
        CONTACT("calendar_result_contact")
    }

    data class Arguments(
        val searchParams: SearchParams,
        val calendarResultKey: CalendarResultKey,
        val searchOrigin: SearchOrigin = SearchOrigin.UNKNOWN,
        val isSingleDateOnly: Boolean = false,
        val isFlexibleDatesSelectionEnabled: Boolean = true,
        val isNewSearch: Boolean = false,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(searchParams, flags)
            parcel.writeString(calendarResultKey.name)
            parcel.writeString(searchOrigin.name)
            // For example, isSingleDateOnly true, isFlexibleDatesSelectionEnabled false and
            // isNewSearch true write 1, 0, 1 after the two name strings, and the creator turns
            // each back into a boolean with != 0.
            parcel.writeInt(if (isSingleDateOnly) 1 else 0)
            parcel.writeInt(if (isFlexibleDatesSelectionEnabled) 1 else 0)
            parcel.writeInt(if (isNewSearch) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator() : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel) = Arguments(
                searchParams = parcel.readParcelable(Arguments::class.java.classLoader)!!,
                calendarResultKey = CalendarResultKey.valueOf(parcel.readString()!!),
                searchOrigin = SearchOrigin.valueOf(parcel.readString()!!),
                isSingleDateOnly = parcel.readInt() != 0,
                isFlexibleDatesSelectionEnabled = parcel.readInt() != 0,
                isNewSearch = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}

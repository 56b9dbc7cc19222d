/*
 * Parcelable arguments for a search filters route: search parameters, optional filters, the search
 * origin, a new-search flag and a result key. Both enums travel as constant names and the flag as
 * an int, and the five slots are read in exactly the order writeToParcel writes them.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchParams

interface SearchFiltersNavigation : RouteFactory<SearchFiltersNavigation.FiltersArgs> {

    data class FiltersArgs(
        val searchParams: SearchParams,
        val filtersDetails: Filters?,
        val searchOrigin: SearchOrigin,
        val isNewSearch: Boolean = false,
        val resultKey: GuestsResultArgs.GuestsResultKey
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FiltersArgs> = object : Parcelable.Creator<FiltersArgs> {
                override fun createFromParcel(parcel: Parcel) = FiltersArgs(
                    parcel.readParcelable<SearchParams>(FiltersArgs::class.java.classLoader)!!,
                    parcel.readParcelable<Filters>(FiltersArgs::class.java.classLoader),
                    SearchOrigin.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    GuestsResultArgs.GuestsResultKey.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<FiltersArgs?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(searchParams, flags)
            dest.writeParcelable(filtersDetails, flags)
            dest.writeString(searchOrigin.name)
            // Writes 1 for true and 0 for false; the reader treats any non-zero int as true.
            dest.writeInt(if (isNewSearch) 1 else 0)
            dest.writeString(resultKey.name)
        }

        override fun describeContents() = 0
    }
}

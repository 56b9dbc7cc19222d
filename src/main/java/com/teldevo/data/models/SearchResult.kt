/*
 * A search response page that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two methods must change together. Analytics, legal
 * info and the destination list are written inline behind a 0/1 presence flag. Filters, inline
 * filters, summary and story go through writeParcelable instead. Booleans travel as ints, and each
 * list is preceded by its size.
 */
package com.teldevo.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldevo.data.models.search.LegalInfo
import com.teldevo.data.models.stories.Story
import annotations.RuntimeLabel as JsonPath

data class SearchResult(
    @SerializedName("analytics") val analytics: AnalyticsData?,
    @SerializedName("filters") val filters: Filters?,
    @SerializedName("inlineFilters") val inlineFilters: InlineFilters?,
    @SerializedName("isFirst") val isFirst: Boolean = false,
    @SerializedName("isLast") val isLast: Boolean = false,
    @JsonPath("legalInfo::ranking") val legalInfo: LegalInfo?,
    @SerializedName("locationPopularDestinations") val locationPopularDestinations: List<LocationDetails>?,
    @SerializedName("offers")
    val offers: List<Offer> = ArrayList(),
    @SerializedName("searchId") val searchId: String?,
    @SerializedName("summary") val summary: Summary?,
    @SerializedName("story") val story: Story?,
    @SerializedName("storyStatus") val storyStatus: Int = 0
) : Parcelable {

    /**
     * The order of the writes here is the layout that createFromParcel expects, so adding,
     * removing or reordering a field needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable inline values are prefixed with a presence flag
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name before the data and writes a null marker for a
        // null value, so these fields need no separate presence flag.
        parcel.writeParcelable(filters, flags)
        parcel.writeParcelable(inlineFilters, flags)
        // True is written as 1 and false as 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isFirst) 1 else 0)
        parcel.writeInt(if (isLast) 1 else 0)
        if (legalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            legalInfo.writeToParcel(parcel, flags)
        }
        if (locationPopularDestinations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list of two destinations is written as 1, 2, then each entry's own fields with no
            // class names.
            parcel.writeInt(locationPopularDestinations.size)
            for (details in locationPopularDestinations) {
                details.writeToParcel(parcel, flags)
            }
        }
        // Offers is non-null, so only a count comes before the entries, and an empty list writes
        // just 0.
        parcel.writeInt(offers.size)
        for (offer in offers) {
            parcel.writeParcelable(offer, flags)
        }
        parcel.writeString(searchId)
        parcel.writeParcelable(summary, flags)
        parcel.writeParcelable(story, flags)
        parcel.writeInt(storyStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SearchResult {
            // A presence flag of 0 means the value is null, and nothing more follows for that
            // field.
            val analytics = if (parcel.readInt() == 0) null else AnalyticsData.CREATOR.createFromParcel(parcel)
            val filters = parcel.readParcelable<Filters>(SearchResult::class.java.classLoader)
            val inlineFilters = parcel.readParcelable<InlineFilters>(SearchResult::class.java.classLoader)
            val isFirst = parcel.readInt() != 0
            val isLast = parcel.readInt() != 0
            // parcelableCreator returns the creator that Parcelize generates for LegalInfo.
            val legalInfo = if (parcel.readInt() == 0) null else parcelableCreator<LegalInfo>().createFromParcel(parcel)
            val locationPopularDestinations: ArrayList<LocationDetails>?
            if (parcel.readInt() == 0) {
                locationPopularDestinations = null
            } else {
                val destinationCount = parcel.readInt()
                // The list is created with room for the count read just before it, and the loop
                // then reads that many entries.
                locationPopularDestinations = ArrayList(destinationCount)
                for (index in 0 until destinationCount) {
                    locationPopularDestinations.add(LocationDetails.CREATOR.createFromParcel(parcel))
                }
            }
            val offerCount = parcel.readInt()
            val offers = ArrayList<Offer?>(offerCount)
            for (index in 0 until offerCount) {
                offers.add(parcel.readParcelable(SearchResult::class.java.classLoader))
            }
            // Named arguments are evaluated in the order they appear, so searchId, summary, story
            // and storyStatus are read here, after offers, matching the order they were written
            // in.
            return SearchResult(
                analytics = analytics,
                filters = filters,
                inlineFilters = inlineFilters,
                isFirst = isFirst,
                isLast = isLast,
                legalInfo = legalInfo,
                locationPopularDestinations = locationPopularDestinations,
                offers = offers as List<Offer>,
                searchId = parcel.readString(),
                summary = parcel.readParcelable(SearchResult::class.java.classLoader),
                story = parcel.readParcelable(SearchResult::class.java.classLoader),
                storyStatus = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchResult?> = arrayOfNulls(size)
    }
}

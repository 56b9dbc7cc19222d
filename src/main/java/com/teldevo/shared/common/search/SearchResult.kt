/*
 * Holds one search response, including offers, filters, story, legal and analytics data, with Gson
 * field names, and lets it cross Android Parcels. writeToParcel and Creator.createFromParcel must
 * stay in lockstep: fields are written and read in the same order. Most nullable nested objects
 * get a 0/1 presence int before their content, and lists get a size count followed by each
 * element. Adding, reordering or changing one step on only one side shifts every read after it.
 * AnalyticsSerialName is only an import alias for Gson's SerializedName.
 */
package com.teldevo.shared.common.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel
import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.StoryStatusCodes
import com.teldevo.shared.common.model.Summary
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.model.offers.Offer

data class SearchResult(

    @field:AnalyticsSerialName("analytics")
    val analytics: AnalyticsData?,

    @field:AnalyticsSerialName("filters")
    val filters: Filters?,

    @field:AnalyticsSerialName("inlineFilters")
    val inlineFilters: InlineFilters?,

    @field:AnalyticsSerialName("isFirst")
    val isFirst: Boolean = false,

    @field:AnalyticsSerialName("isLast")
    val isLast: Boolean = false,

    @field:RuntimeLabel("legalInfo::ranking")
    val legalInfo: LegalInfo?,

    @field:AnalyticsSerialName("locationPopularDestinations")
    val locationPopularDestinations: List<LocationDetails>?,

    @field:AnalyticsSerialName("offers")
    val offers: List<Offer> = mutableListOf(),

    @field:AnalyticsSerialName("searchId")
    val searchId: String?,

    @field:AnalyticsSerialName("summary")
    val summary: Summary?,

    @field:AnalyticsSerialName("story")
    val story: Story?,

    @field:AnalyticsSerialName("storyStatus")
    val storyStatus: StoryStatusCodes?
) : Parcelable {
    /**
     * Order is analytics, filters, inlineFilters, isFirst, isLast, legalInfo,
     * locationPopularDestinations, offers, searchId, summary, story, storyStatus. The Creator
     * reads the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (analytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
        if (filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            filters.writeToParcel(dest, flags)
        }
        // inlineFilters and summary go through writeParcelable, which records null and the
        // concrete class itself, so they get no presence flag. They are read back with
        // readParcelable and SearchResult's class loader.
        dest.writeParcelable(inlineFilters, flags)
        // Booleans are stored as 1 or 0 and read back as != 0.
        dest.writeInt(if (isFirst) 1 else 0)
        dest.writeInt(if (isLast) 1 else 0)
        if (legalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            legalInfo.writeToParcel(dest, flags)
        }
        // Writes a flag, then a count, then each element; for example, two destinations write 1, 2
        // and then two entries.
        if (locationPopularDestinations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val __dest = dest
            __dest.writeInt(locationPopularDestinations.size)
            locationPopularDestinations.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // offers is non-null, so only the count is written; an empty list writes 0 and reads back
        // as an empty ArrayList.
        val __dest = dest
        __dest.writeInt(offers.size)
        offers.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(searchId)
        dest.writeParcelable(summary, flags)
        if (story == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            story.writeToParcel(dest, flags)
        }
        if (storyStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, so the reading side's valueOf throws if that constant
            // does not exist there.
            dest.writeString(storyStatus.name)
        }
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SearchResult> {
        /**
         * Mirrors writeToParcel step by step; each readInt() == 0 check consumes the presence flag
         * written for that field.
         */
        override fun createFromParcel(parcel: Parcel): SearchResult {
            val analytics = if (parcel.readInt() == 0) {
                null
            } else {
                AnalyticsData.CREATOR.createFromParcel(
                    parcel
                )
            }
            val filters =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Filters.CREATOR.createFromParcel(
                        parcel
                    )
                }
            val inlineFilters =
                parcel.readParcelable<InlineFilters>(SearchResult::class.java.classLoader)
            val isFirst = parcel.readInt() != 0
            val isLast = parcel.readInt() != 0
            val legalInfo =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LegalInfo.CREATOR.createFromParcel(
                        parcel
                    )
                }
            val locationPopularDestinations = if (parcel.readInt() == 0) {
                null
            } else {
                // The count written before the elements sizes the list and bounds the loop.
                val locationPopularDestinations_length = parcel.readInt()
                val locationPopularDestinations_tmp =
                    ArrayList<LocationDetails>(locationPopularDestinations_length)
                var locationPopularDestinations_i = 0
                while (locationPopularDestinations_i < locationPopularDestinations_length) {
                    locationPopularDestinations_tmp.add(
                        parcelableCreator<LocationDetails>().createFromParcel(
                            parcel
                        )
                    )
                    locationPopularDestinations_i++
                }
                locationPopularDestinations_tmp
            }
            // No presence flag is read here, matching the write side, which writes the offer count
            // unconditionally.
            val offers_length = parcel.readInt()
            val offers_tmp = ArrayList<Offer>(offers_length).apply {
                var offers_i = 0
                while (offers_i < offers_length) {
                    add(
                        parcelableCreator<Offer>().createFromParcel(
                            parcel
                        )
                    )
                    offers_i++
                }
            }
            val searchId = parcel.readString()
            val summary =
                parcel.readParcelable<Summary>(SearchResult::class.java.classLoader)
            val story = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<Story>().createFromParcel(
                    parcel
                )
            }
            val storyStatus = if (parcel.readInt() == 0) {
                null
            } else {
                // The !! relies on a name always following a flag of 1.
                StoryStatusCodes.valueOf(parcel.readString()!!)
            }
            return SearchResult(
                analytics = analytics,
                filters = filters,
                inlineFilters = inlineFilters,
                isFirst = isFirst,
                isLast = isLast,
                legalInfo = legalInfo,
                locationPopularDestinations = locationPopularDestinations,
                offers = offers_tmp,
                searchId = searchId,
                summary = summary,
                story = story,
                storyStatus = storyStatus
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; the slots start null.
         */
        override fun newArray(size: Int) = arrayOfNulls<SearchResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = Creator()
    }
}

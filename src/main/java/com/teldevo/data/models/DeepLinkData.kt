/*
 * Carries deep-link fields that Gson reads from JSON, with the search parameters turned into a map
 * by SearchParamsAsMapAdapter, and makes them passable in an Android Parcel along with the nested
 * TrackingParameters. writeToParcel and CREATOR.createFromParcel must stay in lockstep. The order
 * is location, then wishlist, then a presence flag followed by the map size and key/value pairs.
 * After that come a presence flag with the five tracking strings, and finally pageGroup.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.teldevo.data.webservices.components.typeadapters.SearchParamsAsMapAdapter
import java.util.LinkedHashMap

data class DeepLinkData(
    @SerializedName("location") val location: String?,
    @SerializedName("wishlist") val wishlist: String?,
    @JsonAdapter(SearchParamsAsMapAdapter::class)
    @SerializedName("searchParameters") val searchParams: Map<String, String>?,
    @SerializedName("trackingParameters")
    val trackingParameters: TrackingParameters?,
    @SerializedName("pageGroup") val pageGroup: String?
) : Parcelable {

    override fun describeContents(): Int = 0



    /**
     * Lists all five properties by name, with the map and the nested TrackingParameters printed
     * through their own toString.
     */
    override fun toString(): String {
        return "DeepLinkData(location=$location, wishlist=$wishlist, searchParams=$searchParams, trackingParameters=$trackingParameters, pageGroup=$pageGroup)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        parcel.writeString(wishlist)
        // Example: {"q" to "x", "page" to "2"} is written as 1, 2, "q", "x", "page", "2". A null
        // map is a single 0 with no size after it.
        if (searchParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(searchParams.size)
            // The map's iteration order sets the written order. The reader inserts into a
            // LinkedHashMap, so the rebuilt map keeps that order.
            for(param in searchParams) {
                parcel.writeString(param.key)
                parcel.writeString(param.value)
            }
        }

        if (trackingParameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingParameters.writeToParcel(parcel, flags)
        }
        parcel.writeString(pageGroup)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<DeepLinkData> = object : Parcelable.Creator<DeepLinkData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DeepLinkData {
                val location = parcel.readString()
                val wishlist = parcel.readString()

                // Entries are stored as read, null strings included
                val searchParams = if(parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The size is used as the initial capacity. A size of 0 gives an empty map
                    // rather than null, so an empty map and a missing map stay distinct after a
                    // round trip.
                    LinkedHashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            // Arguments are evaluated left to right, so the key is read before the
                            // value, matching the key-then-value write order.
                            put(parcel.readString(), parcel.readString())
                        }
                    } as Map<String, String>
                }

                // Reads the presence flag written before the tracking strings. When it is 0, no
                // tracking fields are consumed and the next read is pageGroup.
                val trackingParameters =
                    if (parcel.readInt() == 0) null else TrackingParameters.CREATOR.createFromParcel(parcel)

                val pageGroup = parcel.readString()

                return DeepLinkData(
                    location, wishlist, searchParams,
                    trackingParameters, pageGroup
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<DeepLinkData>(size)
        }
    }

    /**
     * Five nullable strings, written and read in declaration order with no flags of their own.
     */
    data class TrackingParameters(
        @SerializedName("adword") val adword: String?,
        @SerializedName("campaign") val campaign: String?,
        @SerializedName("newsletter") val newsletter: String?,
        @SerializedName("mktasp") val mktasp: String?,
        @SerializedName("gclid") val gclid: String?
        ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adword)
            parcel.writeString(campaign)
            parcel.writeString(newsletter)
            parcel.writeString(mktasp)
            parcel.writeString(gclid)
        }

        companion object {
            @JvmField
            @Suppress("UNUSED")
            val CREATOR: Parcelable.Creator<TrackingParameters> = object : Parcelable.Creator<TrackingParameters> {
                // The five reads map to adword, campaign, newsletter, mktasp and gclid by
                // position. Any reordering must be done here and in writeToParcel together.
                override fun createFromParcel(parcel: Parcel) =
                    TrackingParameters(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<TrackingParameters>(size)
            }
        }
    }
}

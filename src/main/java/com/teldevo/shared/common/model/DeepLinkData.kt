/*
 * Holds deep-link data that Gson fills from JSON and that can travel between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel use one fixed field order. If either
 * side changes, the other must change the same way, or every later field reads the wrong values.
 * The nullable map and the nested tracking object each carry an int flag first, 0 for null and 1
 * for present. TrackingParameters writes its strings into the same parcel, and the outer reader
 * hands it that parcel right after reading the flag.
 */
package com.teldevo.shared.common.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.teldevo.shared.common.util.typeadapters.SearchParamsAsMapAdapter

/**
 * Each property maps to the JSON key in its SerializedName. searchParameters goes through
 * SearchParamsAsMapAdapter instead of Gson's default handling.
 */
@SuppressLint("ParcelCreator")
data class DeepLinkData(
    @SerializedName("location")
    val location: String?,

    @SerializedName("wishlist")
    val wishlist: String?,

    @SerializedName("searchParameters")
    @JsonAdapter(SearchParamsAsMapAdapter::class)
    val searchParams: Map<String, String>?,

    @SerializedName("trackingParameters")
    val trackingParameters: TrackingParameters?,

    @SerializedName("pageGroup")
    val pageGroup: String?,

    @SerializedName("market")
    val market: String?,
) : Parcelable {

    /**
     * All five fields are nullable strings, and writeString can carry null itself, so this class
     * needs no presence flags.
     */
    @SuppressLint("ParcelCreator")
    data class TrackingParameters(
        @SerializedName("adword")
        val adword: String?,

        @SerializedName("campaign")
        val campaign: String?,

        @SerializedName("newsletter")
        val newsletter: String?,

        @SerializedName("mktasp")
        val mktasp: String?,

        @SerializedName("gclid")
        val gclid: String?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes adword, campaign, newsletter, mktasp, gclid in that order, which createFromParcel
         * reads back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(adword)
            dest.writeString(campaign)
            dest.writeString(newsletter)
            dest.writeString(mktasp)
            dest.writeString(gclid)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
         * Parcelable unmarshalling looks for the factory.
         */
        companion object CREATOR : Parcelable.Creator<TrackingParameters> {
            override fun createFromParcel(parcel: Parcel): TrackingParameters {
                val adword = parcel.readString()
                val campaign = parcel.readString()
                val newsletter = parcel.readString()
                val mktasp = parcel.readString()
                val gclid = parcel.readString()
                return TrackingParameters(adword, campaign, newsletter, mktasp, gclid)
            }

            override fun newArray(size: Int): Array<TrackingParameters?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(location)
        dest.writeString(wishlist)
        // A map writes 1, its size, then key and value pairs. For example, {"q":"x"} becomes 1, 1,
        // "q", "x", while null writes only 0.
        if (searchParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(searchParams.size)
            for (e in searchParams.entries) {
                dest.writeString(e.key)
                dest.writeString(e.value)
            }
        }
        if (trackingParameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes no length prefix, so the reader must consume exactly the five strings that
            // follow the flag.
            trackingParameters.writeToParcel(dest, flags)
        }
        dest.writeString(pageGroup)
        dest.writeString(market)
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkData> {
        // Map entries are taken as read, without null checks on keys or values.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeepLinkData {
            val location = parcel.readString()
            val wishlist = parcel.readString()
            // The order matches the writer: flag, then size, then one key read and one value read
            // per entry.
            val searchParams = if (parcel.readInt() == 0) null else {
                val length = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written, and length sets
                // its initial capacity.
                val m = LinkedHashMap<String?, String?>(length)
                repeat(length) {
                    m[parcel.readString()] = parcel.readString()
                }
                m as Map<String, String>
            }
            // A flag of 1 means the next five strings belong to the nested TrackingParameters.
            val trackingParameters = if (parcel.readInt() == 0) null else TrackingParameters.createFromParcel(
                parcel
            )
            val pageGroup = parcel.readString()
            val market = parcel.readString()
            return DeepLinkData(location, wishlist, searchParams, trackingParameters, pageGroup, market)
        }

        override fun newArray(size: Int): Array<DeepLinkData?> = arrayOfNulls(size)
    }
}

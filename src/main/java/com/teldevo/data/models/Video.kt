/*
 * A video item whose id and three raw URL strings come from JSON and can travel in a Parcel. The
 * public thumbnail, url and externalUrl values are worked out from the raw strings each time they
 * are read. writeToParcel and CREATOR use the same four-string order.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.search.util.RandomString

/**
 * If no id is given, each new instance gets a fresh value from RandomString of length
 * FALLBACK_GUID_SIZE.
 */
public data class Video(
    @SerializedName("id")
    public val id: String = RandomString.create(FALLBACK_GUID_SIZE).next(),
    @SerializedName("hlsUrl")
    private val rawUrl: String?,
    @SerializedName("thumbnail")
    private val rawThumbnail: String?,
    @SerializedName("externalUrl")
    private val rawExternalUrl: String?
) : Media()
{
    /**
     * This prints the raw stored strings, not the processed URLs.
     */
    override fun toString(): String =
        "Video { id = '$id', url = '$rawUrl', thumbnail = '$rawThumbnail', externalUrl = '$rawExternalUrl' }"

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(rawUrl)
        dest.writeString(rawThumbnail)
        dest.writeString(rawExternalUrl)
    }

    /**
     * processUrl runs on every read, and its result is never stored.
     */
    public val thumbnail: String?
        get() = processUrl(rawThumbnail)

    public val url: String?
        get() = processUrl(rawUrl)

    public val externalUrl: String?
        get() = processUrl(rawExternalUrl)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            // The id is read with !!, which holds for parcels written by writeToParcel because id
            // is non-null.
            override fun createFromParcel(parcel: Parcel): Video =
                Video(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }

        // Builds a fixed sample video with id "test1".
        @JvmStatic
        fun mock(): Video = Video("test1",
            "https://videodelivery.net/2ae13670fbba66b647ee446d7c8b25c9/manifest/video.m3u8",
            "https://videodelivery.net/2ae13670fbba66b647ee446d7c8b25c9/thumbnails/thumbnail.jpg",
            "https://watch.cloudflarestream.com/2ae13670fbba66b647ee446d7c8b25c9"
        )
    }
}

/*
 * Describes a video as an id and three raw URL strings, read through getters that pass each string
 * through Media's processUrl on every access. Parceling is hand-written: writeToParcel and Creator
 * must handle the same four raw strings in the same order, so processing runs again after
 * unparcelling.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import java.util.UUID

data class Video(
    @field:AnalyticsSerialName("id")
    val id: String? = UUID.randomUUID().toString(),
    @field:AnalyticsSerialName("hlsUrl")
    private val rawUrl: String?,
    @field:AnalyticsSerialName("thumbnail")
    private val rawThumbnail: String?,
    @field:AnalyticsSerialName("externalUrl")
    private val rawExternalUrl: String?,
) : Media() {

    val url: String
        get() = processUrl(rawUrl)

    val thumbnail: String
        get() = processUrl(rawThumbnail)

    val externalUrl: String
        get() = processUrl(rawExternalUrl)


    /**
     * Zero: no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Shows the unprocessed values as stored.
    override fun toString(): String {
        return "Video { id = '$id', url = '$rawUrl', thumbnail = '$rawThumbnail', externalUrl = '$rawExternalUrl' }"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()

        @JvmStatic
        fun mockVideo(): Video {
            return Video(
                id = "test1",
                rawUrl = "https://videodelivery.net/2ae13670fbba66b647ee446d7c8b25c9/manifest/video.m3u8",
                rawThumbnail = "https://videodelivery.net/2ae13670fbba66b647ee446d7c8b25c9/thumbnails/thumbnail.jpg",
                rawExternalUrl = "https://watch.cloudflarestream.com/2ae13670fbba66b647ee446d7c8b25c9"
            )
        }
    }

    class Creator : Parcelable.Creator<Video> {
        /**
         * Reads in write order: id, url, thumbnail, external URL; reordering either side silently
         * swaps fields.
         */
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                id = parcel.readString(),
                rawUrl = parcel.readString(),
                rawThumbnail = parcel.readString(),
                rawExternalUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rawUrl)
        parcel.writeString(rawThumbnail)
        parcel.writeString(rawExternalUrl)
    }
}

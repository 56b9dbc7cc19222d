/*
 * Image model with three size-specific URLs from JSON. It extends Media and can be passed in an
 * Android Parcel. Public properties pass the stored raw strings through processUrl, while toString
 * and the parcel use the raw values.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(@SerializedName("small") private val smallUrl: String?,
                 @SerializedName("medium") private val mediumUrl: String?,
                 @SerializedName("large") private val largeUrl: String?) : Media(), Parcelable {

    /**
     * processUrl runs on every read; the result is not cached.
     */
    val small: String?
        get() = processUrl(smallUrl)

    val medium: String?
        get() = processUrl(mediumUrl)

    val large: String?
        get() = processUrl(largeUrl)

    override fun toString(): String =
            "Image { small = '$smallUrl', medium = '$mediumUrl', large = '$largeUrl' }"

    override fun describeContents(): Int = 0
    /**
     * Raw strings are written, so the rebuilt Image holds the same unprocessed values. Its getters
     * then process them just as they do for the original.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallUrl)
        parcel.writeString(mediumUrl)
        parcel.writeString(largeUrl)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image
                    = Image(parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun mock() =
            Image(
                smallUrl = "https://cdn.images.example/small/v1/481/312/12762696952d750f4483775f87.jpg",
                mediumUrl = "https://cdn.images.example/medium/v1/481/312/12762696952d750f4483775f87.jpg",
                largeUrl = "https://cdn.images.example/large/v1/481/312/12762696952d750f4483775f87.jpg"
            )
    }
}

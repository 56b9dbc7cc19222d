/*
 * Holds small, medium and large URLs for one image, read from the JSON keys of those names, plus
 * an optional aspect ratio, and makes the whole value Parcelable. The public getters pass each raw
 * URL through processUrl, while toString and parceling use the raw fields. The private Parcel
 * constructor must read values in exactly the order writeToParcel writes them.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class Image (
    @AnalyticsSerialName("small")
    private val smallUrl: String?,
    @AnalyticsSerialName("medium")
    private val mediumUrl: String?,
    @AnalyticsSerialName("large")
    private val largeUrl: String?,

    val aspectRatio: Float? = null,
) : Media() {

    companion object {
        const val DEFAULT_IMAGE_RATIO = "16:9"

        /**
         * Leaves aspectRatio at its default, so the mock parcels with a 0 flag and no float.
         */
        fun mockImage() = Image(
            "https://images.example/small/v1/481/312/12762696952d750f4483775f87.jpg",
            "https://images.example/medium/v1/481/312/12762696952d750f4483775f87.jpg",
            "https://images.example/large/v1/481/312/12762696952d750f4483775f87.jpg",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image = Image(source)

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    /**
     * Recomputed through processUrl on every access; nothing is cached.
     */
    val small: String
        get() = processUrl(smallUrl)

    val medium: String
        get() = processUrl(mediumUrl)

    val large: String
        get() = processUrl(largeUrl)

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Image { small = '${smallUrl}', medium = '${mediumUrl}', large = '${largeUrl}' }"
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        when (source.readInt()) {
            0 -> null
            else -> source.readFloat()
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(smallUrl)
        writeString(mediumUrl)
        writeString(largeUrl)
        when (val ratio = aspectRatio) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeFloat(ratio)
            }
        }
        Unit
    }
}

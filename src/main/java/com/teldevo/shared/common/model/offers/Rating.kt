/*
 * Carries a review summary that can be passed as a Parcelable. Gson fills starValueLabel from the
 * JSON key "starValue" through the aliased SerializedName. The public starValue exposes it as a
 * number.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class Rating(
    val label: String?,
    val reviewCount: Int = 0,
    val reviewsWithTextCount: Int = 0,
    @field:AnalyticsSerialName("starValue") private val starValueLabel: String?
) : Parcelable {

    /**
     * Replaces a decimal comma before parsing, so "4,5" gives 4.5f; a null or unparseable label
     * gives null.
     */
    val starValue: Float?
        get() = starValueLabel?.replace(",", ".")?.toFloatOrNull()

    /**
     * Both ints come back in write order, so swapping the two writeInt calls would silently swap
     * the counts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(label)
        writeInt(reviewCount)
        writeInt(reviewsWithTextCount)
        writeString(starValueLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(source: Parcel) = Rating(source)

            override fun newArray(size: Int) = arrayOfNulls<Rating>(size)
        }
    }
}

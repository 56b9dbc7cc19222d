/*
 * Keeps a histogram's price buckets as a sorted list and can resample them onto evenly or unevenly
 * spaced prices over a chosen range. The parcel form carries a single int, and createFromParcel
 * returns an empty histogram.
 */
package com.teldevo.data.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.FloatRange
import androidx.annotation.IntRange

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

import kotlin.math.roundToInt

class PriceHistogram : Parcelable, ArrayList<PriceHistogram.Bucket>() {

    fun reBucket(@FloatRange(from = 0.0, to = 2.0) ratio: Float, @IntRange(from = 0) from: Int? = null, @IntRange(from = 0) to: Int? = null) {

        if (isEmpty()) {
            return
        }

        // Sorting makes first() and last() the lowest and highest prices, and lets the lookup
        // below find the first bucket at or above a price.
        sort()

        val targetSize = size
        val result = ArrayList<Bucket>()
        val rangeSize = (to?.toFloat() ?: last().price.toFloat()) - (from?.toFloat() ?: first().price.toFloat())
        val minPrice = from?.toFloat() ?: first().price.toFloat()
        val maxPrice = to?.toFloat() ?: last().price.toFloat()
        // The bucket count stays the same, and the last offset stops one delta short of the top
        // price.
        val delta = rangeSize / targetSize

        for (i in 0 until targetSize) {
            val offset = i * delta
            // Scales the offset by ratio + (1 - ratio) * offset/rangeSize. For a range of 0..100
            // with 4 buckets and ratio 0, the offsets 0, 25, 50 and 75 give 0, 6, 25 and 56.
            val price = (offset * ((1 - ratio) * (if (rangeSize != 0f) offset / rangeSize else 0f) + ratio) + minPrice).roundToInt()
            // A price above every existing bucket gets the last bucket's percentage.
            result.add(Bucket(price, firstOrNull { price <= it.price }?.percentage ?: last().percentage))
        }

        // The buckets are replaced only after all of them are computed, because the lookup reads
        // the old buckets.
        clear()
        addAll(result)
    }

    @Parcelize
    data class Bucket(
        @SerializedName("price") var price: Int,
        @SerializedName("percentage") @IntRange(from = 0, to = 100) val percentage: Int
    ) : Parcelable, Comparable<Bucket> {

        override fun compareTo(other: Bucket): Int {
            return price.compareTo(other.price)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PriceHistogram> {

        override fun createFromParcel(parcel: Parcel): PriceHistogram {
            parcel.readInt()
            return PriceHistogram()
        }

        override fun newArray(size: Int): Array<PriceHistogram?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds price and percentage buckets and resamples them in place: reBucket sorts them by price,
 * spreads the same count of new prices between a minimum and maximum along a curve, takes each new
 * percentage from the old buckets, then replaces the contents.
 */
package com.teldevo.shared.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import kotlin.math.roundToInt

class PriceHistogram : ArrayList<PriceHistogram.Bucket>(), Parcelable {

    /**
     * One histogram entry; it parcels as the price float then the percentage int, and its creator
     * reads them back in that order.
     */
    data class Bucket(
        @AnalyticsSerialName("price") var price: Float,
        @AnalyticsSerialName("percentage") @IntRange(from = 0, to = 100) val percentage: Int
    ) : Parcelable, Comparable<Bucket> {

        /**
         * Orders buckets by price alone, which is what sort() in reBucket relies on.
         */
        override fun compareTo(other: Bucket) = price.compareTo(other.price)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(price)
            dest.writeInt(percentage)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Bucket> {
                override fun createFromParcel(parcel: Parcel): Bucket =
                    Bucket(parcel.readFloat(), parcel.readInt())

                override fun newArray(size: Int): Array<Bucket?> = arrayOfNulls(size)
            }
        }

    }

    fun reBucket(
        @FloatRange(from = 0.0, to = 2.0) curve: Float,
        @IntRange(from = 0) minPriceOverride: Int? = null,
        @IntRange(from = 0) maxPriceOverride: Int? = null
    ) {
        if (isEmpty()) return
        sort()

        val buckets: MutableList<Bucket> = ArrayList()
        val minPrice = minPriceOverride?.toFloat() ?: get(0).price
        val maxPrice = maxPriceOverride?.toFloat() ?: get(size - 1).price
        // Divides by the bucket count, so the last new price stays one step below the maximum:
        // prices 10 and 40 with size 2 give step 15 and, at curve 1, new prices 10 and 25.
        val steps = (maxPrice - minPrice) / size

        repeat(size) {
            val x = steps * it
            // Curve 1 gives 0, 25, 50, 75; curve 0 gives 0, 6, 25, 56. An empty range gives the
            // min price.
            val price = (minPrice + x * ((1 - curve)
                .let { c -> if (maxPrice != minPrice) (c * x) / (maxPrice - minPrice) else 0f } + curve)).roundToInt()

            // The percentage comes from the first old bucket priced at or above the new price,
            // else from the highest: old 10/20%, 40/50%, 80/30% at curve 1 give new 10/20%,
            // 33/50%, 57/30%.
            buckets.add(
                Bucket(
                    price.toFloat(),
                    firstOrNull { b -> price <= b.price }?.percentage ?: get(size - 1).percentage
                )
            )
        }

        // Cleared only after the loop, since the lookup above still reads the old sorted buckets.
        clear()
        addAll(buckets)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceHistogram> {
            override fun createFromParcel(parcel: Parcel) = PriceHistogram().apply { parcel.readInt() }

            override fun newArray(size: Int): Array<PriceHistogram?> = arrayOfNulls(size)
        }
    }
}

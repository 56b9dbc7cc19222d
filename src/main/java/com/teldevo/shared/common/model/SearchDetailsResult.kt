/*
 * Holds the offers and optional analytics for search details and parcels both by hand. The offer
 * list stays the same mutable instance, and the creator rebuilds it in the order writeToParcel
 * wrote it.
 */
package com.teldevo.shared.common.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName
import com.teldevo.shared.common.model.offers.Offer

data class SearchDetailsResult(
    @AnalyticsSerialName("offers")
    val offers: MutableList<Offer> = mutableListOf(),

    @AnalyticsSerialName("analytics")
    val analytics: AnalyticsData?

) : Parcelable {

    /**
     * Clears then copies, so anyone holding the offers list sees the new contents.
     */
    fun setOffers(offers: List<Offer>) {
        this.offers.clear()
        this.offers.addAll(offers)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offers.size)
        offers.forEach { it.writeToParcel(dest, flags) }

        // A 0 or 1 flag marks whether analytics follows, since the creator must know before
        // reading it.
        if (analytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchDetailsResult> {
            // Reads the count, then that many offers through the parcelize creator, then the
            // analytics flag; this order must match writeToParcel.
            override fun createFromParcel(parcel: Parcel): SearchDetailsResult {
                return SearchDetailsResult(
                    mutableListOf<Offer>().apply {
                        (0 until parcel.readInt()).map { parcelableCreator<Offer>().createFromParcel(parcel) }
                            .forEach(this::add)
                    },
                    if(parcel.readInt() == 0) null else AnalyticsData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SearchDetailsResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

package com.teldevo.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Represents a search-details result.
 *
 * It contains a list of offers and the analytics data.
 */
@Parcelize
data class SearchDetailsResult(
    /** the offers of the result. */
    @SerializedName("offers") val offers: MutableList<Offer> = mutableListOf(),
    /** the analytics data of the result. */
    @SerializedName("analytics") val analytics: AnalyticsData?
) : Parcelable {

    /**
     * Replaces the list of [offers] with a new list.
     *
     * It cleans the current list and adds the new list of offers.
     *
     * @param offers the new list of offers.
     */
    fun setOffers(offers: List<Offer>) {
        // Updates the list in place, so holders of the same list instance see the new offers.
        this@SearchDetailsResult.offers.clear()
        this@SearchDetailsResult.offers.addAll(offers)
    }
}

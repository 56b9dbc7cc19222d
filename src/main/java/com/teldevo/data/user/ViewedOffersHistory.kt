/*
 * Contract for a viewed-offers list: read its entries, record a view, and observe each addition
 * together with the offer it removed, if any.
 */
package com.teldevo.data.user

import com.teldevo.shared.common.model.offers.Offer
import io.reactivex.Observable

interface ViewedOffersHistory {

    val changes: Observable<Change>

    fun get(): List<ViewedOfferEntry>

    fun addViewedOffer(offer: Offer)

    data class Change(val added: Offer?, val removed: Offer?)
}

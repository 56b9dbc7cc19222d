/*
 * Exposes price and error streams for each offer ID, plus calls that request a price update or a
 * refresh of price details.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.offers.OfferPriceInfo

import io.reactivex.Observable

interface OfferPriceFeedCollection {

    fun observeOfferPrice(offerId: String): Observable<OfferPriceInfo>

    fun observeErrors(offerId: String): Observable<Throwable>

    fun requestUpdatePrice(offerId: String)

    fun refreshPriceDetails(offerId: String)

}

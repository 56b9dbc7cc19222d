/*
 * Route factory for an offer screen, with parcelable arguments holding the offer, an optional id
 * and a starting gallery index.
 */
package app.args

import android.os.Parcelable

import com.teldevo.shared.common.model.offers.Offer

import kotlinx.parcelize.Parcelize

interface OfferDestination : RouteFactory<OfferDestination.OfferArguments> {
    @Parcelize
    data class OfferArguments(
            val offer: Offer,
            val niceId: String? = null,
            val galleryPosition: Int = 0,
    ) : Parcelable
}

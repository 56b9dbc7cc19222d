/*
 * Builds a LoaderOffer for a search offer. The status comes from the optional loaded Offer2, and
 * the converted offer is attached only when that status is LOADED or LOADED_DIRTY. In every other
 * status the offer field is null.
 */
package app.mapping

import app.offer.model.Offer2
import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.OfferStatus
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPreview
import price.PriceTextFormatter
import search2.SearchOffer

@Suppress("UseIfInsteadOfWhen")
fun SearchOffer.toLoaderOffer(labelFormatter: PriceTextFormatter, offer: Offer2?): LoaderOffer {
    // toOfferStatus is called on the nullable offer, so a missing offer still yields a status.
    val status = offer.toOfferStatus()
    return LoaderOffer(
        offerId = id,
        preview = OfferPreview(id, aliasIds.toList()),
        offer = when (status) {
            OfferStatus.LOADED, OfferStatus.LOADED_DIRTY -> offer?.toOffer(labelFormatter)
            else -> null
        },
        status = status
    )
}

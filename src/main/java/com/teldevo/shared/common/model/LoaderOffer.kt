/*
 * Keys one offer by id; the preview and the full offer may each be null, independent of status.
 */
package com.teldevo.shared.common.model

import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPreview

data class LoaderOffer(
    val offerId: String,
    val preview: OfferPreview?,
    val offer: Offer?,
    val status: OfferStatus,
)

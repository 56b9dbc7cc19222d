package app.loading

import com.teldevo.shared.common.model.Summary
import com.teldevo.shared.common.model.offers.OfferPreview

/** Offer previews and summary of a live search. */
data class LiveSearchResult(val offerPreviews: List<OfferPreview>, val summary: Summary?)

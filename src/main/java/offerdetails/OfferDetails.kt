package offerdetails

import app.booking.option.OfferReviews
import app.booking.option.OfferReviewsEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * The review state of one offer: its current value, the events emitted when it changes, loading
 * the reviews with their summary, and fetching translations for given review ids.
 */
interface OfferDetails {

    val flow: SharedFlow<OfferReviewsEvent>

    val currentState: OfferReviews

    suspend fun loadReviews()

    suspend fun syncTranslations(reviewIds: Collection<String>)
}

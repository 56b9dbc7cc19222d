/*
 * Fetches an offer's reviews through RatingsApi, keeps untranslated results in memory by offer id,
 * and moves translated results into the translated list.
 */
package reviews

import com.teldevo.reviews.model.Ratings
import io.reactivex.Single

class ReviewsRepository(
        private val ratingsApi: RatingsApi,
) : ReviewsService {

    /**
     * Has no size limit. An entry is added only after a successful untranslated fetch and is never
     * removed.
     */
    private val cache = LinkedHashMap<String, Ratings>()

    override fun fetchReviews(offerId: String, reviewIds: List<String>): Single<Ratings> {
        return ratingsApi.getTranslatedReviews(offerId, reviewIds)
                .map { result ->
                    result.list?.forEach { it.isTranslated = true }
                    // Marked items move to translatedList and list is cleared, so callers find
                    // translated reviews only in translatedList.
                    result.translatedList = result.list
                    result.list = null
                    result
                }
    }

    override fun fetchReviewSummary(offerId: String): Single<Ratings> {
        // The cache is checked when this method is called, not on subscription, so a fetch still
        // in flight is not reused and a second network call is made.
        return cache[offerId]?.let { Single.just(it) } ?: fetchTranslated(offerId)
    }

    private fun fetchTranslated(offerId: String): Single<Ratings> {
        return ratingsApi.getReviews(offerId).doOnSuccess { cache[offerId] = it }
    }

}

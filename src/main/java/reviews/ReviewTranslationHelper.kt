/*
 * Maintains a Ratings object's list of translated reviews and swaps translated copies into a
 * displayed review list by reviewId. updateTranslatedList stores new translations in
 * ratings.translatedList or merges them into it. withTranslatedReview then reads that list, or
 * ratings.list, to replace the entry at one position.
 */
package reviews

import com.teldevo.reviews.model.Ratings

internal class ReviewTranslationHelper {

    /**
     * Old translations keep their place and win over new ones with the same reviewId; for example,
     * old [a,b] and new [b,c] give [a,b,c], keeping the old b.
     */
    private fun mergeReviews(ratings: Ratings, newReviews: List<Ratings.Review>): List<Ratings.Review> {
        val merged = mutableListOf<Ratings.Review>()
        val oldTranslatedReviewList = ratings.translatedList ?: emptyList()
        merged.addAll(oldTranslatedReviewList)

        newReviews.forEach { newTranslatedReview ->
            if (oldTranslatedReviewList.none { it.reviewId == newTranslatedReview.reviewId }) {
                merged.add(newTranslatedReview)
            }
        }

        return merged
    }

    /**
     * Takes the reviewId at position from ratings.list, not from originalReviews. It then copies
     * the matching review from translatedList when minimized, or from ratings.list otherwise. Null
     * originalReviews gives null, and a missing match or an out-of-range position returns an
     * unchanged copy.
     */
    fun withTranslatedReview(ratings: Ratings, originalReviews: List<Ratings.Review>?, position: Int, minimized: Boolean): List<Ratings.Review>? {
        val reviewAtPosition = ratings.list?.getOrNull(position)
        val reviewId = reviewAtPosition?.reviewId
        val reviewsToMap = if (minimized) ratings.translatedList else ratings.list

        if (originalReviews == null) {
            return null
        }

        val updatedReviews = originalReviews.toMutableList()

        reviewsToMap?.let {
            if (it.none {rv -> rv.reviewId == reviewId }) {
                return updatedReviews
            }

            if (originalReviews.size > position) {
                // first cannot throw here, because the none check above already found a match with
                // the same predicate.
                val translatedReview = it.first { rv -> rv.reviewId == reviewId }
                updatedReviews[position] = translatedReview.copy()
            }
        }

        return updatedReviews
    }

    /**
     * True only for a non-empty list in which every review is translated; a null or empty list
     * gives false.
     */
    fun allTranslated(reviews: List<Ratings.Review>?) = reviews?.takeIf { it.isNotEmpty() }?.none { !it.isTranslated } ?: false

    fun hasTranslatedReview(ratings: Ratings, reviewId: String): Boolean {
        return ratings.translatedList?.any { it.reviewId == reviewId } ?: false
    }

    /**
     * Replaces translatedList outright when it is null or empty; otherwise it merges, so earlier
     * translations are kept.
     */
    fun updateTranslatedList(ratings: Ratings, translatedList: List<Ratings.Review>) {
        val list = ratings.translatedList

        if (list.isNullOrEmpty()) {
            ratings.translatedList = translatedList
        } else {
            ratings.translatedList = mergeReviews(ratings, translatedList)
        }
    }
}

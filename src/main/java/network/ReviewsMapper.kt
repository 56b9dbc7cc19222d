/*
 * Builds a Reviews from a response object in parseReviews, and folds another Reviews' items into
 * an existing one in mergeReviews.
 */
package network

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

// Appends the reviews of [reviews] whose ids are not already present.
internal fun Reviews.mergeReviews(reviews: Reviews): Reviews {
    // Only the plain reviews list is merged; statistics, meta ratings, bcomReviews and flags stay
    // as they are on this. Ids are checked only against this list, so duplicates inside the
    // incoming list are all kept. For example, this [1,2] plus [2,3,3] gives [1,2,3,3].
    return this.copy(reviews = this.reviews + reviews.reviews.filter { review ->
        this.reviews.none { r -> r.reviewId == review.reviewId }
    })
}

internal fun JsonValue.parseReviews(state: ReviewItemState): Reviews {
    if (!isObject()) {
        throw JsonError(JsonErrorType.expectedObject, getPath(), null, null, null)
    }
    // This flag decides which parser reads the single list child. Exactly one of reviews and
    // bcomReviews receives the items, and the other stays empty.
    val bcEnabled = getChild("useBookingComStyle").booleanOr()

    val statistics = getChild("average").parseStatistics()

    val metaRatings = getChild("metaRatings").arrayOr().asList()
        .mapNotNull { value -> value.parseMetaRating() }

    val reviews = if (!bcEnabled) {
        getChild("list").arrayOr().asList()
            .mapNotNull { value -> ReviewItemParser.parseReviewItem(value, state) }
    } else {
        emptyList()
    }

    val bcomReviews = if (bcEnabled) {
        getChild("list").arrayOr().asList()
            .mapNotNull { value -> BcomReviewItemParser.parseBcomReviewItem(value) }
    } else {
        emptyList()
    }

    val expediaEpsInfoText = getChild("expediaEpsInfoText").stringOrNull()

    val translationsAllowed = getChild("allowTranslation").booleanOr()

    return Reviews(
        statistics = statistics,
        metaRatings = metaRatings,
        reviews = reviews,
        bcomReviews = bcomReviews,
        expediaEpsInfoText = expediaEpsInfoText,
        translationsAllowed = translationsAllowed,
    )
}

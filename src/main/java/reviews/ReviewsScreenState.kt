/*
 * Gathers everything the reviews screen shows: the overall rating and its labels, meta ratings,
 * the review list, translation labels, the header sheet state, an optional tooltip and an optional
 * summary.
 */
package reviews

import com.teldevo.reviews.ReviewsHeaderState
import app.ui.text.CustomAnnotatedString

internal data class ReviewsScreenState(
        val screenTitle: String,
        val stars: Float?,
        val starsFormatted: String?,
        val starsLabel: CustomAnnotatedString?,
        val metaRatings: List<MetaRating>,
        val reviewCountLabel: String,
        val translationDisclaimer: String,
        val translateButtonLabel: String?,
        val reviews: List<Review>,
        val howReviewsCollectedButtonLabel: String?,
        val bottomSheetState: ReviewsHeaderState,
        val tooltip: String?,
        val reviewSummary: ReviewSummary?,
)

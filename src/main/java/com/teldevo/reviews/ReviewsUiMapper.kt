/*
 * Builds the reviews screen model from view model state using string resources. buildScreenState
 * assembles the header, the rating breakdown, the translate controls, the bottom sheet and the
 * summary, and sends each review through toReview. toReview picks the author, the translate action
 * and the formatted rating, plus either a bold traveller-type line or a plain date line;
 * reviewedWithTravellerType and travellerTypeLabel do that work. Ratings are formatted with one
 * decimal in the device locale.
 */
package com.teldevo.reviews

import android.content.res.Resources
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat
import app.ui.text.CustomAnnotatedString
import com.teldevo.R
import java.util.Locale
import network.ReviewItemState
import reviews.MetaRating
import reviews.Review
import reviews.ReviewSummary
import reviews.ReviewsScreenState

/**
 * Turns the reviews view model's state into what the reviews screen shows: the texts come from the
 * string resources, the placeholders ([COUNT], [DATE], [TRAVELLER_TYPE]) filled from the state.
 */
class ReviewsUiMapper(private val resources: Resources) {

    /**
     * Reads everything from the given state and keeps nothing between calls, so a call after a
     * state change gives a fresh model.
     */
    internal fun buildScreenState(state: ReviewsViewModel.State): ReviewsScreenState {
        // The translate-all button is offered only where the reviews allow translations; once on,
        // it turns them back to the original language.
        val translateButtonLabel = if (state.translationsAllowed) {
            resources.getString(
                if (state.translateOnDemand || state.allTranslated) {
                    R.string.app_reviews_show_original_language
                } else {
                    R.string.app_reviews_translate_reviews
                }
            )
        } else {
            null
        }
        // Nullable inputs come through as null fields: no rating count gives no starsFormatted,
        // and no rating label gives no starsLabel. metaRatings keeps only network.MetaRating
        // elements, and the written review count is the size of state.reviews, not the rating
        // count.
        return ReviewsScreenState(
            screenTitle = resources.getString(R.string.app_reviews_title),
            stars = state.stars,
            starsFormatted = state.ratingCount?.let { count ->
                resources.getString(R.string.app_reviews_review_rating_count).replace("[COUNT]", count.toString())
            },
            starsLabel = state.ratingLabel?.let { CustomAnnotatedString(it) },
            metaRatings = state.metaReviews.filterIsInstance<network.MetaRating>().map { metaRating ->
                MetaRating(
                    label = metaRating.ratingLabel,
                    value = metaRating.value,
                    valueLabel = formatRating(metaRating.value),
                )
            },
            reviewCountLabel = resources.getString(R.string.app_reviews_written_review_count)
                .replace("[COUNT]", state.reviews.size.toString()),
            translationDisclaimer = resources.getString(R.string.app_reviews_translate),
            translateButtonLabel = translateButtonLabel,
            reviews = state.reviews.map { toReview(it, state.translationsAllowed) },
            howReviewsCollectedButtonLabel = state.howReviewsCollectedUrl?.let {
                // The url only decides whether the button label exists; it is not put into the
                // screen state.
                resources.getString(R.string.app_reviews_how_reviews_collected)
            },
            bottomSheetState = when {
                // Provider info comes first: when it and a visible tooltip are both set, the sheet
                // shows the provider.
                state.visibleProviderInfoName != null -> ReviewsHeaderState.ProviderInfo(
                    header = resources.getString(R.string.app_reviews_provider_info_title),
                    name = state.visibleProviderInfoName,
                )
                // A visible tooltip flag with a null tooltip falls through to None.
                state.isTooltipVisible && state.tooltip != null -> ReviewsHeaderState.Tooltip(state.tooltip)
                else -> ReviewsHeaderState.None
            },
            tooltip = state.tooltip,
            // A summary is shown while it loads (no text yet) and once it has a text; a loaded
            // summary without text (disabled, failed or too few reviews) leaves the section out.
            reviewSummary = if (state.reviewsSummary.isLoading || state.reviewsSummary.text != null) {
                // While the summary loads its text is null, so only the title and the disclaimer
                // are filled.
                ReviewSummary(
                    title = resources.getString(R.string.app_reviews_summary_title),
                    text = state.reviewsSummary.text,
                    disclaimer = resources.getString(R.string.app_reviews_summary_powered),
                )
            } else {
                null
            },
        )
    }

    private fun toReview(item: ReviewsViewModel.LoadingReviewItem, translationsAllowed: Boolean): Review {
        val review = item.reviewItem
        // A traveller type with no label maps to null here and is then treated as if the review
        // had no traveller type.
        val travellerType = review.travellerType?.let { travellerTypeLabel(it.value) }
        // The author falls back to the anonymous label. The body is parsed as HTML and flattened
        // to plain text, so tags are dropped and entities decoded. With a non-blank date, exactly
        // one of aboutReviewer and reviewDate is set, depending on whether a traveller label
        // exists; a blank date sets neither.
        return Review(
            id = review.reviewId,
            author = review.nickname ?: resources.getString(R.string.app_reviews_nickname_anonymous),
            verifiedGuestLabel = if (review.isVerifiedGuest) resources.getString(R.string.app_reviews_verified_guest) else null,
            // A single review can be translated (or shown in its original again) only when it has an id.
            translateActionLabel = if (translationsAllowed && review.reviewId != null) {
                // A review in the translated state offers the way back to its original; any other
                // state offers translation.
                resources.getString(
                    if (review.state == ReviewItemState.TRANSLATED) {
                        R.string.app_reviews_show_original_language
                    } else {
                        R.string.app_reviews_translate
                    }
                )
            } else {
                null
            },
            isTranslateLoading = item.isLoading,
            stars = review.rating?.value,
            starsFormatted = review.rating?.let { "${formatRating(it.value)}/${formatRating(it.scale)}" },
            starsLabel = review.rating?.label,
            partnerLogoUrl = review.verificationLogo?.small?.value ?: "",
            title = review.title,
            text = HtmlCompat.fromHtml(review.review, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            aboutReviewer = travellerType?.takeIf { review.date.isNotBlank() }?.let { reviewedWithTravellerType(review.date, it) },
            reviewDate = if (travellerType == null && review.date.isNotBlank()) {
                resources.getString(R.string.app_reviews_reviewed_on_date).replace("[DATE]", review.date)
            } else {
                null
            },
            reviewProviderName = review.provider,
        )
    }

    /**
     * Everything up to and including the first "|" is bold, the rest plain.
     */
    private fun reviewedWithTravellerType(date: String, travellerType: String): CustomAnnotatedString {
        // Placeholders are filled before the split, so the split point is the first "|" of the
        // finished text.
        val text = resources.getString(R.string.app_reviews_reviewed_on_date_with_traveler_type)
            .replace("[TRAVELLER_TYPE]", travellerType)
            .replace("[DATE]", date)
        val builder = CustomAnnotatedString.AnnotatedStringBuilder()
        builder.builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            // The "|" is added back to the bold part, so a filled text "A|B" gives bold "A|"
            // followed by plain "B".
            append(text.substringBefore("|") + "|")
        }
        builder.append(text.substringAfter("|"))
        return builder.build()
    }

    /**
     * Exact, case-sensitive match on the raw value; any other value gives null.
     */
    private fun travellerTypeLabel(value: String): String? = when (value) {
        "solo" -> resources.getString(R.string.app_reviews_traveller_type_single_traveller)
        "couple" -> resources.getString(R.string.app_reviews_traveller_type_couple)
        "family" -> resources.getString(R.string.app_reviews_traveller_type_family)
        "group" -> resources.getString(R.string.app_reviews_traveller_type_group)
        "young_couple" -> resources.getString(R.string.app_reviews_traveller_type_young_couple)
        "mature_couple" -> resources.getString(R.string.app_reviews_traveller_type_mature_couple)
        "family_with_young_children" -> resources.getString(R.string.app_reviews_traveller_type_family_with_young_children)
        "family_with_older_children" -> resources.getString(R.string.app_reviews_traveller_type_family_with_older_children)
        else -> null
    }

    /**
     * One decimal in the device locale: 8.46 gives "8.5" in English and "8,5" in German, so a
     * rating of 4 on a scale of 5 reads "4.0/5.0".
     */
    private fun formatRating(value: Float): String = String.format(Locale.getDefault(), "%.1f", value)
}

/*
 * Renders a rating row: a star bar, the score out of 5 and, when present, a review count in
 * parentheses. An empty rating is drawn from a default star state at zero opacity, so the row
 * keeps its size without showing. showPlaceholder is passed to the placeholder modifier on the
 * whole row.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import theme.HtgTheme as AppTheme
import theme.highlighted
import theme.subdued
import layout.HtgRow as row
import components.placeholder
import components.HtgText as ClickableString
import app.ui3.IconSize
import app.ui3.SegmentedRow
import app.ui3.SizedSpacer

object RatingSummary {

    @Composable
    fun renderRatingRow(data: RatingStars, showPlaceholder: Boolean = false) {
        // Recomputed only when data changes; EmptyStars maps to its emptyStarsState, so the rest
        // of the row reads a single state type.
        val starsState = remember(data) {
            when (data) {
                is RatingStars.Data -> data
                RatingStars.EmptyStars -> RatingStars.EmptyStars.emptyStarsState
            }
        }
        val isEmpty = data is RatingStars.EmptyStars
        // Empty ratings keep their space in the layout but are not visible
        val alphaModifier = remember(isEmpty) { Modifier.alpha(if (isEmpty) 0.0f else 1.0f) }
        val centerVertically = Alignment.CenterVertically
        val rowModifier = alphaModifier.placeholder(showPlaceholder)
        row(rowModifier, verticalAlignment = centerVertically) {
            SegmentedRow(
                progress = starsState.starsValue,
                size = IconSize.Small12,
            )
            SizedSpacer(
                width = AppTheme.spacing.xxSmall,
            )
            // The score is followed by /5; e.g. starsText "4.5" shows as "4.5/5".
            ClickableString(
                text = "${starsState.starsText}/5",
                style = AppTheme.typography.body.highlighted(),
                maxLines = 1,
            )
            // With no review count, both the spacer and the count are left out, so no gap trails
            // the score.
            if (starsState.reviewCount != null) {
                SizedSpacer(
                    width = AppTheme.spacing.xxSmall,
                )
                ClickableString(
                    text = "(${starsState.reviewCount})",
                    style = AppTheme.typography.body.subdued(),
                )
            }
        }
    }
}

package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.theme2.AppTheme
import app.theme5.ThemeFonts
import app.ui.layout.ModifierChain
import app.ui.layout.row
import app.ui.modifier.placeholder
import app.ui3.ClickableString
import app.ui3.IconSize
import app.ui3.SegmentedRow
import app.ui3.SizedSpacer

/**
 * Draws a star rating with its "x/5" text and an optional review count in one row.
 */
object RatingSummary {

    @Composable
    fun renderRatingRow(data: RatingStars, showPlaceholder: Boolean = false) {
        // Recomputed only when data changes; EmptyStars maps to its fixed empty state so the row
        // can still be laid out.
        val starsState = remember(data) {
            when (data) {
                is RatingStars.Stars -> data
                RatingStars.EmptyStars -> RatingStars.EmptyStars.emptyStarsState
            }
        }
        val isEmpty = data is RatingStars.EmptyStars
        // Empty ratings keep their space in the layout but are not visible
        val alphaModifier = remember(isEmpty) { ModifierChain.Default.applyAlpha(if (isEmpty) 0.0f else 1.0f) }
        val centerVertically = Alignment.CenterVertically
        val rowModifier = alphaModifier.placeholder(showPlaceholder)
        row(rowModifier, verticalAlignment = centerVertically) {
            SegmentedRow(
                rating = starsState.starsValue,
                iconSize = IconSize.Small12,
            )
            SizedSpacer.draw(
                width = AppTheme.spacing.spaceS,
            )
            ClickableString(
                text = "${starsState.starsText}/5",
                style = ThemeFonts.linkStyle(ThemeFonts.headlineStyle(AppTheme.typography.body)),
                maxLines = 1,
            )
            // With no review count, both the spacer and the "(n)" text are left out, so no
            // trailing gap remains.
            if (starsState.reviewCount != null) {
                SizedSpacer.draw(
                    width = AppTheme.spacing.spaceS,
                )
                ClickableString(
                    text = "(${starsState.reviewCount})",
                    style = ThemeFonts.disabledStyle(AppTheme.typography.body),
                )
            }
        }
    }
}

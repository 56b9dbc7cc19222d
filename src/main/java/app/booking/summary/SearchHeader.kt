/*
 * Draws the map's search header as a shadowed card: a back button next to a summary whose
 * location, dates and guests texts each call their own handler, and, only when there are pills, a
 * horizontally scrolling row of pills below. SearchHeader lays out the card and hands each
 * tappable text to headerLabel and each pill to headerPill. Nothing is remembered here; every
 * text, flag and click handler comes from the caller on each composition.
 */
package app.booking.summary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.material.IconDrawables
import app.ui3.backButtonContent
import com.teldevo.R
import components.HtgSpacer
import components.HtgText
import layout.HtgColumn
import layout.HtgRow
import theme.HtgTheme
import theme.inverse
import theme.subdued

/**
 * The search header of the map: a back button beside the search summary (location, then dates
 * and guests, each opening its own editor on a tap), and under it a row of [pills] (filters and
 * the like) with their icon, text and count. With [isPlaceImportanceDisabled] the location is
 * shown as plain body text instead of the emphasised title.
 */
@Composable
fun SearchHeader(
    headerData: CompositionSearchHeaderData,
    pills: List<CompositionSearchHeaderPill>,
    isPlaceImportanceDisabled: Boolean,
    onBackClick: () -> Unit,
    onLocationClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onGuestsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card spans the full width given by the caller's modifier and uses the theme's card shape
    // and small elevation.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = HtgTheme.colors.surface,
        shape = HtgTheme.shapes.card,
        shadowElevation = HtgTheme.elevations.small,
    ) {
        HtgColumn(modifier = Modifier.padding(vertical = HtgTheme.spacing.xxSmall)) {
            // The back button fills the row's height: the row is as high as its content, not the whole screen.
            HtgRow(modifier = Modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
                backButtonContent(IconDrawables.of(R.drawable.ic_arrow_left_dark_24dp), onBackClick)
                // Weight 1 gives the summary all the width the back button leaves, so long texts
                // are cut off with an ellipsis instead of pushing the row wider; the end padding
                // keeps them off the card edge.
                HtgColumn(modifier = Modifier.weight(1f).padding(end = HtgTheme.spacing.small)) {
                    // The location sits above the dates and guests line and switches between title
                    // and body style with the flag.
                    headerLabel(
                        text = headerData.locationLabel,
                        style = if (isPlaceImportanceDisabled) HtgTheme.typography.body else HtgTheme.typography.title,
                        onClick = onLocationClick,
                    )
                    // Dates and guests share one line, separated by a middle dot.
                    HtgRow(verticalAlignment = Alignment.CenterVertically) {
                        // Weight with fill false lets the date shrink when the line is too narrow
                        // but never stretch, so with short texts the dot and guests stay right
                        // after it instead of spreading to the edge.
                        headerLabel(
                            text = headerData.dateLabel,
                            style = HtgTheme.typography.bodyMedium.subdued(),
                            onClick = onCalendarClick,
                            modifier = Modifier.weight(1f, fill = false),
                        )
                        // The separator has no weight, so it keeps its full width while the labels
                        // on either side shrink.
                        HtgText(text = " · ", style = HtgTheme.typography.bodyMedium.subdued())
                        headerLabel(
                            text = headerData.guestsLabel,
                            style = HtgTheme.typography.bodyMedium.subdued(),
                            onClick = onGuestsClick,
                            modifier = Modifier.weight(1f, fill = false),
                        )
                    }
                }
            }
            // With an empty list neither the spacer nor the row is added, so the card ends right
            // below the summary.
            if (pills.isNotEmpty()) {
                HtgSpacer(height = HtgTheme.spacing.xxSmall)
                LazyRow(
                    contentPadding = PaddingValues(horizontal = HtgTheme.spacing.small),
                    horizontalArrangement = Arrangement.spacedBy(HtgTheme.spacing.xxSmall),
                ) {
                    items(pills) { pill -> headerPill(pill) }
                }
            }
        }
    }
}

@Composable
private fun headerLabel(text: String, style: TextStyle, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clickable comes before padding, so the tap area includes the vertical padding; the text
    // stays on one line and ends in an ellipsis.
    HtgText(
        text = text,
        modifier = modifier.clickable(onClick = onClick).padding(vertical = HtgTheme.spacing.tiny),
        style = style,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A pill: its icon, text and, when above zero, its amount in a round badge; a selected pill is outlined in the brand colour. */
@Composable
private fun headerPill(pill: CompositionSearchHeaderPill) {
    // A selected pill gets a thicker border in the brand colour; any other pill gets a hairline in
    // the border colour.
    Surface(
        onClick = pill.onClick,
        shape = CircleShape,
        color = HtgTheme.colors.surface,
        border = BorderStroke(
            if (pill.isSelected) HtgTheme.spacing.tiny else HtgTheme.spacing.hairline,
            if (pill.isSelected) HtgTheme.colors.brand else HtgTheme.colors.border,
        ),
    ) {
        HtgRow(
            modifier = Modifier.padding(horizontal = HtgTheme.spacing.small, vertical = HtgTheme.spacing.xxSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its spacer appear only together, so a pill without an icon starts right
            // at its text.
            pill.icon?.let { icon ->
                AppIcon(icon, IconSize.Small, IconTint.Default, null)
                HtgSpacer(width = HtgTheme.spacing.xxxSmall)
            }
            HtgText(text = pill.text, style = HtgTheme.typography.bodyMedium, maxLines = 1)
            // An amount of zero or below shows no badge; an amount of 3, for example, shows "3"
            // after a small gap.
            if (pill.amount > 0) {
                HtgSpacer(width = HtgTheme.spacing.xxxSmall)
                // The minimum width keeps a one-digit badge at least as wide as the small spacing,
                // so it stays round; longer numbers widen it by their text plus the side padding.
                HtgText(
                    text = pill.amount.toString(),
                    modifier = Modifier
                        .background(HtgTheme.colors.brand, CircleShape)
                        .defaultMinSize(minWidth = HtgTheme.spacing.small)
                        .padding(horizontal = HtgTheme.spacing.xxxSmall),
                    style = HtgTheme.typography.caption.inverse(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

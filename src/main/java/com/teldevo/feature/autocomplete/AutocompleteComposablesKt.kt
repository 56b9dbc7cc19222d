/*
 * Builds one autocomplete suggestion row from a LocationItemState. The row has a fixed-size box
 * holding an icon picked by type, a small gap, then a column with a one-line title and optional
 * subdued lines under it. LocationItem is the public entry point and calls TitleWithSubtitle and
 * iconFor, while spacing, colors, shapes and text styles all come from HtgTheme.
 */
package com.teldevo.feature.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.teldevo.feature.autocomplete.LocationItemState.IconType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import app.ui3.ClickableAnnotatedText
import components.HtgText as ClickableString
import app.ui3.SizedSpacer
import app.icon.IconIds
import app.resources.DrawableRes2
import app.theme4.IconSize
import app.ui.icon.IconTint
import app.ui.icon.AppIcon as drawIcon
import app.ui.material.IconDrawables
import layout.HtgBox as Box
import layout.HtgColumn as Column
import androidx.compose.ui.Modifier as LayoutModifier
import androidx.compose.ui.Modifier
import layout.HtgRow as Row
import app.ui.text.CustomAnnotatedString
import theme.HtgTheme
import theme.subdued

/**
 * A null duration or additionalInfo drops both its line and the spacer above it, so a title-only
 * row has no trailing gap; an empty non-null string still adds a spacer and a line.
 */
@Composable
private fun TitleWithSubtitle(title: CustomAnnotatedString, duration: String?, additionalInfo: String?) {
    Column() {
        // Every line is capped at one line of text, so long titles or details cannot make the row
        // taller.
        ClickableAnnotatedText(title, style = HtgTheme.typography.title, maxLines = 1)

        duration?.let { duration ->
            SizedSpacer(height = HtgTheme.spacing.xxxSmall)
            ClickableString(
                duration,
                style = HtgTheme.typography.body.subdued(),
                maxLines = 1,
            )
        }
        additionalInfo?.let { info ->
            SizedSpacer(height = HtgTheme.spacing.xxxSmall)
            ClickableString(
                info,
                style = HtgTheme.typography.body.subdued(),
                maxLines = 1,
            )
        }

    }
}

/**
 * The caller's modifier goes only on the outer Row, and the icon box and text column are centered
 * vertically against each other.
 */
@Composable
fun LocationItem(state: LocationItemState, showDivider: Boolean = false, modifier: Modifier = Modifier) {
    Row (modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = with(LayoutModifier) {
                // The box is square, using the theme's xLarge spacing for both width and height,
                // with the secondary background drawn in the medium shape behind the centered
                // icon.
                LayoutModifier
                    .background(HtgTheme.colors.background.secondary, HtgTheme.shapes.medium)
                    .size(HtgTheme.spacing.xLarge)
            },
            contentAlignment = Alignment.Center,
        ) {
            drawIcon(iconFor(state.iconType), size = IconSize.Medium, tint = IconTint.Default, contentDescription = null)
        }
        SizedSpacer(width = HtgTheme.spacing.small)
        TitleWithSubtitle(state.title, state.duration, state.additionalInfo)
        if (showDivider) {
            TitleWithSubtitle(CustomAnnotatedString(), "", "")
        }
    }
}

// Picks the icon shown in the leading box for the given location type.
private fun iconFor(iconType: IconType) = when (iconType) {
    // The when is exhaustive, so adding an IconType will not compile until it is mapped here;
    // Nearby is the only case taken from DrawableRes2 instead of IconIds.
    IconType.Pin -> IconDrawables.of(IconIds.ic_ac_pin)
    IconType.Hotel -> IconDrawables.of(IconIds.ic_ac_hotel)
    IconType.Poi -> IconDrawables.of(IconIds.ic_pin_map)
    IconType.Recent -> IconDrawables.of(IconIds.ic_clock)
    IconType.Nearby -> IconDrawables.of(DrawableRes2.ic_location)
}

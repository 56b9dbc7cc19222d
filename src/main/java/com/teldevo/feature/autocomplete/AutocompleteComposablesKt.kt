package com.teldevo.feature.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.teldevo.feature.autocomplete.LocationItemState.IconType
import components.ClickableAnnotatedText
import components.ClickableString
import app.ui3.SizedSpacer
import fillicons.Poi
import fillicons.Recent
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import graphics.drawIcon
import icons.base
import iconsets.fill
import iconsets.line
import layout.Box
import layout.Column
import layout.LayoutModifier
import app.ui.layout.ModifierChain
import layout.Row
import lineicons.Hotel
import lineicons.Nearby
import lineicons.Pin
import app.ui.text.CustomAnnotatedString
import app.theme2.CompositionLocals
import typography.disabledStyle
import typography.textStyles

@Composable
private fun TitleWithSubtitle(title: CustomAnnotatedString, duration: String?, additionalInfo: String?) {
    Column() {
        // One line only, so a long match cannot grow the row.
        ClickableAnnotatedText(title, style = textStyles().title, maxLines = 1)

        // Each optional line brings its own gap, so a null value leaves neither spacer nor text
        // behind.
        duration?.let { duration ->
            SizedSpacer(height = CompositionLocals.focusManager.textGap)
            ClickableString(
                duration,
                style = disabledStyle(textStyles().body),
                maxLines = 1,
            )
        }
        additionalInfo?.let { info ->
            SizedSpacer(height = CompositionLocals.focusManager.textGap)
            ClickableString(
                info,
                style = disabledStyle(textStyles().body),
                maxLines = 1,
            )
        }

    }
}

/**
 * One autocomplete row: a fixed-size icon box, a gap, then the title with its optional lines, all
 * vertically centred.
 */
@Composable
fun LocationItem(state: LocationItemState, showDivider: Boolean = false, modifier: ModifierChain = ModifierChain) {
    Row (modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The fixed box size keeps every row's text starting at the same offset, whatever the
        // icon.
        Box(
            modifier = with(LayoutModifier) {
                LayoutModifier
                    .background(CompositionLocals.theme.background.secondary, CompositionLocals.density.medium)
                    .size(CompositionLocals.focusManager.iconBoxSize)
            },
            alignment = Alignment.Center,
        ) {
            drawIcon(iconFor(state.iconType), size = ButtonStyle2.Medium, tint = ContentColor.GrayExtraDarkColor)
        }
        SizedSpacer(width = CompositionLocals.focusManager.iconGap)
        TitleWithSubtitle(state.title, state.duration, state.additionalInfo)
        if (showDivider) {
            // Empty strings are non-null, so this call still lays out both gaps and two blank text
            // lines under an empty title.
            TitleWithSubtitle(CustomAnnotatedString(), "", "")
        }
    }
}

// Picks the icon shown in the leading box for the given location type.
private fun iconFor(iconType: IconType) = when (iconType) {
    // Poi and Recent come from the fill set; the other types use the line set.
    IconType.Pin -> CompositionLocals.icons.base.line.Pin
    IconType.Hotel -> CompositionLocals.icons.base.line.Hotel
    IconType.Poi -> CompositionLocals.icons.base.fill.Poi
    IconType.Recent -> CompositionLocals.icons.base.fill.Recent
    IconType.Nearby -> CompositionLocals.icons.base.line.Nearby
}

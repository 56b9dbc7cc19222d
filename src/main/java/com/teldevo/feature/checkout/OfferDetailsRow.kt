/*
 * Renders the offer summary row. On the left is an image card that emits GalleryClick when tapped.
 * Beside it is a vertically centred column with the offer title, an optional date line and an
 * optional persons line. Each optional line and the spacer after it appear only when that label is
 * not blank, so the column shrinks when data is missing. All content comes from the offer passed
 * at construction.
 */
package com.teldevo.feature.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui3.ClickableText
import app.ui3.SizedSpacer
import components.TextModifier
import app.theme4.ContentColor
import icon.Icon
import app.theme4.IconSize
import iconcategory.People
import iconcategory.Time
import iconstyle.Line
import app.ui.layout.AnimatedColumnScope
import layout.HtgColumn
import layout.HtgRow
import app.ui.layout.Modifier3
import app.ui.layout.RowScopeWrapper
import peopleicons.Persons
import theme.emphasized
import theme.HtgTheme
import timeicons.Calendar

internal class OfferDetailsRow(
    private val offer: CheckoutViewModel.CheckoutOffer,
    private val eventCallback: (CheckoutViewModel.Event) -> Unit
) {
    @Composable
    fun RowScopeWrapper.renderOfferDetailsRow() {
        showOfferImageCard(
            offer,
            onImageClick = {
                sendDefaultEvent(eventCallback)
            }
        )
        // The column fills the remaining space next to the image, with medium horizontal padding,
        // and centres its children vertically.
        HtgColumn(
            modifier = Modifier3.fillMaxSize()
                .padding(horizontal = HtgTheme.spacing.medium),
            verticalArrangement = Arrangement.Center
        ) {
            renderOfferDetailsColumn(offer)
        }
    }

    @Composable
    private fun AnimatedColumnScope.renderOfferDetailsColumn(offer: CheckoutViewModel.CheckoutOffer) {
        // The title is limited to one line, so a long title cannot push the detail lines further
        // down.
        ClickableText(
            text = offer.title,
            style = HtgTheme.typography.title.emphasized(),
            maxLines = 1
        )

        SizedSpacer(height = HtgTheme.spacing.small)

        // A blank date label skips both the row and its trailing spacer; for example, dateLabel =
        // "  " renders no calendar line at all.
        if (offer.dateLabel.isNotBlank()) {
            HtgRow(verticalAlignment = Alignment.CenterVertically) {
                renderSubtitleRow(offer)
            }
            SizedSpacer(height = HtgTheme.spacing.small)
        }

        if (offer.personsLabel.isNotBlank()) {
            HtgRow(verticalAlignment = Alignment.CenterVertically) {
                renderDetailTextRow(offer)
            }
            // The persons line is followed by an extraSmall spacer, smaller than the small spacer
            // after the date line.
            SizedSpacer(height = HtgTheme.spacing.extraSmall)
        }
    }

    @Composable
    private fun RowScopeWrapper.renderSubtitleRow(offer: CheckoutViewModel.CheckoutOffer) {
        Icon(
            icon = HtgTheme.icons.Line.Time.Calendar,
            size = IconSize.Small,
            tint = ContentColor.GrayDarkColor,
            contentDescription = null,
        )
        ClickableText(
            text = offer.dateLabel,
            modifier = TextModifier.padding(horizontal = HtgTheme.spacing.small),
            style = HtgTheme.typography.detailTextRegular
        )
    }

    @Composable
    private fun RowScopeWrapper.renderDetailTextRow(offer: CheckoutViewModel.CheckoutOffer) {
        Icon(
            icon = HtgTheme.icons.Line.People.Persons,
            size = IconSize.Small,
            tint = ContentColor.GrayDarkColor,
            contentDescription = null,
        )
        ClickableText(
            text = offer.personsLabel,
            modifier = TextModifier.padding(horizontal = HtgTheme.spacing.small),
            style = HtgTheme.typography.detailTextRegular
        )
    }

    /**
     * Image taps carry no data; GalleryClick is the same event on every tap.
     */
    private fun sendDefaultEvent(eventCallback: (CheckoutViewModel.Event) -> Unit) {
        eventCallback(
            CheckoutViewModel.Event.GalleryClick
        )
    }
}

/*
 * Draws a tappable offer card for a conversation, with an image area on top and a details column
 * below. OfferCard builds the outer column and passes the offer, price state and callbacks to
 * OfferImage and OfferDetails. The single showPlaceholder flag is applied to each visible part, so
 * the whole card is masked at once. Visibility changes and taps are handed straight to the caller.
 */
package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.teldevo.shared.common.model.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape as HtgShape
import components.HtgImage as Image
import components.HtgImageSource
import components.HtgText as MyStyledText
import app.ui3.SizedSpacer
import components.TextModifier
import app.ui.icon.AppIcon as Icon
import app.theme4.IconSize
import app.ui.icon.IconTint
import app.ui.material.IconDrawables
import com.teldevo.R
import app.tracking.impression.VisibilityState
import layout.BoxModifier
import app.ui.layout.BoxScopeModifiers
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgRow
import layout.RowModifier
import components.placeholder
import app.booking.summary.HtgPriceState
import app.booking.summary.discountBanner
import app.booking.summary.RatingSummary.renderRatingRow
import theme.HtgTheme
import ui.visibility.onVisibilityChange

@Composable
internal fun OfferCard(
    offerCard: ConversationViewModel.OfferCard,
    htgPriceState: HtgPriceState,
    modifier: ColumnModifier = ColumnModifier,
    showPlaceholder: Boolean = false,
    onVisibilityChange: (VisibilityState) -> Unit,
    onDiscountInfoClick: () -> Unit,
    onClick: () -> Unit,
) {
    // Modifiers apply in order: clip comes before background and clickable, so the fill and the
    // press indication both stay inside the card shape.
    HtgColumn(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape())
            .background(HtgTheme.colors.surface, cardShape())
            .clickable(onClick = onClick)
            .onVisibilityChange { onVisibilityChange(it) },
    ) {
        // A 1.7 aspect ratio fixes the image height from the width; for example, a width of 340
        // gives a height of 200.
        HtgBox(
            modifier = Modifier
                .aspectRatio(1.7f)
                .fillMaxWidth()
                .placeholder(showPlaceholder, RectangleShape),
        ) {
            // OfferImage is a BoxScope extension, so it must be called inside this box to size
            // itself to it.
            OfferImage(offerCard.images)
        }
        HtgBox(
            modifier = Modifier.fillMaxWidth(),
        ) {
            OfferDetails(offerCard, htgPriceState, showPlaceholder, onDiscountInfoClick)
        }
    }
}

@Composable
private fun OfferDetails(
    offerCard: ConversationViewModel.OfferCard,
    htgPriceState: HtgPriceState,
    showPlaceholder: Boolean,
    onDiscountInfoClick: () -> Unit,
) {
    HtgColumn(
        modifier = ColumnModifier
            .padding(horizontal = HtgTheme.spacing.medium, vertical = HtgTheme.spacing.xSmall),
    ) {
        // Each text is limited to one line, which keeps the card height steady between offers.
        MyStyledText(
            text = offerCard.summary,
            modifier = TextModifier.placeholder(showPlaceholder),
            style = HtgTheme.typography.body,
            maxLines = 1,
        )
        SizedSpacer(height = HtgTheme.spacing.small)
        MyStyledText(
            text = offerCard.generalTitle,
            modifier = TextModifier.placeholder(showPlaceholder),
            style = HtgTheme.typography.title,
            maxLines = 1,
        )
        SizedSpacer(height = HtgTheme.spacing.small)
        // The rating row takes the placeholder flag itself instead of through a modifier.
        renderRatingRow(offerCard.rating, showPlaceholder)
        SizedSpacer(height = HtgTheme.spacing.small)
        // The placeholder sits on the row, so the pin icon and the location are masked together as
        // one block.
        HtgRow(
            RowModifier
                .placeholder(showPlaceholder),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null content description, so accessibility services skip it and read
            // only the location text.
            Icon(
                icon = IconDrawables.of(R.drawable.ic_pin),
                size = IconSize.Small,
                tint = IconTint.Default,
                contentDescription = null,
            )
            MyStyledText(
                text = offerCard.location,
                modifier = TextModifier
                    .padding(horizontal = HtgTheme.spacing.small),
                style = HtgTheme.typography.body,
                maxLines = 1,
            )
        }
        SizedSpacer(height = HtgTheme.spacing.xSmall)
        // The banner gets the placeholder only through its modifier; its click opens discount info
        // through the caller.
        discountBanner(
            htgPriceState,
            onDiscountInfoClick,
            modifier = Modifier.placeholder(showPlaceholder),
        )
    }
}

/**
 * Uses the medium size of the first image; a null or empty list gives an empty URL. The value is
 * remembered per images list, so it is only worked out again when that list changes.
 */
@Composable
private fun BoxScope.OfferImage(images: List<Image>?) {
    val imageUrl = remember(images) { images?.firstOrNull()?.medium.orEmpty() }
    Image(
        source = HtgImageSource.Url.remember(imageUrl),
        modifier = Modifier.matchParentSize(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shared by the clip and the background so both use the theme's card shape.
 */
@Composable
internal fun cardShape(): HtgShape = HtgTheme.shapes.card

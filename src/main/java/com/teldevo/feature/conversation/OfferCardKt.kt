package com.teldevo.feature.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.teldevo.shared.common.model.Image
import components.ImageModifier
import components.ImageProvider
import components.MyStyledText
import app.ui3.SizedSpacer
import components.TextModifier
import icongroups.location
import icons.Icon
import icons.IconSize
import icons.IconTint
import iconsets.pin
import iconstyles.outline
import app.tracking.impression.VisibilityState
import layout.BoxModifier
import app.ui.layout.BoxScopeModifiers
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgRow
import layout.RowModifier
import modifiers.placeholder
import app.booking.summary.HtgPriceState
import pricing.discountBanner
import pricing.renderRatingRow
import styles.HtgShape
import styles.headlineStyle
import styles.rectangleShape
import theme.HtgTheme
import visibility.onVisibilityChange

/**
 * Shows one offer as a tappable card: a cropped cover image above the summary, title, rating,
 * location and discount banner. When showPlaceholder is true, every section is masked.
 */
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
    // The clip comes before the background and clickable, so later drawing stays inside the card
    // shape. cardShape() is used for both so their outlines match.
    HtgColumn(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape())
            .background(HtgTheme.color.neutral.surface, cardShape())
            .clickable(onClick = onClick)
            .onVisibilityChange { onVisibilityChange(it) },
    ) {
        // The height follows the width at a ratio of 1.7, so a 340-wide card gets a 200-high
        // image.
        HtgBox(
            modifier = BoxModifier
                .aspectRatio(1.7f)
                .fillMaxWidth()
                .placeholder(showPlaceholder, rectangleShape()),
        ) {
            OfferImage(offerCard.images)
        }
        HtgBox(
            modifier = BoxModifier.fillMaxWidth(),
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
            .padding(horizontal = HtgTheme.size.L, vertical = HtgTheme.size.XS),
    ) {
        MyStyledText(
            text = offerCard.summary,
            modifier = TextModifier.placeholder(showPlaceholder),
            style = HtgTheme.typography.body,
            maxLines = 1,
        )
        SizedSpacer(height = HtgTheme.size.M)
        MyStyledText(
            text = offerCard.generalTitle,
            modifier = TextModifier.placeholder(showPlaceholder),
            style = headlineStyle(HtgTheme.typography.title),
            maxLines = 1,
        )
        SizedSpacer(height = HtgTheme.size.M)
        renderRatingRow(offerCard.rating, showPlaceholder)
        SizedSpacer(height = HtgTheme.size.M)
        // The placeholder sits on the whole row, so the pin and the location are masked together.
        HtgRow(
            RowModifier
                .placeholder(showPlaceholder),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The description is null because the location text beside it carries the meaning.
            Icon(
                painter = HtgTheme.icons.outline.location.pin,
                size = IconSize.Small,
                tint = IconTint.DarkGray,
                contentDescription = null,
            )
            MyStyledText(
                text = offerCard.location,
                modifier = TextModifier
                    .padding(horizontal = HtgTheme.size.M),
                style = HtgTheme.typography.body,
                maxLines = 1,
            )
        }
        SizedSpacer(height = HtgTheme.size.S)
        discountBanner(
            htgPriceState,
            onDiscountInfoClick,
            isShowPlaceHolder = showPlaceholder,
        )
    }
}

@Composable
private fun BoxScopeModifiers.OfferImage(images: List<Image>?) {
    // Keyed on images, so the URL is only recomputed when the list changes. Only the first image's
    // medium URL is used. A null or empty list yields an empty URL.
    val imageUrl = remember(images) { images?.firstOrNull()?.medium.orEmpty() }
    Image(
        imageProvider = ImageProvider.Url.remember(imageUrl),
        modifier = ImageModifier.matchParentSize(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun cardShape(): HtgShape = HtgTheme.shape.CardMediumShape

/*
 * Renders a clickable map offer card with an image on the left and text details on the right, plus
 * a divider row for alternative search content. OfferCard clips the card to the theme card shape
 * and sizes its height to its content. It cross-fades the whole row when the offer changes.
 * Inside, OfferCardContent cross-fades only the price banner when the price state changes. Both
 * animations share one fade transition.
 */
package com.teldevo.feature.map.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import app.booking.summary.HtgPriceState
import app.booking.summary.RatingSummary
import app.booking.summary.discountBanner
import components.HtgText as ClickableString
import coil.compose.AsyncImage as HtgImage
import androidx.compose.ui.Modifier as HtgImageModifier
import app.ui3.SizedSpacer
import app.map2.AlternativeSearchContent
import layout.HtgBox
import layout.HtgBoxModifier
import layout.HtgBoxScope
import layout.HtgColumn
import layout.HtgColumnModifier
import layout.HtgRow
import layout.RowModifier as HtgRowModifier
import theme.subdued
import theme.HtgTheme
import com.teldevo.shared.common.model.Image

/**
 * Stacks the summary and general title, each cut to one line, then the rating row and the price
 * banner. The banner animates on its own, so a price update does not re-run the outer card fade.
 */
@Composable
private fun OfferCardContent(
    offerCard: MapViewModel.MapViewState.OfferCard,
    htgPriceState: HtgPriceState,
    onDiscountInfoClick: () -> Unit,
) {
    HtgColumn(
        modifier = HtgColumnModifier.padding(
            horizontal = HtgTheme.spacing.medium,
            vertical = HtgTheme.spacing.small,
        ),
    ) {
        ClickableString(
            text = offerCard.summary,
            style = HtgTheme.typography.caption,
            maxLines = 1,
        )
        SizedSpacer(height = HtgTheme.spacing.xxxSmall)
        ClickableString(
            text = offerCard.generalTitle,
            style = HtgTheme.typography.caption.subdued(),
            maxLines = 1,
        )
        SizedSpacer(height = HtgTheme.spacing.xxxSmall)
        RatingSummary.renderRatingRow(offerCard.rating)
        SizedSpacer(height = HtgTheme.spacing.xSmall)
        // AnimatedContent compares states with equals, so a new price state equal to the current
        // one starts no fade. The banner's minimum height of spacing.xxLarge keeps it from
        // shrinking below that. fillMaxHeight lets it stretch within the card's intrinsic height.
        AnimatedContent(
            targetState = htgPriceState,
            transitionSpec = { offerCardTransition() },
            label = "mapOfferCardPriceAnimation",
        ) { price ->
            discountBanner(
                state = price,
                onDiscountInfoClick = onDiscountInfoClick,
                modifier = HtgBoxModifier
                    .defaultMinSize(minHeight = HtgTheme.spacing.xxLarge)
                    .fillMaxHeight(),
            )
        }
    }
}

/**
 * Uses the medium variant of the first image and falls back to an empty string model when the list
 * is null or empty. matchParentSize takes the box's size without adding to it, so the picture
 * never sets the card's height.
 */
@Composable
private fun HtgBoxScope.OfferImage(images: List<Image>?) {
    HtgImage(
        model = images?.firstOrNull()?.medium ?: "",
        modifier = HtgImageModifier.matchParentSize(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun OfferCard(
    offerCard: MapViewModel.MapViewState.OfferCard,
    htgPriceState: HtgPriceState,
    modifier: HtgBoxModifier = HtgBoxModifier,
    onDiscountInfoClick: () -> Unit,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min measures the content first, so the fillMaxHeight image box matches the
    // text column's height. Clip comes before clickable, so the touch area and its indication
    // follow the card shape.
    HtgBox(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(offerCardStyle())
            .clickable(
                onClick = onClick,
            ),
    ) {
        // The lambda reads card, not offerCard, so the outgoing content keeps showing the previous
        // offer while it fades out.
        AnimatedContent(
            targetState = offerCard,
            transitionSpec = { offerCardTransition() },
            label = "mapOfferCardContentAnimation",
        ) { card ->
            HtgRow {
                // Weights 1 and 2 split the row width so the image takes one part and the text
                // takes two.
                HtgBox(
                    modifier = HtgBoxModifier
                        .weight(1f)
                        .fillMaxHeight(),
                ) {
                    OfferImage(images = card.images)
                }
                HtgBox(
                    modifier = HtgBoxModifier.weight(2f),
                ) {
                    OfferCardContent(
                        offerCard = card,
                        htgPriceState = htgPriceState,
                        onDiscountInfoClick = onDiscountInfoClick,
                    )
                }
            }
        }
    }
}

@Composable
fun OfferCardDivider(modifier: HtgRowModifier = HtgRowModifier) {
    HtgRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(HtgTheme.spacing.small),
        content = AlternativeSearchContent.composable,
    )
}

/**
 * New content fades in while old content fades out at the same time.
 */
private fun offerCardTransition() = fadeIn() togetherWith fadeOut()

/**
 * Returns the theme's card shape, used to clip OfferCard.
 */
@Composable
fun offerCardStyle() = HtgTheme.shapes.card

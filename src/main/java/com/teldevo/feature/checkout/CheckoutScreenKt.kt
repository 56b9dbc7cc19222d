package com.teldevo.feature.checkout

import alerticons.info
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import checkoutui.CheckoutBanner
import checkoutui.CheckoutError
import checkoutui.CheckoutMainLayout
import checkoutui.RoundedCard
import com.teldevo.feature.checkout.CheckoutViewModel.Event
import components.ButtonSize
import components.ButtonType
import components.HtgButton
import components.HtgButtonModifier
import components.HtgImage
import components.HtgImageModifier
import components.HtgImageSource
import components.HtgSpacer
import components.HtgSpinner
import components.HtgText
import components.HtgTextModifier
import components.TopBarAction
import app.ui3.topBarElevation
import iconography.HtgIcon
import iconography.HtgIconModifier
import iconography.IconSize
import iconography.IconTint
import icons.ui
import layout.HtgBox
import layout.HtgBoxModifier
import layout.HtgColumn
import layout.HtgColumnModifier
import layout.HtgColumnScope
import layout.HtgFlowRow
import layout.HtgRow
import layout.HtgRowModifier
import model.Placeholder
import model.withPlaceholder
import pricing.DiscountTooltipDialog
import pricing.HtgTimelinePrice
import app.booking.summary.HtgTimelinePriceState
import stable.StableList
import stable.toStableList
import style.HtgSpanStyle
import style.toTextStyle
import terms.ctaButton
import termstext.TermsParagraph
import termstext.toAnnotatedString
import app.ui.text.CustomAnnotatedString
import app.ui.text.appendLineFeed
import theme.HtgTheme
import theme.htgStringResource
import translations.R
import uiicons.alert

/**
 * Every user action goes out through onEvent. The default does nothing, so callers that omit it
 * get a screen that doesn't react.
 */
@Composable
fun CheckoutScreen(
    checkoutScreenState: CheckoutScreenState,
    onEvent: (Event) -> Unit = {}
) {
    val checkoutUiState = checkoutScreenState.checkoutViewModelState
    val htgTimelinePriceState = checkoutScreenState.htgTimelinePriceState

    // The same scroll state drives the top bar elevation and the scrolling column. With two
    // instances the elevation would not follow the content.
    val scrollState = rememberScrollState()
    val title = htgStringResource(R.string.app_jm_booking_title)
    val topBarElevation = topBarElevation(scrollState)

    CheckoutMainLayout(
        title,
        topBarElevation,
        TopBarAction.close { onEvent(Event.CloseClick) }
    ) {
        // Only a loaded offer shows the content. In every other state the error view is shown, and
        // it gets true only when the offer error is not fatal.
        if (checkoutUiState.offer.isLoaded) {
            ScrollableCheckoutContent(scrollState, checkoutUiState, onEvent, htgTimelinePriceState)
        } else {
            CheckoutError(
                !checkoutUiState.offer.hasFatalError,
                { onEvent(Event.CloseClick) },
                { onEvent(Event.ErrorActionClick(it)) }
            )
        }
    }
}

/**
 * Fills the space it is given and centers a single spinner.
 */
@Composable
fun LoadingIndicator() {
    HtgBox(
        HtgBoxModifier.run { fillMaxSize() },
        Alignment.Center
    ) {
        HtgSpinner()
    }
}

@Composable
private fun ScrollableCheckoutContent(
    scrollState: ScrollState,
    state: CheckoutViewModel.State2,
    eventCallback: (Event) -> Unit,
    htgTimelinePriceState: HtgTimelinePriceState
) {
    // The scroll state passed in must be the one the top bar elevation reads.
    HtgColumn(
        HtgColumnModifier.run { verticalScroll(scrollState).imePadding() }
    ) {
        CheckoutBanner(state.banner) { eventCallback(Event.BannerLinkClick(it)) }
        HtgSpacer(height = HtgTheme.dimensions.spacingM)
        HtgColumn(
            HtgColumnModifier.run { padding(horizontal = HtgTheme.dimensions.spacingM) }
        ) {
            OfferPriceCard(state.offer, htgTimelinePriceState, eventCallback)
            HtgSpacer(height = HtgTheme.dimensions.spacingM)
            PaymentMethodCard(state.payment, eventCallback)
            HtgSpacer(height = HtgTheme.dimensions.spacingM)
            PersonalDetailsCard(state.personalDetails, eventCallback)
            HtgSpacer(height = HtgTheme.dimensions.spacingM)
            BookAndPayButton(state, eventCallback)
            // This is composed on every pass but draws nothing unless the tooltip is requested.
            // Dismissing it sends the visibility change with false.
            DiscountTooltip(state) { eventCallback(Event.PriceTooltipVisibilityChange(false)) }
        }
    }
}

/**
 * Shared card frame: full width, primary background in the large shape, medium padding, content
 * centered horizontally.
 */
@Composable
private fun Card(content: @Composable HtgColumnScope.() -> Unit) {
    val shape = HtgTheme.shapes.large
    HtgColumn(
        HtgColumnModifier.run {
            fillMaxWidth()
                .background(HtgTheme.backgrounds.primary, shape)
                .padding(HtgTheme.dimensions.spacingM)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
private fun OfferImageCard(
    offer: CheckoutViewModel.CheckoutOffer,
    onClick: () -> Unit
) {
    val imageCount = offer.images.size
    val image = HtgImageSource.Url.remember(offer.images.firstOrNull()?.large?.value ?: "")
    HtgBox(
        HtgBoxModifier.run {
            clickable { onClick() }
                .clip(HtgTheme.shapes.small)
                .clickable { onClick() }
        }
    ) {
        HtgImage(
            image,
            HtgImageModifier.run {
                height(70.dp)
                    .width(100.dp)
                    .background(HtgTheme.colors.neutral.light, HtgTheme.shapes.small)
            },
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        HtgRow(
            HtgRowModifier.run {
                // The outer padding keeps the count badge away from the image edge. The inner
                // padding sits inside the dark background, around the text.
                padding(HtgTheme.dimensions.spacingS)
                    .background(HtgTheme.colors.neutral.dark, HtgTheme.shapes.small)
                    .padding(HtgTheme.dimensions.spacingS)
            }.align(Alignment.BottomEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This shows the total number of images, not an index. It shows 0 when the offer has
            // none.
            HtgText(imageCount.toString(), style = HtgTheme.typography.caption)
        }
    }
}

@Composable
private fun OfferPriceCard(
    offer: CheckoutViewModel.CheckoutOffer,
    htgTimelinePrice: HtgTimelinePriceState,
    eventCallback: (Event) -> Unit
) {
    RoundedCard {
        HtgRow(
            HtgRowModifier.run { padding(HtgTheme.dimensions.spacingM) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            OfferImageCard(offer) { eventCallback(Event.OfferImageClick) }
        }
        HtgSpacer(height = HtgTheme.dimensions.spacingS)
        HtgColumn(
            HtgColumnModifier.run { fillMaxWidth().padding(horizontal = HtgTheme.dimensions.spacingM) }
        ) {
            HtgSpacer(height = HtgTheme.dimensions.spacingS)
        }
        HtgSpacer(height = HtgTheme.dimensions.spacingM)
        HtgTimelinePrice(
            htgTimelinePrice,
            { eventCallback(Event.PriceTooltipVisibilityChange(true)) },
            HtgColumnModifier.run { padding(horizontal = HtgTheme.dimensions.spacingM) }
        )
        // This opens the same price tooltip as the timeline price's own action.
        HtgRow {
            HtgButton(
                text = htgStringResource(R.string.app_checkout_price_details),
                type = ButtonType.Flat,
                onClick = { eventCallback(Event.PriceTooltipVisibilityChange(true)) }
            )
        }
        HtgSpacer(height = HtgTheme.dimensions.spacingM)
    }
}

@Composable
private fun PaymentMethodCard(payment: CheckoutViewModel.Payment, eventCallback: (Event) -> Unit) {
    Card {
        // Plain Row; the weight below comes from the card's column scope
        Row(
            modifier = Modifier
                .padding(bottom = HtgTheme.dimensions.spacingM)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The step number is a literal. It is not derived from the card's position in the
            // column.
            NumberLabel(2)
            HtgText(
                htgStringResource(R.string.app_booking_payment_method),
                HtgTextModifier.run { padding(horizontal = HtgTheme.dimensions.spacingXs) }.weight(1f),
                HtgTheme.typography.headline,
                maxLines = 1
            )
            // The edit button appears only after a method is chosen. Edit sends the payment click
            // with false, while the add button below sends it with true.
            if (payment.isMethodSelected) {
                HtgButton(
                    text = htgStringResource(R.string.app_booking_edit),
                    type = ButtonType.Flat,
                    enabled = payment.isEnabled,
                    modifier = HtgButtonModifier.run { testTag("editPaymentMethodButton") },
                    onClick = { eventCallback(Event.PaymentMethodClick(false)) }
                )
            }
        }
        if (payment.isMethodSelected) {
            HtgRow(
                HtgRowModifier.run { fillMaxWidth() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                HtgText(payment.selectedMethodLabel, style = HtgTheme.typography.body)
            }
        } else {
            HtgFlowRow(
                HtgRowModifier.run { fillMaxWidth() },
                Arrangement.spacedBy(HtgTheme.dimensions.spacingXs),
                Arrangement.spacedBy(HtgTheme.dimensions.spacingXs)
            ) {
                payment.availableMethodLabels.forEach { label ->
                    HtgText(label, style = HtgTheme.typography.caption)
                }
            }
            HtgSpacer(height = HtgTheme.dimensions.spacingM)
            HtgButton(
                modifier = HtgButtonModifier.run { fillMaxWidth().testTag("addPaymentMethodButton") },
                text = htgStringResource(R.string.app_booking_payment_method_cta),
                enabled = payment.isEnabled,
                size = ButtonSize.Small,
                onClick = { eventCallback(Event.PaymentMethodClick(true)) }
            )
        }
    }
}

@Composable
private fun PersonalDetailsCard(personalDetails: CheckoutViewModel.PersonalDetails, eventCallback: (Event) -> Unit) {
    Card {
        HtgRow(
            HtgRowModifier.run { fillMaxWidth().padding(bottom = HtgTheme.dimensions.spacingM) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            NumberLabel(1)
            HtgText(
                htgStringResource(R.string.app_booking_personal_details),
                HtgTextModifier.run { padding(horizontal = HtgTheme.dimensions.spacingXs) }.weight(1f),
                HtgTheme.typography.headline,
                maxLines = 1
            )
        }
        if (personalDetails.isFilled) {
            HtgText(
                personalDetails.title,
                HtgTextModifier.run { fillMaxWidth() },
                HtgTheme.typography.bodyBold
            )
            HtgSpacer(height = HtgTheme.dimensions.spacingS)
            HtgText(
                personalDetails.description,
                HtgTextModifier.run { fillMaxWidth() },
                HtgTheme.typography.body
            )
        } else {
            HtgText(
                htgStringResource(R.string.app_booking_payment_method_description),
                HtgTextModifier.run { padding(bottom = HtgTheme.dimensions.spacingM) },
                HtgTheme.typography.body
            )
            HtgButton(
                modifier = HtgButtonModifier.run { fillMaxWidth().testTag("addPersonalDetailsButton") },
                text = htgStringResource(R.string.app_booking_personal_details_cta),
                enabled = personalDetails.isEnabled,
                size = ButtonSize.Small,
                onClick = { eventCallback(Event.PersonalDetailsClick(true)) }
            )
        }
    }
}

@Composable
private fun BookAndPayButton(state: CheckoutViewModel.State2, eventCallback: (Event) -> Unit) {
    HtgColumn(HtgColumnModifier.run { fillMaxWidth() }) {
        val hint = state.booking.hint
        // The hint block and its spacer appear only when a hint exists, so the button moves up
        // when there is none.
        if (hint != null) {
            InfoRow(hint)
            HtgSpacer(height = HtgTheme.dimensions.spacingM)
        }
        // One label is used for both the button and the terms placeholder. Changing it here
        // changes what the terms quote.
        val buttonText = if (state.booking.isBindingInquiry) {
            htgStringResource(R.string.app_checkout_binding_inquiry_cta)
        } else {
            htgStringResource(R.string.app_jm_payment_selection_book)
        }
        PriceDetails(state, buttonText, eventCallback)
        HtgSpacer(height = HtgTheme.dimensions.spacingM)
        HtgButton(
            text = buttonText,
            modifier = HtgButtonModifier.run { fillMaxWidth().testTag("bookAndPayButton") },
            enabled = state.isBookButtonEnabled,
            isLoading = state.isBookButtonLoading,
            onClick = { eventCallback(Event.BookAndPayClick) }
        )
    }
}

@Composable
private fun DiscountTooltip(state: CheckoutViewModel.State2, onDismissRequest: () -> Unit) {
    // The dialog needs both the visibility flag and a discount tooltip in the price info. If
    // either is missing, nothing is composed.
    if (!state.showDiscountTooltip) return
    val discountTooltip = state.offerPriceInfo?.discountTooltip ?: return
    DiscountTooltipDialog(discountTooltip, onDismissRequest)
}

@Composable
private fun InfoRow(text: String) {
    val top = Alignment.Top
    // Top alignment keeps the icon beside the first line when the hint wraps onto several lines.
    HtgRow(
        HtgRowModifier.run {
            fillMaxWidth()
                .border(HtgTheme.dimensions.borderWidth, HtgTheme.colors.neutral.light, HtgTheme.shapes.large)
                .padding(HtgTheme.dimensions.spacingM)
        },
        verticalAlignment = top
    ) {
        HtgIcon(
            HtgTheme.icons.ui.alert.info,
            IconSize.Small,
            IconTint.Primary,
            null,
            HtgIconModifier.run { padding(top = HtgTheme.dimensions.spacingM) }
        )
        HtgSpacer(width = HtgTheme.dimensions.spacingM)
        // The weight lets the hint wrap within the width left after the icon and the spacer.
        HtgBox(HtgBoxModifier.weight(1f)) {
            HtgText(text, style = HtgTheme.typography.body)
        }
    }
}

@Composable
private fun NumberLabel(number: Int) {
    HtgBox(
        HtgBoxModifier.run {
            size(HtgTheme.dimensions.badgeSize)
                .border(HtgTheme.dimensions.borderWidth, HtgTheme.colors.neutral.medium, HtgTheme.shapes.circle)
        },
        Alignment.Center
    ) {
        // The number sits centered in a fixed-size circular border.
        HtgText(number.toString(), style = HtgTheme.typography.bodyBold)
    }
}

@Composable
private fun PriceDetails(
    state: CheckoutViewModel.State2,
    ctaButtonLabel: String,
    eventCallback: (Event) -> Unit
) {
    val link = HtgTheme.spanStyles.link
    val strong = HtgTheme.spanStyles.strong
    val emphasis = HtgTheme.spanStyles.emphasis
    val underline = HtgTheme.spanStyles.underline
    val error = HtgTheme.spanStyles.error
    val offerId = state.offer.id
    // The text is rebuilt only when the offer id or one of the span styles changes. The intro, the
    // terms, the button label and the callback are read only at that point, so changing them under
    // the same offer id leaves the old text on screen.
    val text = remember(offerId, link, strong, emphasis, underline, error) {
        val intro = state.offer.termsIntro
        // Each paragraph gets the booking button's label put in for the CTA placeholder, so the
        // terms quote the same words as the button. Null terms give null paragraphs, and then only
        // the intro is shown.
        val paragraphs = state.offer.terms?.paragraphs
            ?.map { it.withPlaceholder(Placeholder.ctaButton, ctaButtonLabel) }
            ?.map { TermsParagraph.from(it) }
            ?.toStableList()
        buildPriceDetailsModel(intro, paragraphs, eventCallback, link, strong, emphasis, underline, error)
    }
    HtgText(
        text,
        HtgTextModifier.run { fillMaxWidth() },
        HtgTheme.typography.caption.toTextStyle()
    )
}

/**
 * Builds the intro, if present, followed by each terms paragraph. Link clicks inside the terms are
 * sent back as terms-link events.
 */
private fun buildPriceDetailsModel(
    label: String?,
    terms: StableList<TermsParagraph>?,
    eventCallback: (Event) -> Unit,
    linkStyle: HtgSpanStyle,
    strongStyle: HtgSpanStyle,
    emphasisStyle: HtgSpanStyle,
    underlineStyle: HtgSpanStyle,
    errorStyle: HtgSpanStyle
): CustomAnnotatedString {
    val builder = CustomAnnotatedString.Builder()
    if (label != null) {
        builder.append(label)
    }
    if (terms != null) {
        for (paragraph in terms) {
            // Two line feeds go before every paragraph, including the first. Intro "A" with
            // paragraphs P1 and P2 gives "A\n\nP1\n\nP2". With no intro, the text starts with a
            // blank line.
            builder.appendLineFeed()
            builder.appendLineFeed()
            builder.append(
                paragraph.toAnnotatedString(
                    linkStyle,
                    strongStyle,
                    emphasisStyle,
                    underlineStyle,
                    errorStyle
                ) {
                    // A link annotation without a URL is ignored, so the callback only ever
                    // receives a non-null URL.
                    val url = it.url
                    if (url != null) {
                        eventCallback(Event.BookAndPayTermsLinksClick(url))
                    }
                }
            )
        }
    }
    return builder.toAnnotatedString()
}

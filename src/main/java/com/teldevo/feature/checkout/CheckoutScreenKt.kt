/*
 * Renders the checkout screen from a CheckoutScreenState and reports every user action upward as
 * an Event through onEvent. The only state these composables keep is the remembered scroll
 * position and the remembered terms text. CheckoutScreen shows either the scrollable checkout
 * content or an error view, depending on whether the offer is available. The content stacks the
 * offer and price card, the numbered personal-details and payment cards, and the booking button
 * with its terms text, followed by an optional discount tooltip. Data comes down from
 * CheckoutViewModel.State2 and HtgTimelinePriceState. Events such as DiscountInfoStateChange(true)
 * go up, and they come back as state such as showDiscountInfo, which DiscountTooltip reads.
 */
package com.teldevo.feature.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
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
import checkoutui.CheckoutError
import checkoutui.CheckoutMainLayout
import checkoutui.RoundedCard
import com.teldevo.feature.checkout.CheckoutViewModel.Event
import app.ui3.AppButton
import app.ui3.ButtonStyle
import app.ui3.SpacingSize
import components.HtgImage
import components.HtgImageSource
import components.HtgSpacer
import components.HtgText
import app.ui3.topBarElevation
import layout.HtgBox
import layout.HtgBoxModifier
import layout.HtgColumn
import layout.HtgColumnModifier
import layout.HtgColumnScope
import layout.HtgFlowRow
import layout.HtgRow
import app.data2.ParagraphPartKey
import app.data2.TermsParagraphParser.withPartValue
import app.booking.summary.discountTooltip
import pricing.HtgTimelinePrice
import app.booking.summary.PriceItem
import app.booking.summary.HtgTimelinePriceState
import app.mapping.HtgParagraph
import app.mapping.buildAnnotatedText
import app.terms.defaultButtonLabel
import app.theme2.CompositionLocals
import app.theme5.HtgFontVariation
import app.ui3.ClickableAnnotatedText
import app.ui.text.CustomAnnotatedString
import app.ui.text.appendLineFeed
import theme.HtgTheme
import theme.stringResource
import app.resources.StringResourceIds

@Composable
fun CheckoutScreen(
    checkoutScreenState: CheckoutScreenState,
    onEvent: (Event) -> Unit = {}
) {
    val checkoutUiState = checkoutScreenState.checkoutViewModelState
    val htgTimelinePriceState = checkoutScreenState.htgTimelinePriceState

    // One scroll state is created here and shared by topBarElevation and the content column, so
    // the top bar's elevation follows the same scroll position the user drags; giving each its own
    // state would separate them.
    val scrollState = rememberScrollState()
    val title = stringResource(StringResourceIds.app_jm_booking_title)
    val topBarElevation = topBarElevation(scrollState)

    CheckoutMainLayout(
        title,
        topBarElevation,
        { onEvent(Event.Close) }
    ) {
        // When the offer is not available, no checkout cards are shown. CheckoutError receives the
        // negation of isBookedOut as its first argument, so a booked-out offer passes false and
        // any other unavailable offer passes true.
        if (checkoutUiState.offer.isAvailable) {
            ScrollableCheckoutContent(scrollState, checkoutUiState, onEvent, htgTimelinePriceState)
        } else {
            CheckoutError(
                !checkoutUiState.offer.isBookedOut,
                { onEvent(Event.Close) },
                { onEvent(Event.OnPaymentInfoChange) },
                { onEvent(Event.OfferErrorStateImpression(it)) }
            )
        }
    }
}

@Composable
fun LoadingIndicator() {
    HtgBox(
        HtgBoxModifier.run { fillMaxSize() },
        Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun ScrollableCheckoutContent(
    scrollState: ScrollState,
    state: CheckoutViewModel.State2,
    eventCallback: (Event) -> Unit,
    htgTimelinePriceState: HtgTimelinePriceState
) {
    // The column scrolls with the scroll state hoisted in CheckoutScreen, which is the one the top
    // bar elevation reads, and it applies imePadding for the on-screen keyboard.
    HtgColumn(
        HtgColumnModifier.run { verticalScroll(scrollState).imePadding() }
    ) {
        HtgSpacer(height = HtgTheme.spacing.medium)
        HtgColumn(
            HtgColumnModifier.run { padding(horizontal = HtgTheme.spacing.medium) }
        ) {
            OfferPriceCard(state.offer, htgTimelinePriceState, eventCallback)
            HtgSpacer(height = HtgTheme.spacing.medium)
            PersonalDetailsCard(state.personalDetails, eventCallback)
            HtgSpacer(height = HtgTheme.spacing.medium)
            PaymentMethodCard(state.payment, eventCallback)
            HtgSpacer(height = HtgTheme.spacing.medium)
            BookAndPayButton(state, eventCallback)
            // DiscountTooltip is composed last and renders nothing unless the state asks for it.
            // Dismissing it sends DiscountInfoStateChange(false), the counterpart of the true that
            // the price timeline in OfferPriceCard sends.
            DiscountTooltip(state) { eventCallback(Event.DiscountInfoStateChange(false)) }
        }
    }
}

@Composable
private fun Card(content: @Composable HtgColumnScope.() -> Unit) {
    // The background is drawn in the large shape before the padding is applied, so the colour
    // fills the whole card while the content sits inset. The content lambda runs in
    // HtgColumnScope, which lets callers use weight on their children.
    val shape = HtgTheme.shapes.large
    HtgColumn(
        HtgColumnModifier.run {
            fillMaxWidth()
                .background(HtgTheme.colors.background.primary, shape)
                .padding(HtgTheme.spacing.medium)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
private fun OfferImageCard(
    offer: CheckoutViewModel.Offer,
    onClick: () -> Unit
) {
    // The badge shows the total number of images. The picture uses the large variant of the first
    // image and falls back to a blank URL when the list is empty or that image has no large
    // variant.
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
            Modifier.run {
                height(70.dp)
                    .width(100.dp)
                    .background(HtgTheme.colors.border, HtgTheme.shapes.small)
            },
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The image count badge sits at the bottom-end corner over the image. The outer padding
        // keeps it off the image edge and the inner padding insets the number inside its rounded
        // background.
        HtgRow(
            Modifier.run {
                padding(HtgTheme.spacing.small)
                    .background(HtgTheme.colors.neutral, HtgTheme.shapes.small)
                    .padding(HtgTheme.spacing.small)
            }.align(Alignment.BottomEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HtgText(imageCount.toString(), style = HtgTheme.typography.caption)
        }
    }
}

@Composable
private fun OfferPriceCard(
    offer: CheckoutViewModel.Offer,
    htgTimelinePrice: HtgTimelinePriceState,
    eventCallback: (Event) -> Unit
) {
    RoundedCard {
        HtgRow(
            Modifier.run { padding(HtgTheme.spacing.medium) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            OfferImageCard(offer) { eventCallback(Event.GalleryCLick) }
        }
        HtgSpacer(height = HtgTheme.spacing.small)
        HtgColumn(
            HtgColumnModifier.run { fillMaxWidth().padding(horizontal = HtgTheme.spacing.medium) }
        ) {
            HtgText(offer.title, style = HtgTheme.typography.title)
            HtgText(offer.dateLabel, style = HtgTheme.typography.bodyMedium)
            HtgText(offer.personsLabel, style = HtgTheme.typography.bodyMedium)
            HtgSpacer(height = HtgTheme.spacing.small)
        }
        HtgSpacer(height = HtgTheme.spacing.medium)
        // Tapping the discount info in the price timeline sends DiscountInfoStateChange(true). The
        // view model reflects this back as showDiscountInfo, which opens DiscountTooltip.
        HtgTimelinePrice(
            htgTimelinePrice,
            { eventCallback(Event.DiscountInfoStateChange(true)) },
            HtgColumnModifier.run { padding(horizontal = HtgTheme.spacing.medium) }
        )
        // This opens the costs screen with the full price breakdown.
        HtgRow {
            AppButton(
                text = stringResource(StringResourceIds.app_booking_costs),
                style = ButtonStyle.Flat,
                onClick = { eventCallback(Event.CostsClick) }
            )
        }
        HtgSpacer(height = HtgTheme.spacing.medium)
    }
}

@Composable
private fun PaymentMethodCard(payment: CheckoutViewModel.Payment, eventCallback: (Event) -> Unit) {
    Card {
        // Plain Row; the weight below comes from the card's column scope
        Row(
            modifier = Modifier
                .padding(bottom = HtgTheme.spacing.medium)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Step numbers are fixed: personal details is step 1 and payment is step 2, even
            // though the payment card is composed after the personal details card.
            NumberLabel(2)
            // weight(1f) gives the title all leftover width, so the optional edit button stays at
            // the row's end; maxLines keeps the header on one line.
            HtgText(
                stringResource(StringResourceIds.app_booking_payment_method),
                Modifier.run { padding(horizontal = HtgTheme.spacing.xSmall) }.weight(1f),
                HtgTheme.typography.headline,
                maxLines = 1
            )
            // The edit button appears only once a payment type is chosen and sends
            // PaymentMethodsClick(false). The add button in the empty state sends
            // PaymentMethodsClick(true), so the flag tells the handler which of the two buttons
            // was tapped.
            if (payment.activeType != null) {
                AppButton(
                    text = stringResource(StringResourceIds.app_booking_edit),
                    style = ButtonStyle.Flat,
                    enabled = payment.isEnabled,
                    modifier = Modifier.run { testTag("editPaymentMethodButton") },
                    onClick = { eventCallback(Event.PaymentMethodsClick(false)) }
                )
            }
        }
        if (payment.activeType != null) {
            HtgRow(
                Modifier.run { fillMaxWidth() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                HtgText(payment.activeType.label, style = HtgTheme.typography.body)
            }
        } else {
            // With no active type, every available payment label is listed in a wrapping row,
            // spaced xSmall in both directions, above the add button.
            HtgFlowRow(
                Modifier.run { fillMaxWidth() },
                Arrangement.spacedBy(HtgTheme.spacing.xSmall),
                Arrangement.spacedBy(HtgTheme.spacing.xSmall)
            ) {
                payment.allPaymentsIcons.forEach { label ->
                    HtgText(label, style = HtgTheme.typography.caption)
                }
            }
            HtgSpacer(height = HtgTheme.spacing.medium)
            AppButton(
                modifier = Modifier.run { fillMaxWidth().testTag("addPaymentMethodButton") },
                style = ButtonStyle.Primary,
                text = stringResource(StringResourceIds.app_booking_payment_method_cta),
                enabled = payment.isEnabled,
                size = SpacingSize.Small,
                onClick = { eventCallback(Event.PaymentMethodsClick(true)) }
            )
        }
    }
}

@Composable
private fun PersonalDetailsCard(personalDetails: CheckoutViewModel.PersonalDetails, eventCallback: (Event) -> Unit) {
    Card {
        HtgRow(
            Modifier.run { fillMaxWidth().padding(bottom = HtgTheme.spacing.medium) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            NumberLabel(1)
            HtgText(
                stringResource(StringResourceIds.app_booking_personal_details),
                Modifier.run { padding(horizontal = HtgTheme.spacing.xSmall) }.weight(1f),
                HtgTheme.typography.headline,
                maxLines = 1
            )
        }
        // A valid set of details shows its title and description as a summary. Otherwise the card
        // shows a prompt and a button that sends PersonalDetailsCLick(true).
        if (personalDetails.isValid) {
            HtgText(
                personalDetails.title,
                Modifier.run { fillMaxWidth() },
                HtgTheme.typography.bodyEmphasis
            )
            HtgSpacer(height = HtgTheme.spacing.small)
            HtgText(
                personalDetails.description,
                Modifier.run { fillMaxWidth() },
                HtgTheme.typography.body
            )
        } else {
            HtgText(
                stringResource(StringResourceIds.app_booking_payment_method_description),
                Modifier.run { padding(bottom = HtgTheme.spacing.medium) },
                HtgTheme.typography.body
            )
            AppButton(
                modifier = Modifier.run { fillMaxWidth().testTag("addPersonalDetailsButton") },
                style = ButtonStyle.Primary,
                text = stringResource(StringResourceIds.app_booking_personal_details_cta),
                enabled = personalDetails.isEnabled,
                size = SpacingSize.Small,
                onClick = { eventCallback(Event.PersonalDetailsCLick(true)) }
            )
        }
    }
}

@Composable
private fun BookAndPayButton(state: CheckoutViewModel.State2, eventCallback: (Event) -> Unit) {
    HtgColumn(HtgColumnModifier.run { fillMaxWidth() }) {
        // The binding-inquiry snippet is optional; when it is null, neither the info row nor its
        // spacer is added.
        val hint = state.bookingDetails.bindingInquirySnippet
        if (hint != null) {
            InfoRow(hint)
            HtgSpacer(height = HtgTheme.spacing.medium)
        }
        // The label is chosen once and used both for the button and in PriceDetails, where it
        // fills the default button label part of the terms. This way the terms name the same
        // action the button shows.
        val buttonText = if (state.bookingDetails.isBindingInquiry) {
            stringResource(StringResourceIds.app_checkout_binding_inquiry_cta)
        } else {
            stringResource(StringResourceIds.app_jm_payment_selection_book)
        }
        PriceDetails(state, buttonText, eventCallback)
        HtgSpacer(height = HtgTheme.spacing.medium)
        // While loading, a spinner takes the button's place, so no BookAndPayClick can be sent
        // until isLoading is false again.
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        } else AppButton(
            text = buttonText,
            modifier = Modifier.run { fillMaxWidth().testTag("bookAndPayButton") },
            style = ButtonStyle.Primary,
            enabled = state.isEnabled,
            onClick = { eventCallback(Event.BookAndPayClick) }
        )
    }
}

@Composable
private fun DiscountTooltip(state: CheckoutViewModel.State2, onDismissRequest: () -> Unit) {
    // Both conditions must hold for the tooltip to show: showDiscountInfo is true and the offer
    // price info carries a discount tooltip. If either fails, nothing is composed.
    if (!state.showDiscountInfo) return
    val discountTooltip = state.offerPriceInfo?.discountTooltip ?: return
    discountTooltip(discountTooltip, onDismissRequest)
}

@Composable
private fun InfoRow(text: String) {
    // Top alignment keeps the icon level with the first line when the hint wraps onto several
    // lines.
    val top = Alignment.Top
    HtgRow(
        Modifier.run {
            fillMaxWidth()
                .border(HtgTheme.spacing.hairline, HtgTheme.colors.border, HtgTheme.shapes.large)
                .padding(HtgTheme.spacing.medium)
        },
        verticalAlignment = top
    ) {
        Icon(
            Icons.Outlined.Info,
            null,
            Modifier.run { padding(top = HtgTheme.spacing.medium) },
            HtgTheme.colors.brand
        )
        HtgSpacer(width = HtgTheme.spacing.medium)
        // The weighted box takes the width left after the icon and spacer, so long hints wrap
        // instead of pushing the icon out.
        HtgBox(HtgBoxModifier.weight(1f)) {
            HtgText(text, style = HtgTheme.typography.body)
        }
    }
}

@Composable
private fun NumberLabel(number: Int) {
    HtgBox(
        HtgBoxModifier.run {
            // A fixed xLarge square with a circular hairline outline gives a round badge. The
            // number inside is centred by the box's alignment.
            size(HtgTheme.spacing.xLarge)
                .border(HtgTheme.spacing.hairline, HtgTheme.colors.outline, HtgTheme.shapes.circle)
        },
        Alignment.Center
    ) {
        HtgText(number.toString(), style = HtgTheme.typography.bodyEmphasis)
    }
}

@Composable
private fun PriceDetails(
    state: CheckoutViewModel.State2,
    ctaButtonLabel: String,
    eventCallback: (Event) -> Unit
) {
    // These theme font variations are read at composition and passed on to the paragraph builder.
    // The local names do not all match the variation they hold (emphasis holds success, underline
    // holds warning).
    val link = CompositionLocals.fontVariations.link
    val strong = CompositionLocals.fontVariations.strong
    val emphasis = CompositionLocals.fontVariations.success
    val underline = CompositionLocals.fontVariations.warning
    val error = CompositionLocals.fontVariations.error
    val offerId = state.offer.id
    // The text is rebuilt only when the offer id or one of the five styles changes. Other inputs
    // read inside the block are used as they were at the last rebuild; these are offerTerms,
    // bookingAndPayTerms, ctaButtonLabel and eventCallback.
    val text = remember(offerId, link, strong, emphasis, underline, error) {
        val intro = state.offer.offerTerms
        // Each terms paragraph first gets its default button label part set to the CTA label, then
        // is converted to an HtgParagraph. If bookingAndPayTerms is null, the list is null and
        // only the intro is shown.
        val paragraphs = state.offer.bookingAndPayTerms?.paragraphs
            ?.map { it.withPartValue(ParagraphPartKey.defaultButtonLabel, ctaButtonLabel) }
            ?.map { HtgParagraph.fromResponse(it) }
        buildPriceDetailsModel(intro, paragraphs, eventCallback, link, strong, emphasis, underline, error)
    }
    ClickableAnnotatedText(
        text,
        Modifier.run { fillMaxWidth() },
        HtgTheme.typography.caption
    )
}

/**
 * Joins an optional intro with the terms paragraphs, putting two line feeds before each paragraph.
 * For example, intro "A" with paragraphs P1 and P2 gives A, a blank line, P1, a blank line, P2. A
 * null intro makes the text begin with the two line feeds, and a null list returns only the intro.
 */
private fun buildPriceDetailsModel(
    label: String?,
    terms: List<HtgParagraph>?,
    eventCallback: (Event) -> Unit,
    linkStyle: HtgFontVariation,
    strongStyle: HtgFontVariation,
    emphasisStyle: HtgFontVariation,
    underlineStyle: HtgFontVariation,
    errorStyle: HtgFontVariation
): CustomAnnotatedString {
    val builder = CustomAnnotatedString.AnnotatedStringBuilder()
    if (label != null) {
        builder.append(label)
    }
    if (terms != null) {
        for (paragraph in terms) {
            builder.appendLineFeed()
            builder.appendLineFeed()
            builder.appendAnnotatedString(
                paragraph.buildAnnotatedText(
                    linkStyle,
                    strongStyle,
                    emphasisStyle,
                    underlineStyle,
                    errorStyle
                ) {
                    // A tapped annotation is forwarded as BookAndPayTermsLinksClick only when it
                    // carries a URL; annotations without one do nothing.
                    val url = it.url
                    if (url != null) {
                        eventCallback(Event.BookAndPayTermsLinksClick(url))
                    }
                }
            )
        }
    }
    return builder.build()
}

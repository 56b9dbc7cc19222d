/*
 * Lays out the order thank-you page from two state objects. The view model state nested in
 * LorroRixScreenState drives most sections, while the price timeline and the insurance banner are
 * read from the screen state itself. The screen holds no state of its own: it draws what it is
 * given and turns taps and visibility changes into events passed to one dispatch callback. Private
 * helpers draw the price details, two-column rows and the insurance banner, and trackVisibility
 * turns a section's on-screen bounds into impression states. headerOf and descriptionOf map an
 * order type to string resource ids.
 */
package com.teldevo.feature.lorrorix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.booking.summary.PriceItem
import app.csat2.CsatCardContent
import app.resources.StringResourceIds
import app.screen.BaseEvent
import app.tracking.impression.VisibilityState
import checkout.insurance.BannerState
import checkout.insurance.BannerUiState
import checkout.insurance.BoughtBannerUiState
import com.teldevo.feature.lorrorix.LorroRixViewModel.LorroRixEvent
import com.teldevo.feature.lorrorix.LorroRixViewModel.OrderType
import components.HtgDivider
import components.HtgSpacer
import components.HtgText
import layout.HtgBox
import layout.HtgColumn
import layout.HtgRow
import lorrorix.ui.BookingNotificationBanner
import lorrorix.ui.LorroRixCard
import theme.HtgTheme
import theme.localizedString
import theme.subdued

/**
 * The order thank-you page: what was booked, its price and payments, the insurance offer, the
 * transfers offer, customer support and the CSAT card. Every tap goes to [dispatchEvent].
 */
@Composable
fun LorroRixScreen(
    screenState: LorroRixScreenState,
    csatCardComponent: CsatCardContent,
    dispatchEvent: (BaseEvent) -> Unit,
) {
    // Most sections read this nested state; the price timeline and the insurance banner come from
    // screenState directly.
    val state = screenState.lorroRixViewModelState
    HtgColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(HtgTheme.colors.background.primary),
    ) {
        // The top bar is composed before the loading check, so the close button is there even
        // while the page loads.
        HtgRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { dispatchEvent(LorroRixEvent.Close) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            HtgSpacer(width = 8.dp)
            if (state.isSharingEnabled) {
                TextButton(onClick = { dispatchEvent(LorroRixEvent.ShareClick) }) {
                    HtgText(text = localizedString(StringResourceIds.app_booking_share))
                }
            }
        }
        if (state.isLoading) {
            HtgBox(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Leaves the outer column here, so while loading nothing below the top bar is composed
            // and none of the impression trackers below run.
            return@HtgColumn
        }
        // Only this inner column scrolls, so the top bar stays fixed while the sections move.
        HtgColumn(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Without order info, the headline, greeting and description are all left out; the
            // headline and description strings depend on the order type.
            state.orderInfo?.let { orderInfo ->
                HtgText(text = localizedString(headerOf(orderInfo.orderType)), style = HtgTheme.typography.headline)
                // The [NAME] placeholder is matched in any letter case, so a template "Thanks,
                // [name]" becomes "Thanks, " followed by the guest name.
                HtgText(text = localizedString(StringResourceIds.app_order_thank_you_subheader_thanks_name).replace("[NAME]", orderInfo.guestName, ignoreCase = true))
                HtgText(text = localizedString(descriptionOf(orderInfo.orderType)), style = HtgTheme.typography.bodyMedium.subdued())
            }
            if (state.isNotificationsAlertVisible) {
                BookingNotificationBanner(onEvent = dispatchEvent)
            }
            state.orderCard?.let { LorroRixCard(it) }
            Button(onClick = { dispatchEvent(LorroRixEvent.ViewBookingsClick) }, modifier = Modifier.fillMaxWidth()) {
                HtgText(text = localizedString(StringResourceIds.app_order_thank_you_label_main_button))
            }
            TextButton(onClick = { dispatchEvent(LorroRixEvent.AddToCalendarClick) }) {
                HtgText(text = localizedString(StringResourceIds.app_booking_calendar_action_add))
            }
            HtgDivider()
            // The costs link inside appears only when the view model state has price details.
            PriceContent(screenState, dispatchEvent)
            // Each payment timeline entry becomes a two-column row of its start and end text.
            state.paymentTimeline.forEach { item ->
                LabelValueRow(item.startText, item.endTest)
            }
            screenState.bannerUiState?.let { banner -> InsuranceBanner(banner, dispatchEvent) }
            // The transfers offer reports its own impressions, separately from the insurance and
            // CSAT sections.
            if (state.isMobilityVisible) {
                HtgColumn(
                    modifier = Modifier.trackVisibility { dispatchEvent(LorroRixEvent.MobilityImpression(it)) },
                ) {
                    HtgText(text = localizedString(StringResourceIds.app_mobility_transfers_title), style = HtgTheme.typography.title)
                    TextButton(onClick = { dispatchEvent(LorroRixEvent.MobilityBookNowClick) }) {
                        HtgText(text = localizedString(StringResourceIds.app_mobility_transfers_button))
                    }
                }
            }
            state.customerSupport?.let { support ->
                HtgColumn {
                    HtgText(text = localizedString(StringResourceIds.app_order_thank_you_customer_support_label), style = HtgTheme.typography.title)
                    HtgText(
                        text = if (support.showProviderInfo) {
                            localizedString(StringResourceIds.app_order_thank_you_customer_support_provider_message) + " " + support.providerName
                        } else {
                            localizedString(StringResourceIds.app_order_thank_you_customer_support_brand_message)
                        },
                        style = HtgTheme.typography.bodyMedium,
                    )
                    if (support.isHelpButtonVisible) {
                        TextButton(onClick = { dispatchEvent(LorroRixEvent.CustomerSupportHelpClick) }) {
                            HtgText(text = localizedString(StringResourceIds.app_order_thank_you_customer_support_button))
                        }
                    }
                }
            }
            // The box carries the visibility tracker for the CSAT card, and the card gets the same
            // dispatch callback for its own events.
            HtgBox(modifier = Modifier.trackVisibility { dispatchEvent(LorroRixEvent.CsatImpression(it)) }) {
                csatCardComponent.Render(state = state.csatCardState, onEvent = dispatchEvent)
            }
        }
    }
}

/**
 * Draws the details heading, every deposit and then every payment. Only the payment at
 * currentPaymentStepIndex is marked as current, so an index that matches no payment marks none.
 */
@Composable
private fun PriceContent(screenState: LorroRixScreenState, dispatchEvent: (BaseEvent) -> Unit) {
    val priceState = screenState.htgTimelinePriceState
    HtgColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        HtgText(text = localizedString(StringResourceIds.app_order_thank_you_label_details), style = HtgTheme.typography.title)
        priceState.deposits.forEach { PriceRow(it) }
        priceState.payments.forEachIndexed { index, item ->
            PriceRow(item, isCurrent = index == priceState.currentPaymentStepIndex)
        }
        if (screenState.lorroRixViewModelState.priceDetails != null) {
            TextButton(onClick = { dispatchEvent(LorroRixEvent.CostsClick) }) {
                HtgText(text = localizedString(StringResourceIds.app_booking_costs))
            }
        }
    }
}

/**
 * The label takes the remaining width. The current payment's label uses the body style and other
 * labels use bodyMedium; the value always uses bodyMedium.
 */
@Composable
private fun PriceRow(item: PriceItem, isCurrent: Boolean = false) {
    HtgRow(modifier = Modifier.fillMaxWidth()) {
        HtgText(
            text = item.label,
            style = if (isCurrent) HtgTheme.typography.body else HtgTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )
        HtgText(text = item.value, style = HtgTheme.typography.bodyMedium)
    }
}

/**
 * Works like PriceRow but takes plain strings and shows the label subdued; it is used for payment
 * timeline entries and the insurance price line.
 */
@Composable
private fun LabelValueRow(label: String, value: String) {
    HtgRow(modifier = Modifier.fillMaxWidth()) {
        HtgText(text = label, style = HtgTheme.typography.bodyMedium.subdued(), modifier = Modifier.weight(1f))
        HtgText(text = value, style = HtgTheme.typography.bodyMedium)
    }
}

/**
 * Shows the insurance offer with a buy button for BannerUiState, or a confirmation for
 * BoughtBannerUiState; in both cases the whole column reports impressions as one section.
 */
@Composable
private fun InsuranceBanner(banner: BannerState, dispatchEvent: (BaseEvent) -> Unit) {
    HtgColumn(
        modifier = Modifier
            .fillMaxWidth()
            .trackVisibility { dispatchEvent(LorroRixEvent.InsuranceBannerImpression(it)) },
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        when (banner) {
            is BannerUiState -> {
                HtgText(text = banner.sectionTitle, style = HtgTheme.typography.title)
                HtgText(text = banner.headerUiState.title, style = HtgTheme.typography.body)
                HtgText(text = banner.headerUiState.subtitle, style = HtgTheme.typography.bodyMedium.subdued())
                LabelValueRow(banner.bodyTitle, banner.bodyPrice)
                banner.bodyContent?.let { HtgText(text = it.annotatedString, style = HtgTheme.typography.bodyMedium) }
                Button(onClick = { dispatchEvent(LorroRixEvent.InsuranceBuyClick) }, modifier = Modifier.fillMaxWidth()) {
                    HtgText(text = banner.buttonTitle)
                }
            }
            is BoughtBannerUiState -> {
                HtgText(text = banner.title, style = HtgTheme.typography.title)
                HtgText(text = banner.body.annotatedString, style = HtgTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Reports the part of this element that is on screen whenever its position changes: Hidden when
 * none of it is, else Visible with the sizes in dp.
 */
@Composable
private fun Modifier.trackVisibility(onVisibilityChange: (VisibilityState) -> Unit): Modifier {
    // Density is read here during composition, because the positioning callback runs outside
    // composition and cannot read composition locals.
    val density = LocalDensity.current
    return onGloballyPositioned { coordinates ->
        if (!coordinates.isAttached) return@onGloballyPositioned
        // boundsInRoot is clipped to the root, so it gives the part on screen while size gives the
        // whole element; for example, a 400x200 px card half scrolled off has bounds of 400x100.
        val bounds = coordinates.boundsInRoot()
        val width = coordinates.size.width.toFloat()
        val height = coordinates.size.height.toFloat()
        val visibleWidth = bounds.width
        val visibleHeight = bounds.height
        // Checking the full size first keeps the percentage's divisor above zero; an element fully
        // off screen has zero-size bounds and reports Hidden.
        if (width <= 0f || height <= 0f || visibleWidth <= 0f || visibleHeight <= 0f) {
            onVisibilityChange(VisibilityState.Hidden)
        } else {
            with(density) {
                // Pixels are divided by density to get dp, and the percentage is the visible area
                // over the full area. The 400x200 px card with 400x100 visible at density 2 gives
                // 200x100 dp, 200x50 dp visible, and 50.
                onVisibilityChange(
                    VisibilityState.Visible(
                        widthDp = width.toDp().value,
                        heightDp = height.toDp().value,
                        visibleWidthDp = visibleWidth.toDp().value,
                        visibleHeightDp = visibleHeight.toDp().value,
                        visiblePercentage = visibleWidth * visibleHeight / (width * height) * 100f,
                    ),
                )
            }
        }
    }
}

/**
 * Instant bookings that are paid, or paid in rates, get the confirmed header; an unpaid instant
 * booking awaits payment; every binding inquiry is a request sent. As a when expression over the
 * enum with no else branch, it stops compiling once a new order type is added, until that type is
 * mapped here.
 */
private fun headerOf(orderType: OrderType): Int = when (orderType) {
    OrderType.INSTANT_BOOKING_HTG_PAYMENTS_PAID,
    OrderType.INSTANT_BOOKING_HTG_PAYMENTS_RATE_PAY -> StringResourceIds.app_order_thank_you_header_booking_confirmed
    OrderType.INSTANT_BOOKING_NON_HTG_PAYMENTS_UNPAID -> StringResourceIds.app_order_thank_you_header_booking_awaiting_payment
    OrderType.BINDING_INQUIRY_HTG_PAYMENTS_PAID,
    OrderType.BINDING_INQUIRY_HTG_PAYMENTS_RATE_PAY,
    OrderType.BINDING_INQUIRY_NON_HTG_PAYMENTS_PAID,
    OrderType.BINDING_INQUIRY_NON_HTG_PAYMENTS_UNPAID -> StringResourceIds.app_order_thank_you_header_booking_request_sent
}

/**
 * Unlike headerOf, every order type gets its own description; the same exhaustiveness rule
 * applies.
 */
private fun descriptionOf(orderType: OrderType): Int = when (orderType) {
    OrderType.INSTANT_BOOKING_HTG_PAYMENTS_PAID -> StringResourceIds.app_order_thank_you_description_instant_booking_htg_payments_paid
    OrderType.INSTANT_BOOKING_NON_HTG_PAYMENTS_UNPAID -> StringResourceIds.app_order_thank_you_description_instant_booking_non_htg_payments_unpaid
    OrderType.INSTANT_BOOKING_HTG_PAYMENTS_RATE_PAY -> StringResourceIds.app_order_thank_you_description_instant_booking_htg_payments_rate_pay
    OrderType.BINDING_INQUIRY_HTG_PAYMENTS_PAID -> StringResourceIds.app_order_thank_you_description_binding_inquiry_htg_payments_paid
    OrderType.BINDING_INQUIRY_HTG_PAYMENTS_RATE_PAY -> StringResourceIds.app_order_thank_you_description_binding_inquiry_htg_payments_rate_pay
    OrderType.BINDING_INQUIRY_NON_HTG_PAYMENTS_PAID -> StringResourceIds.app_order_thank_you_description_binding_inquiry_non_htg_payments_paid
    OrderType.BINDING_INQUIRY_NON_HTG_PAYMENTS_UNPAID -> StringResourceIds.app_order_thank_you_description_binding_inquiry_non_htg_payments_unpaid
}

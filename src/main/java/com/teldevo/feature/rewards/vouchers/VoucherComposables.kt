package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import app.search.util.BrandNameHelper
import app.ui3.ClickableAnnotatedText as AppAnnotatedText
import components.HtgDivider as AppDivider
import components.HtgText as AppText
import app.ui3.BadgedText
import components.ButtonModifier
import app.ui3.SpacingSize as ButtonSize
import app.ui3.ButtonStyle
import app.ui3.SizedSpacer
import app.ui3.StatusTone
import app.ui3.Button as StyledButton
import components.TextModifier
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import app.icon.IconIds
import app.theme2.CompositionLocals
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.material.IconDrawables
import androidx.compose.foundation.layout.ColumnScope as AppColumnScope
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgRow
import app.rewards.compose.BookingTier
import app.rewards.compose.VoucherCardState
import app.resources.StringResourceIds
import app.ui.text.CustomAnnotatedString
import app.ui.text.linkTextStyled
import app.ui.text.replace
import theme.subdued as disabledStyle
import theme.highlighted as highlightedStyle
import theme.HtgTheme as AppTheme
import theme.stringResource as appStringResource

/**
 * Custom Voucher Card Composable
 *
 * Displays a card for requesting a custom voucher.
 * Features:
 * - Tag icon and brand name integration
 * - Custom voucher information text
 * - Primary outline button for action
 * - Centered text alignment
 *
 * @param onClick Lambda called when the action button is tapped
 */
@Composable
public fun CustomVoucherCard(onClick: () -> Unit) {
    // This card and NoVouchersCard share the same frame: a full-width icon, centred title and
    // subtitle, and one small centred button.
    HtgColumn(
        modifier = ColumnModifier
            .background(AppTheme.colors.surface, AppTheme.shapes.card)
            .padding(AppTheme.spacing.medium)
    ) {
        // Tag icon
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            AppIcon(IconDrawables.of(IconIds.ic_tag), IconSize.Medium, IconTint.Default, null)
        }

        // The title below goes through BrandNameHelper so the brand name is filled into the
        // resource text. The no-vouchers title is shown without it.
        SizedSpacer(height = AppTheme.spacing.medium)

        // Title with brand name (custom voucher title)
        AppText(
            text = BrandNameHelper.getStringWithBrandName(appStringResource(StringResourceIds.app_rewards_list_card_custom_voucher_title)),
            modifier = TextModifier.fillMaxWidth(),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )

        // Subtitle with disabled/secondary text for custom voucher description
        AppText(
            text = appStringResource(StringResourceIds.app_rewards_list_card_custom_voucher_subtitle),
            modifier = TextModifier.fillMaxWidth(),
            style = AppTheme.typography.body.disabledStyle(),
            textAlign = TextAlign.Center
        )

        SizedSpacer(height = AppTheme.spacing.medium)

        // Action button for requesting custom voucher
        StyledButton(
            onClick = onClick,
            text = appStringResource(StringResourceIds.app_rewards_list_card_custom_voucher_action),
            spacingSize = ButtonSize.Small,
            style = ButtonStyle.PrimaryOutline,
            modifier = ButtonModifier.align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * No Vouchers Card Composable
 *
 * Displays a card when user has no vouchers in their account.
 * Shows info text and provides the invite friends action.
 *
 * @param onClick Lambda called when the "Invite friends" button is tapped
 */
@Composable
public fun NoVouchersCard(onClick: () -> Unit) {
    HtgColumn(
        modifier = ColumnModifier
            .background(AppTheme.colors.surface, AppTheme.shapes.card)
            .padding(AppTheme.spacing.medium)
    ) {
        // Ticket icon
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            AppIcon(IconDrawables.of(IconIds.ic_ticket), IconSize.Medium, IconTint.Default, null)
        }

        SizedSpacer(height = AppTheme.spacing.medium)

        // Title
        AppText(
            text = appStringResource(StringResourceIds.app_rewards_list_card_no_vouchers_title),
            modifier = TextModifier.fillMaxWidth(),
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )

        // Subtitle with disabled/secondary text for no vouchers description
        AppText(
            text = appStringResource(StringResourceIds.app_rewards_list_card_no_vouchers_subtitle),
            modifier = TextModifier.fillMaxWidth(),
            style = AppTheme.typography.body.disabledStyle(),
            textAlign = TextAlign.Center
        )

        // The invite button passes no style, so it uses StyledButton's default rather than the
        // outline style of the custom voucher card.
        SizedSpacer(height = AppTheme.spacing.medium)

        // Action button for inviting friends
        StyledButton(
            onClick = onClick,
            text = appStringResource(StringResourceIds.app_rewards_list_invite_friends_action),
            spacingSize = ButtonSize.Small,
            modifier = ButtonModifier.align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Voucher Content Composable
 *
 * Renders the main voucher content including title, expiry date, voucher code,
 * terms link and status-related UI based on the voucher display state.
 *
 * @param state The current voucher card state
 * @param onRedeemClick Lambda called when redeem button is clicked
 * @param onContactSupportClick Lambda called when contact support button is clicked
 * @param onTermsClick Lambda called when terms link is clicked
 */
@Composable
public fun VoucherContent(
    state: VoucherCardState,
    onRedeemClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    HtgColumn(
        modifier = ColumnModifier
            .background(AppTheme.colors.surface, AppTheme.shapes.card)
            .padding(AppTheme.spacing.medium)
    ) {
        // Card header: title and ticket icon
        HtgRow {
            // weight(1f) gives the title all remaining width, so a long title wraps instead of
            // pushing the ticket icon out of the row.
            AppText(
                text = state.label,
                modifier = TextModifier.weight(1f),
                style = AppTheme.typography.title
            )
            SizedSpacer(width = AppTheme.spacing.xSmall)
            // Unlike the stacked cards, this icon has no fillMaxWidth, so it keeps its own size
            // beside the title.
            AppIcon(IconDrawables.of(IconIds.ic_ticket), IconSize.Medium, IconTint.Default, null)
        }

        SizedSpacer(height = AppTheme.spacing.small)
        AppText(
            text = appStringResource(StringResourceIds.app_rewards_voucher_get_money_back_on_booking),
            style = AppTheme.typography.bodyEmphasis
        )

        SizedSpacer(height = AppTheme.spacing.medium)
        // Dividers split the card into header, voucher details and status sections, with a medium
        // gap on each side.
        AppDivider()
        SizedSpacer(height = AppTheme.spacing.medium)

        // Expiry date and voucher code label
        HtgRow {
            // The translated expiry text must contain the literal "[DATE]" token. expiryDate is
            // inserted exactly as given, so it has to arrive already formatted; no date formatting
            // happens here.
            AppText(
                text = appStringResource(StringResourceIds.app_rewards_voucher_expires_on).replace("[DATE]", state.expiresOn),
                modifier = TextModifier.weight(1f),
                style = AppTheme.typography.caption.disabledStyle()
            )
            SizedSpacer(width = AppTheme.spacing.medium)
            AppText(
                text = appStringResource(StringResourceIds.app_rewards_voucher_voucher_code),
                style = AppTheme.typography.caption.disabledStyle()
            )
        }

        // Terms link and voucher code
        HtgRow {
            // Only the "[TERMS]" token becomes a link, and the rest of the sentence keeps the
            // plain caption style. The link label is a separate string resource, so every
            // translation must keep the token.
            AppAnnotatedText(
                text = CustomAnnotatedString(appStringResource(StringResourceIds.app_rewards_voucher_terms_of_service_apply))
                    .replace(
                        "[TERMS]",
                        // Tapping the link label calls onTermsClick. The surrounding words of
                        // the sentence are not clickable.
                        linkTextStyled(
                            appStringResource(StringResourceIds.app_rewards_voucher_terms_of_service),
                            CompositionLocals.fontVariations.link, "terms",
                            onClick = { onTermsClick() }
                        )
                    ),
                modifier = TextModifier.weight(1f).align(Alignment.CenterVertically),
                style = AppTheme.typography.caption.disabledStyle()
            )
            SizedSpacer(width = AppTheme.spacing.medium)
            // The code has no weight and keeps its full width. The terms sentence wraps beside it
            // instead.
            AppText(
                text = state.code,
                style = AppTheme.typography.bodyEmphasis
            )
        }

        SizedSpacer(height = AppTheme.spacing.medium)
        AppDivider()
        SizedSpacer(height = AppTheme.spacing.medium)

        // This is an extension on AppColumnScope, so it can only be called inside a column like
        // this one.
        VoucherStatusViewGroup(
            status = state.voucherStatus,
            onRedeemClick = onRedeemClick,
            onContactSupportClick = onContactSupportClick
        )
    }
}

/**
 * Voucher Status View Group Composable
 *
 * Shows the UI matching the current voucher display state.
 *
 * @param status The current voucher display state
 * @param onRedeemClick Lambda called when redeem button is clicked
 * @param onContactSupportClick Lambda called when contact support button is clicked
 */
@Composable
private fun AppColumnScope.VoucherStatusViewGroup(
    status: VoucherDisplayState,
    onRedeemClick: () -> Unit = {},
    onContactSupportClick: () -> Unit = {},
) {
    // Each display state gets exactly one branch. Expired, Paid, Redeemed and BookingCanceled show
    // only text or a badge and offer no action.
    when (status) {
        VoucherDisplayState.Expired -> {
            HtgRow {
                AppText(
                    text = appStringResource(StringResourceIds.app_rewards_voucher_status_expired),
                    style = AppTheme.typography.caption
                )
            }
        }

        is VoucherDisplayState.Paid -> {
            BadgedText(
                appStringResource(StringResourceIds.app_rewards_voucher_status_paid),
                StatusTone.Success
            )
        }

        is VoucherDisplayState.ReadyToRedeem -> {
            BadgedText(
                appStringResource(StringResourceIds.app_rewards_voucher_status_ready_to_redeem),
                StatusTone.Success
            )
            SizedSpacer(height = AppTheme.spacing.medium)

            // Booking tiers if applicable
            if (status.tiers.isNotEmpty()) {
                // When tiers is empty, both the list and its trailing spacer are skipped, so the
                // redeem button sits one medium gap under the badge.
                VoucherTierList(list = status.tiers)
                SizedSpacer(height = AppTheme.spacing.medium)
            }

            // Redeem button
            StyledButton(
                modifier = ButtonModifier.fillMaxWidth(),
                spacingSize = ButtonSize.Small,
                text = appStringResource(StringResourceIds.app_rewards_voucher_redeem_now),
                onClick = onRedeemClick::invoke
            )
        }

        VoucherDisplayState.Redeemed -> {
            HtgRow(verticalAlignment = Alignment.CenterVertically) {
                AppText(text = appStringResource(StringResourceIds.app_rewards_voucher_status_redeemed))
            }
        }

        is VoucherDisplayState.Available -> {
            // Booking tiers
            if (status.tiers.isNotEmpty()) {
                // An Available voucher with no tiers renders nothing below the divider. Unlike
                // ReadyToRedeem, no spacer or button follows the list.
                VoucherTierList(list = status.tiers)
            }
        }

        VoucherDisplayState.BookingCanceled -> {
            BadgedText(
                appStringResource(StringResourceIds.app_rewards_voucher_status_booking_cancelled),
                StatusTone.Neutral
            )
        }

        is VoucherDisplayState.PaymentFailed -> {
            HtgRow {
                AppText(text = appStringResource(StringResourceIds.app_rewards_voucher_status_payment_failed))
            }

            // The support button below shows its loading state while isCustomerSupportLoading is
            // true. The same onContactSupportClick is still passed to it.
            SizedSpacer(height = AppTheme.spacing.medium)

            // Contact support button
            StyledButton(
                modifier = ButtonModifier.fillMaxWidth(),
                style = ButtonStyle.PrimaryOutline,
                spacingSize = ButtonSize.Small,
                loading = status.isCustomerSupportLoading,
                text = appStringResource(StringResourceIds.app_rewards_voucher_contact_customer_support),
                onClick = onContactSupportClick::invoke
            )
        }
    }
}

/**
 * Voucher Tier List Composable
 *
 * Displays booking tiers as rows of booking value and reward value.
 *
 * @param list Booking tiers to display
 */
@Composable
private fun VoucherTierList(list: List<BookingTier>) {
    HtgColumn(
        modifier = ColumnModifier.fillMaxWidth()
    ) {
        // Header
        HtgRow {
            AppText(text = appStringResource(StringResourceIds.app_rewards_voucher_booking_value))
        }

        // Tier items
        list.forEach { tier ->
            SizedSpacer(height = AppTheme.spacing.xxSmall)
            // An xxSmall gap precedes every tier row, including the first, which separates the
            // first tier from the header.
            HtgRow(verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    text = tier.pricePoint,
                    modifier = TextModifier.weight(1f),
                    style = AppTheme.typography.body
                )
                SizedSpacer(width = AppTheme.spacing.medium)
                // The reward value has no weight and keeps its own width. The booking value takes
                // whatever width remains and wraps if needed.
                AppText(
                    text = tier.valuePoint,
                    style = AppTheme.typography.bodyEmphasis.highlightedStyle()
                )
            }
        }
    }
}

/**
 * The card of one voucher row: [VoucherContent] for this state, with its redeem button, its
 * contact-support button ([onSelected]) and its terms link ([details]) wired to the row's actions.
 */
@Composable
internal fun VoucherCardState.RenderVoucherComposable(
    onSelected: () -> Unit,
    details: () -> Unit,
    redeem: () -> Unit,
) {
    VoucherContent(
        state = this,
        onRedeemClick = redeem,
        onContactSupportClick = onSelected,
        onTermsClick = details
    )
}

/**
 * The full-width text button below the vouchers that leads to the FAQ ("how to find" a voucher).
 */
@Composable
internal fun renderFaqButton(onClick: () -> Unit) {
    StyledButton(
        onClick = onClick,
        text = appStringResource(StringResourceIds.app_rewards_list_how_to_find),
        modifier = ButtonModifier.fillMaxWidth(),
        style = ButtonStyle.Text
    )
}

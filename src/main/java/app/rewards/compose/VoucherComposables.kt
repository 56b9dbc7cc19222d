/*
 * Provides reusable composable lambdas for voucher cards: status rows for expired, redeemed and
 * payment-failed vouchers, a booking value row, and two preview wrappers. The row lambdas run in
 * RowScopeWrapper, so their children are laid out side by side. Strings are looked up through
 * ComposeResources2 while composing. In the redeemed and payment-failed rows, a spacer with weight
 * 1 pushes the trailing text to the end, and a fixed itemSpacing gap keeps it apart from that
 * spacer.
 */
package app.rewards.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals
import app.theme5.disabledStyle
import app.ui.layout.RowScopeWrapper
import app.ui3.BadgedText
import app.ui3.ClickableString
import app.ui3.ExtendedModifier
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.StatusTone
import com.teldevo.feature.rewards.vouchers.PrimaryVoucherPreview
import com.teldevo.feature.rewards.vouchers.SecondaryVoucherPreview

internal object VoucherComposables {
    /**
     * The expired row holds only a badge with the Critical tone and no trailing text.
     */
    val expiredStatusContent: (@Composable RowScopeWrapper.() -> Unit) = {
        BadgedText(
            text = ComposeResources2.getString(StringResourceIds.app_rewards_voucher_status_expired),
            statusTone = StatusTone.Critical
        )
    }

    /**
     * The redeemed row uses the Informational tone, and its trailing text is in labelStyle.
     */
    val redeemedStatusContent: (@Composable RowScopeWrapper.() -> Unit) = {
        BadgedText(
            text = ComposeResources2.getString(StringResourceIds.app_rewards_voucher_status_redeemed),
            statusTone = StatusTone.Informational
        )

        SizedSpacer(modifier = SpacerModifier.Default.weight(1f))

        SizedSpacer(width = CompositionLocals.spacing.itemSpacing)
        ClickableString(
            text = ComposeResources2.getString(StringResourceIds.app_rewards_voucher_payment_after_checkout),
            textStyle = CompositionLocals.fonts.labelStyle
        )
    }

    /**
     * The payment-failed row uses the Critical tone, and its trailing text is in bodyStyle and
     * vertically centered in the row.
     */
    val paymentFailedContent: (@Composable RowScopeWrapper.() -> Unit) = {
        BadgedText(
            text = ComposeResources2.getString(StringResourceIds.app_rewards_voucher_status_payment_failed),
            statusTone = StatusTone.Critical
        )

        SizedSpacer(modifier = SpacerModifier.Default.weight(1f))

        SizedSpacer(width = CompositionLocals.spacing.itemSpacing)
        ClickableString(
            text = ComposeResources2.getString(StringResourceIds.app_rewards_voucher_information_missing),
            modifier = ExtendedModifier.Default.align(Alignment.CenterVertically),
            textStyle = CompositionLocals.fonts.bodyStyle
        )
    }

    /**
     * The first text takes weight 1 and fills the free width, so the reward text keeps its natural
     * width at the end; both texts are in disabled body style.
     */
    val bookingValueContent: (@Composable RowScopeWrapper.() -> Unit) = {
        ClickableString(
            text = ComposeResources2.getString(StringResourceIds.app_rewards_voucher_booking_value_min),
            modifier = ExtendedModifier
                .Default
                .weight(1f),
            textStyle = CompositionLocals.fonts
                .bodyStyle
                .disabledStyle()
        )

        SizedSpacer(width = CompositionLocals.spacing.itemSpacing)
        ClickableString(
            text = ComposeResources2.getString(StringResourceIds.app_rewards_voucher_reward),
            textStyle = CompositionLocals.fonts
                .bodyStyle
                .disabledStyle()
        )
    }

    /**
     * Both previews pass empty click handlers, so their action does nothing.
     */
    val previewFirst: (@Composable () -> Unit) = {
        PrimaryVoucherPreview(
            onActionClick = {}
        )
    }

    val previewSecond: (@Composable () -> Unit) = {
        SecondaryVoucherPreview(
            onActionClick = {}
        )
    }

}

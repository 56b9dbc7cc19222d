/*
 * Lays out the redeem success screen as one centered column: a heading, two lines of explanation
 * and a full-width done button. The composable keeps no state of its own, and its only output is
 * the event passed to onEvent, which RewardsSuccessViewModel handles.
 */
package app.rewards.success

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.screen.BaseEvent
import app.ui3.AppButton
import app.ui3.ButtonStyle
import com.teldevo.R
import components.HtgSpacer
import components.HtgText
import layout.HtgColumn
import theme.HtgTheme
import theme.getString

/**
 * Confirms a redeemed voucher: title, the redemption message and when the amount is credited, and
 * a done button that sends [RewardsSuccessViewModel.Event.Done].
 */
@Composable
fun RewardsSuccessScreen(onEvent: (BaseEvent) -> Unit) {
    HtgColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(HtgTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one above the button have equal weight, so the leftover height is
        // split evenly between them and the text block sits in the vertical middle.
        Spacer(modifier = Modifier.weight(1f))
        HtgText(
            text = getString(R.string.app_rewards_redeem_success_title),
            style = HtgTheme.typography.heading,
            textAlign = TextAlign.Center,
        )
        HtgSpacer(height = HtgTheme.spacing.medium)
        HtgText(
            text = getString(R.string.app_rewards_redeem_success_voucher_redemption_success),
            style = HtgTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        // A smaller gap than the one above keeps the credit notice close to the redemption
        // message.
        HtgSpacer(height = HtgTheme.spacing.small)
        HtgText(
            text = getString(R.string.app_rewards_redeem_success_amount_will_be_credited),
            style = HtgTheme.typography.bodyMedium,
            color = HtgTheme.colors.subdued,
            textAlign = TextAlign.Center,
        )
        // Takes the other half of the leftover height, which pushes the button down to the bottom
        // edge, inside the column's medium padding.
        Spacer(modifier = Modifier.weight(1f))
        AppButton(
            onClick = { onEvent(RewardsSuccessViewModel.Event.Done) },
            text = getString(R.string.app_rewards_redeem_success_done_cta),
            style = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

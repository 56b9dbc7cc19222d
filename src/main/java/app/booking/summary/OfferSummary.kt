/*
 * Renders a booking offer's price summary as one column: a total row with the price amount, a
 * label and value row for each deposit, then, only when payments exist, a divider and a timeline
 * of payment steps. The timeline's indicator and each item title both receive the same current
 * payment step index, so they stay in step. The click callback reaches only the price amount.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import app.R
import components.HorizontalDivider
import components.HtgText
import components.HtgTimeline
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import components.TextModifier
import app.ui3.TimelineIndicatorFirstLineCenter
import app.ui3.TimelineItemTitle
import app.ui3.statusOf
import layout.HtgColumn
import layout.HtgRow
import app.ui.layout.Modifier3
import theme.HtgTheme
import theme.string

@Composable
fun Content(
    state: HtgTimelinePriceState,
    onClick: () -> Unit = {},
    modifier: Modifier3 = Modifier3
) {
    HtgColumn(modifier) {
        HtgRow {
            HtgText(
                string(R.string.app_booking_offer_price_total_label),
                style = HtgTheme.typography.bodyEmphasized
            )
            // The weighted spacer takes all remaining width, pushing the price amount to the row's
            // end.
            SizedSpacer(SpacerModifier.weight(1f))
            PriceAmount(state.htgPriceState, onClick, highlighted = false)
        }

        SizedSpacer(height = HtgTheme.spacing.medium)

        if (state.deposits.isNotEmpty()) {
            // Each deposit row ends with medium spacing, so the last one also leaves a gap before
            // the divider.
            for (deposit in state.deposits) {
                HtgColumn {
                    HtgRow {
                        HtgText(deposit.label, TextModifier.weight(1f), HtgTheme.typography.body)
                        HtgText(deposit.value, style = HtgTheme.typography.body)
                    }

                    SizedSpacer(height = HtgTheme.spacing.medium)
                }
            }
        }

        // With no payments, neither the divider nor the timeline is drawn.
        if (state.payments.isNotEmpty()) {
            HorizontalDivider()

            SizedSpacer(height = HtgTheme.spacing.medium)

            // Payment steps as a timeline, each marked relative to the current step
            HtgTimeline(
                indicator = { item ->
                    TimelineIndicatorFirstLineCenter(
                        item,
                        HtgTheme.typography.body,
                        state.currentPaymentStepIndex
                    )
                }
            ) {
                // The list position is what statusOf compares with the current step, so payments
                // must be ordered as the steps occur.
                state.payments.forEachIndexed { index, phase ->
                    TimelineItemTitle(
                        phase.label,
                        phase.value,
                        statusOf(index, state.currentPaymentStepIndex)
                    )
                }
            }
        }
    }
}

/*
 * Draws an offer's price block and then its payment timeline in one column. The price part is
 * chosen by the state's price case. Deposit rows and payment rows follow it, each list in its own
 * order. TimelineRow is the shared two-column row for both lists, and only its isCurrent flag
 * changes its text style. Nothing is held here: everything is read from HtgTimelinePriceState, and
 * the only way out is onInfoClick.
 */
package pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.booking.summary.HtgPriceState
import app.booking.summary.HtgTimelinePriceState
import app.booking.summary.PriceItem
import app.resources.StringResourceIds
import components.HtgText
import layout.HtgColumn
import layout.HtgRow
import theme.HtgTheme
import theme.stringResource
import theme.subdued

/**
 * An offer's price over its payment timeline: the total (struck price and discount beside it,
 * the disclaimer under it), the deposits, then each payment step with the current one
 * emphasised. The info button beside a discounted price calls [onInfoClick].
 */
@Composable
fun HtgTimelinePrice(
    state: HtgTimelinePriceState,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every child of the column is spaced by xSmall, including the price row, the alternative
    // price and the disclaimer. They are separate children, so a gap appears between each of them.
    HtgColumn(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(HtgTheme.spacing.xSmall)) {
        when (val price = state.htgPriceState) {
            is HtgPriceState.Data -> {
                HtgRow(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The main price takes weight 1f, so it fills the row and pushes the struck
                    // price, the percentage and the info button to the end edge.
                    HtgText(price.formattedPrice.annotatedString, Modifier.weight(1f), HtgTheme.typography.title)
                    // With no discount the row holds only the price and no info button is drawn,
                    // so onInfoClick can't be reached.
                    price.discount?.let { discount ->
                        HtgText(
                            discount.strikedPrice,
                            style = HtgTheme.typography.bodyMedium.subdued().copy(textDecoration = TextDecoration.LineThrough),
                        )
                        HtgText(" ${discount.discountPercentage}", style = HtgTheme.typography.bodyMedium)
                        IconButton(onClick = onInfoClick) {
                            Icon(Icons.Outlined.Info, contentDescription = null, tint = HtgTheme.colors.brand)
                        }
                    }
                }
                // Each optional line is drawn only when non-null, so a Data state with neither
                // line shows just the price row.
                price.alternativelyFormattedPrice?.let {
                    HtgText(it.annotatedString, style = HtgTheme.typography.bodyMedium.subdued())
                }
                price.disclaimer?.let { HtgText(it, style = HtgTheme.typography.caption.subdued()) }
            }
            // Unavailable replaces the whole price block with one message, but the deposits and
            // payments are still drawn below it.
            HtgPriceState.Unavailable ->
                HtgText(stringResource(StringResourceIds.app_details_no_offer_unavailable), style = HtgTheme.typography.body)
        }
        state.deposits.forEach { TimelineRow(it, isCurrent = false) }
        // The current step is matched by index into payments only, so deposits are never
        // emphasised. An index outside the list, such as -1 or payments.size, emphasises no row.
        // With currentPaymentStepIndex = 1 and three payments, only the second payment row is
        // emphasised.
        state.payments.forEachIndexed { index, item ->
            TimelineRow(item, isCurrent = index == state.currentPaymentStepIndex)
        }
    }
}

@Composable
private fun TimelineRow(item: PriceItem, isCurrent: Boolean) {
    // The label takes the remaining width and the value sits at the end. Both texts use the same
    // style, so a current row is emphasised on both sides.
    HtgRow(Modifier.fillMaxWidth()) {
        HtgText(
            item.label,
            Modifier.weight(1f),
            if (isCurrent) HtgTheme.typography.bodyEmphasis else HtgTheme.typography.bodyMedium,
        )
        HtgText(item.value, style = if (isCurrent) HtgTheme.typography.bodyEmphasis else HtgTheme.typography.bodyMedium)
    }
}

/*
 * Shows the checkout layout with a scrollable list of payment methods, one tappable row each with
 * icon, title and radio button. Tapping a row only reports that method's id through
 * onSelectPaymentMethod. The screen keeps no selection of its own, so the radio marks move only
 * when the caller passes a new state.
 */
package app.feature.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui3.RadioButton
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.topBarElevation
import checkoutui.CheckoutMainLayout
import components.HtgDivider
import components.HtgText
import layout.ColumnModifier
import layout.HtgLazyColumn
import layout.HtgRow
import layout.RowModifier
import layout.items
import app.theme4.IconSize
import theme.HtgTheme

@Composable
fun PaymentMethodScreen(
    state: PaymentMethodScreenState,
    onCloseClick: () -> Unit,
    onSelectPaymentMethod: (String) -> Unit,
) {
    // One remembered list state drives both the list and the top bar elevation, so the bar's
    // elevation follows the scroll position.
    val lazyListState = rememberLazyListState()
    CheckoutMainLayout(
        title = state.title,
        topBarElevation = topBarElevation(lazyListState),
        onClose = onCloseClick,
    ) {
        // Navigation bar insets become content padding, so the last row can scroll clear of the
        // system bar.
        HtgLazyColumn(
            modifier = ColumnModifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        ) {
            items(
                state.paymentMethods,
            ) { item ->
                val click = { onSelectPaymentMethod(item.id) }
                // A divider goes above every row, including the first, and none follows the last.
                HtgDivider()
                // Because clickable comes before padding, taps land anywhere in the padded row,
                // not just on its content.
                HtgRow(
                    modifier = RowModifier
                        .fillMaxWidth()
                        .clickable(onClick = click)
                        .padding(
                            horizontal = HtgTheme.spacing.medium,
                            vertical = HtgTheme.spacing.medium,
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppIcon(
                        icon = item.icon,
                        size = IconSize.Medium,
                        tint = IconTint.Inherit,
                    )
                    SizedSpacer(width = HtgTheme.spacing.medium)
                    HtgText(
                        text = item.title,
                        style = HtgTheme.typography.body
                    )
                    // The weighted spacer takes the leftover width, which pushes the radio button
                    // to the row's end.
                    SizedSpacer(modifier = SpacerModifier.weight(1f))
                    // With a null selectedPaymentMethodId no row is marked, and every method
                    // sharing the matching id is marked.
                    RadioButton(
                        selected = item.id == state.selectedPaymentMethodId
                    )
                }
            }
        }
    }
}

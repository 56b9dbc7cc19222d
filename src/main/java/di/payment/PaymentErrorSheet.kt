package di.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import components.HtgText
import layout.HtgColumn
import layout.HtgModifier
import layout.HtgSelectMenu
import theme.HtgTheme

/**
 * Shows the payment error message in a modal sheet. onSheetDismissed is called when the user
 * dismisses the sheet, onErrorClosed once it is gone.
 */
@Composable
fun PaymentErrorSheet(
    state: PaymentErrorSheetScreenState,
    onSheetDismissed: () -> Unit,
    onErrorClosed: () -> Unit,
) {
    HtgSelectMenu(
        visible = state.isOpen,
        onDismissRequest = onSheetDismissed,
        onDismissed = onErrorClosed,
    ) {
        item {
            HtgColumn(
                modifier = HtgModifier
                    .fillMaxWidth()
                    .padding(HtgTheme.spacing.medium),
            ) {
                HtgText(
                    text = state.errorMessage,
                    style = HtgTheme.typography.body,
                )
            }
        }
    }
}

package app.feature.payment

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui3.ButtonContent
import app.ui3.HtgTopBarLayout
import app.ui3.lazyListTopBarElevation
import app.ui3.RadioButton
import app.ui3.Space
import app.ui3.SpaceModifier
import app.ui3.Text
import app.ui.layout.HtgLazyColumn
import app.ui.layout.HtgRow
import app.ui.layout.LazyColumnModifier
import app.ui.layout.LazyListDividerOptions
import app.ui.layout.RowModifier
import app.ui.layout.items
import app.theme2.CompositionLocals
import app.theme4.ContentColor
import app.theme4.Icon
import app.theme4.ButtonStyle2

@Composable
fun PaymentMethodScreen(
    state: PaymentMethodScreenState,
    onCloseClick: () -> Unit,
    onSelectPaymentMethod: (String) -> Unit,
) {
    // The same list state drives both the top bar elevation and the column, so the elevation
    // follows this list's scrolling. Giving the column its own state would break that link.
    val lazyListState = rememberLazyListState()
    HtgTopBarLayout(
        scrollState = lazyListTopBarElevation(lazyListState),
        titleState = state.title,
        closeButton = ButtonContent.secondary(onClick = onCloseClick),
    ) {
        // Padding by the navigation bar insets lets the last row scroll clear of the system
        // navigation bar.
        HtgLazyColumn(
            modifier = LazyColumnModifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        ) {
            items(
                state.paymentMethods,
                dividerOptions = LazyListDividerOptions(showTopDivider = true),
            ) { item ->
                val click = { onSelectPaymentMethod(item.id) }
                HtgRow(
                    modifier = RowModifier
                        .fillMaxWidth()
                        .clickable(onClick = click)
                        .padding(
                            horizontal = CompositionLocals.spacing.horizontal,
                            vertical = CompositionLocals.spacing.vertical,
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        icon = item.icon,
                        size = ButtonStyle2.IconSize.Medium,
                        color = ContentColor.UnspecifiedColor,
                    )
                    Space(width = CompositionLocals.spacing.horizontal)
                    Text(
                        text = item.title,
                        style = CompositionLocals.typography.body
                    )
                    // This weighted space takes the leftover width, which pushes the radio button
                    // to the row's end.
                    Space(modifier = SpaceModifier.weight(1f))
                    // A row is selected only when its id equals selectedPaymentMethodId. A null id
                    // leaves every radio unselected. The radio takes no click of its own, so the
                    // whole row's click makes the selection.
                    RadioButton(
                        selected = item.id == state.selectedPaymentMethodId
                    )
                }
            }
        }
    }
}

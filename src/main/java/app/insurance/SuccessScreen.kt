/*
 * Renders a scrollable confirmation page inside the checkout layout from a SuccessScreenState,
 * passing the close callback to the top bar and the done callback to the bottom button. The column
 * stacks the subtitle, the annotated body and the provider icon with medium gaps between them,
 * then places a weighted spacer and a fixed gap above a full-width primary button.
 */
package app.insurance

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import app.theme4.IconSize
import layout.ColumnModifier
import layout.HtgColumn
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui3.AppButton
import app.ui3.ButtonStyle
import app.ui3.ClickableAnnotatedText
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.topBarElevation
import checkoutui.CheckoutMainLayout
import components.ButtonModifier
import components.HtgText
import theme.HtgTheme

/**
 * Apart from the remembered scroll state, everything shown comes from state, so recomposing with a
 * new SuccessScreenState updates the whole page.
 */
@Composable
fun showSuccessScreen(
    state: SuccessScreenState,
    onCloseClick: () -> Unit,
    onDoneClick: () -> Unit
) {
    // the same scroll state drives the top bar elevation and the content scrolling
    val scrollState = rememberScrollState()

    CheckoutMainLayout(
        title = state.title,
        topBarElevation = topBarElevation(scrollState),
        onClose = onCloseClick,
    ) {
        HtgColumn(
            modifier = ColumnModifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = HtgTheme.spacing.medium)
                .fillMaxHeight()
        ) {
            SizedSpacer(height = HtgTheme.spacing.medium)

            HtgText(text = state.subtitle, style = HtgTheme.typography.title)

            SizedSpacer(height = HtgTheme.spacing.medium)

            // The body is a CustomAnnotatedString, so it goes through ClickableAnnotatedText
            // instead of HtgText, using the body typography.
            ClickableAnnotatedText(text = state.body, style = HtgTheme.typography.body)

            SizedSpacer(height = HtgTheme.spacing.medium)

            AppIcon(
                size = IconSize.XxLarge40,
                icon = state.providerIcon,
                tint = IconTint.Inherit
            )

            // This spacer claims whatever weighted height the column assigns and puts it between
            // the icon and the button.
            SizedSpacer(modifier = SpacerModifier.weight(1f))

            // Keeps at least a medium gap above the button even when the weighted spacer gets no
            // height.
            SizedSpacer(height = HtgTheme.spacing.medium)

            // This button is the only place onDoneClick is used; closing goes through the layout's
            // onClose instead.
            AppButton(
                onClick = onDoneClick,
                text = state.buttonText,
                modifier = ButtonModifier.fillMaxWidth(),
                style = ButtonStyle.Primary
            )
        }
    }
}

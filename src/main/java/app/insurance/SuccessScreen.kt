package app.insurance

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import app.theme2.CompositionLocals
import app.theme4.ContentColor
import app.theme4.IconKt2
import app.theme4.IconStyle2
import layout.HtgColumn
import app.ui.layout.Modifier3
import app.ui3.ButtonContent
import app.ui3.ButtonStyle
import app.ui3.ClickableAnnotatedText
import app.ui3.ClickableString
import app.ui3.HtgTopBarLayout
import app.ui3.LayoutModifier2
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.StyledButton
import app.ui3.canScroll
import app.ui3.rememberFractionHeight
import app.ui3.rememberTopBarScrollBehavior

/**
 * Renders the state with a close action in the top bar and a primary done button below the
 * content.
 */
@Composable
fun showSuccessScreen(
    state: SuccessScreenState,
    onCloseClick: () -> Unit,
    onDoneClick: () -> Unit
) {
    // the same scroll state drives the top bar behavior and the content scrolling
    val scrollState = rememberScrollState()
    val scrollBehavior = rememberTopBarScrollBehavior(canScroll(scrollState))

    HtgTopBarLayout(
        topBarProvider = scrollBehavior.rememberFractionHeight(),
        topBarCenterContent = state.title,
        topBarAction = ButtonContent.close(onClick = onCloseClick),
        selectionMode = scrollBehavior
    ) {
        HtgColumn(
            modifier = Modifier3
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = CompositionLocals.spacing.ds4)
                .fillMaxHeight()
        ) {
            SizedSpacer(height = CompositionLocals.spacing.ds4)

            ClickableString(text = state.subtitle, style = CompositionLocals.typography.text2)

            SizedSpacer(height = CompositionLocals.spacing.ds4)

            // The body is annotated text, unlike the plain subtitle string.
            ClickableAnnotatedText(text = state.body, style = CompositionLocals.typography.text1)

            SizedSpacer(height = CompositionLocals.spacing.ds4)

            IconKt2(
                size = IconStyle2.OfferItem2,
                icon = state.providerIcon,
                color = ContentColor.UnspecifiedColor
            )

            // Takes whatever height the column has left, pushing the button below it toward the
            // bottom.
            SizedSpacer(modifier = SpacerModifier.weight(1f))

            // Keeps at least a ds4 gap above the button even when the weighted spacer gets no
            // height.
            SizedSpacer(height = CompositionLocals.spacing.ds4)

            StyledButton(
                onClick = onDoneClick,
                text = state.buttonText,
                modifier = LayoutModifier2.fillMaxSize(),
                style = ButtonStyle.Primary
            )
        }
    }
}

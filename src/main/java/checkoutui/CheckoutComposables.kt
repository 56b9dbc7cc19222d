/*
 * Builds the checkout pages' composables: a full-screen frame with a close-and-title top bar over
 * a content column, a rounded card for sections, and the error page that replaces the checkout.
 * The frame's content column takes all the height left below the bar but does not scroll by
 * itself, so scrolling content must bring its own scroll modifier. The error page reports its size
 * and visible share on every global layout pass through VisibilityState.
 */
package checkoutui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.resources.StringResourceIds
import app.tracking.impression.VisibilityState
import app.ui3.AppButton
import app.ui3.ButtonStyle
import components.HtgSpacer
import components.HtgText
import layout.HtgBox
import layout.HtgColumn
import layout.HtgRow
import theme.HtgTheme
import theme.stringResource

/**
 * The frame of a checkout page: a top bar with the close action and [title], raised by
 * [topBarElevation] once the content scrolls, over the page [content].
 */
@Composable
fun CheckoutMainLayout(
    title: String,
    topBarElevation: Dp,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The secondary background shows wherever the content leaves space, around cards drawn in the
    // primary background.
    HtgColumn(Modifier.fillMaxSize().background(HtgTheme.colors.background.secondary)) {
        // The caller sets shadowElevation; at 0.dp the bar draws no shadow.
        Surface(shadowElevation = topBarElevation, color = HtgTheme.colors.background.primary) {
            HtgRow(
                Modifier.fillMaxWidth().padding(HtgTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = HtgTheme.colors.neutral)
                }
                // weight(1f) gives the title the row width left after the close button, and
                // maxLines = 1 keeps the bar one line high.
                HtgText(title, Modifier.weight(1f), HtgTheme.typography.title, maxLines = 1)
            }
        }
        // weight(1f) gives the content the height left below the top bar, so the bar stays in
        // place above it.
        HtgColumn(Modifier.weight(1f).fillMaxWidth(), content = content)
    }
}

/**
 * A full-width card in the primary background with large rounded corners.
 */
@Composable
fun RoundedCard(content: @Composable ColumnScope.() -> Unit) {
    // The shape applies only to the drawn background; children are not clipped to the rounded
    // corners.
    HtgColumn(
        Modifier
            .fillMaxWidth()
            .background(HtgTheme.colors.background.primary, HtgTheme.shapes.large),
        content = content,
    )
}

/**
 * The page shown instead of the checkout when the offer can't be booked. A booked-out offer
 * ([isRecoverable] false) only offers to leave; any other failure offers [onRetry]. Each
 * visibility change of the page goes to [onVisibilityChange].
 */
@Composable
fun CheckoutError(
    isRecoverable: Boolean,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onVisibilityChange: (VisibilityState) -> Unit,
) {
    // Density is read during composition because the positioning callback is not composable and
    // cannot read composition locals.
    val density = LocalDensity.current
    HtgColumn(
        Modifier
            .fillMaxSize()
            .padding(HtgTheme.spacing.large)
            .onGloballyPositioned { coordinates ->
                if (!coordinates.isAttached) return@onGloballyPositioned
                // boundsInRoot is clipped to the root's bounds, so it shrinks when part of the
                // page lies off screen, while size stays the full measured size.
                val bounds = coordinates.boundsInRoot()
                val width = coordinates.size.width.toFloat()
                val height = coordinates.size.height.toFloat()
                // Any zero or negative size, full or visible, reports Hidden, which also keeps the
                // percentage below from dividing by zero.
                if (width <= 0f || height <= 0f || bounds.width <= 0f || bounds.height <= 0f) {
                    onVisibilityChange(VisibilityState.Hidden)
                } else with(density) {
                    // For example, a 1080×2000 px page with 1080×1500 px visible gives 1080·1500 /
                    // (1080·2000) · 100 = 75 percent. The pixel sizes are converted to dp with the
                    // current density.
                    onVisibilityChange(
                        VisibilityState.Visible(
                            widthDp = width.toDp().value,
                            heightDp = height.toDp().value,
                            visibleWidthDp = bounds.width.toDp().value,
                            visibleHeightDp = bounds.height.toDp().value,
                            visiblePercentage = bounds.width * bounds.height / (width * height) * 100f,
                        ),
                    )
                }
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both branches end in a single primary button, so each state gives the user exactly one
        // action.
        if (isRecoverable) {
            HtgText(
                stringResource(StringResourceIds.app_generic_error),
                style = HtgTheme.typography.title,
                textAlign = TextAlign.Center,
            )
            HtgSpacer(height = HtgTheme.spacing.large)
            AppButton(
                onClick = onRetry,
                text = stringResource(StringResourceIds.app_email_sign_in_no_connection_retry),
                style = ButtonStyle.Primary,
            )
        } else {
            // In the booked-out state, retrying the same offer is not offered.
            HtgText(
                stringResource(StringResourceIds.app_booking_offer_booked_out_title),
                style = HtgTheme.typography.title,
                textAlign = TextAlign.Center,
            )
            HtgSpacer(height = HtgTheme.spacing.small)
            HtgText(
                stringResource(StringResourceIds.app_booking_offer_booked_out_description),
                style = HtgTheme.typography.body,
                textAlign = TextAlign.Center,
            )
            HtgSpacer(height = HtgTheme.spacing.large)
            AppButton(
                onClick = onClose,
                text = stringResource(StringResourceIds.app_booking_offer_booked_out_cta),
                style = ButtonStyle.Primary,
            )
        }
    }
}

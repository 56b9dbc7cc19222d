/*
 * Renders a highlighted banner whose single call-to-action follows the sign-in flag in
 * KomootBannerState, plus a sheet that shows when showKomootExpirationMessage is true. The caller
 * owns all state. These composables only read its flags and forward clicks to four callbacks, each
 * defaulting to a no-op.
 */
package app.banner

import androidx.compose.runtime.Composable
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.ui.layout.DialogHeaderItem
import layout.HtgSelectMenu
import theme.stringResource
import app.ui3.ButtonTone
import app.ui3.rememberPainterImage
import app.ui3.ImageContent
import app.ui3.MenuItem2
import app.ui3.NavAction
import app.ui3.SectionText

@Composable
fun KomootBanner(
    state: KomootBannerState,
    onFreeAction: () -> Unit = {},
    onLoginAction: () -> Unit = {},
    onCloseAction: () -> Unit = {},
    onDismissAction: () -> Unit = {},
) {
    // The label here and the click branch below test the same flag, so they stay paired. When
    // authenticated, the button shows the get-free label and calls onFreeAction. Otherwise it
    // shows the log-in label and calls onLoginAction.
    val ctaText = if (state.isUserAuthenticated) {
        stringResource(StringResourceIds.app_komoot_banner_get_free_button_label)
    } else {
        stringResource(StringResourceIds.app_komoot_banner_log_in_button_label)
    }
    SectionText(
        body = stringResource(StringResourceIds.app_komoot_banner_description),
        tone = ButtonTone.Highlight,
        title = stringResource(StringResourceIds.app_komoot_banner_title),
        primary = MenuItem2.remember(ctaText) {
            if (state.isUserAuthenticated) {
                onFreeAction()
            } else {
                onLoginAction()
            }
        },
        image = ImageContent.Image(rememberPainterImage(DrawableRes2.ic_komoot_logo)),
        navAction = NavAction.remember(type = NavAction.ActionType.Close, onClick = onCloseAction),
    )
    // The sheet is composed on every call and only its visibility follows the flag. Dismissing it
    // calls onDismissAction, which is separate from the banner's close callback.
    ExpirationSheet(visible = state.showKomootExpirationMessage, dismissSheet = onDismissAction)
}

@Composable
private fun ExpirationSheet(
    visible: Boolean,
    dismissSheet: () -> Unit,
) {
    // Both the dismiss request and the header close button route to the same dismissSheet
    // callback.
    HtgSelectMenu(
        visible = visible, onDismissRequest = dismissSheet,
        headerItem = DialogHeaderItem.CloseButton(dismissSheet),
        content = {
            item(content = PromotionComposables.itemContent)
        }
    )
}

/*
 * Shows a dismissible select menu holding one padded block with a body string, a spacer and a
 * full-width neutral action button. SelectMenu passes visibility and the dismiss callback to
 * HtgSelectMenu, which also gets a close-button header using that callback. SelectMenu then fills
 * the menu's DividerLazyScope through buildMenuContent. Pressing the button runs
 * dismissAndLearnMore, which dismisses before calling onLearnMoreClick.
 */
package app.rewards.compose

import androidx.compose.runtime.Composable
import com.teldevo.R
import theme.HtgTheme
import app.theme2.getString
import app.ui.layout.DialogHeaderItem
import app.ui.layout.DividerLazyScope
import layout.HtgColumn
import layout.HtgSelectMenu
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui3.ButtonStyle
import components.HtgText as ClickableString
import app.ui3.SizedSpacer
import app.ui3.Button as StyledButton

@Composable
fun SelectMenu(
    visible: Boolean,
    dismissRequest: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    HtgSelectMenu(
        visible = visible,
        onDismissRequest = dismissRequest,
        headerItem = DialogHeaderItem.CloseButton(dismissRequest),
    ) {
        // Here this is the menu's DividerLazyScope receiver, handed on so buildMenuContent can add
        // items to it.
        buildMenuContent(dismissRequest, onLearnMoreClick, this)
    }
}

private fun buildMenuContent(
    dismissRequest: () -> Unit,
    onLearnMoreClick: () -> Unit,
    scope: DividerLazyScope,
) {
    // Adds exactly one item to the scope, containing the text, spacer and button together.
    scope.item {
        HtgColumn(
            modifier = Modifier.padding(HtgTheme.spacing.medium),
        ) {
            val bodyText = getString(R.string.app_rewards_list_no_eligible_booking_text)
            ClickableString(text = bodyText, style = HtgTheme.typography.body)
            SizedSpacer(size = HtgTheme.spacing.medium)

            val actionText = getString(R.string.app_rewards_list_no_eligible_booking_action)
            StyledButton(
                onClick = { dismissAndLearnMore(dismissRequest, onLearnMoreClick) },
                text = actionText,
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.Neutral,
            )
        }
    }
}

private fun dismissAndLearnMore(
    dismissRequest: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Dismissal runs first, so the menu has been asked to close by the time the learn-more
    // callback runs.
    dismissRequest()
    onLearnMoreClick()
}

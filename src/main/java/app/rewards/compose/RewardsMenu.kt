package app.rewards.compose

import androidx.compose.runtime.Composable
import com.teldevo.R
import theme.HtgTheme
import app.theme2.getString
import app.ui.layout.DialogHeaderItem
import app.ui.layout.DividerLazyScope
import app.ui.layout.HtgColumn
import app.ui.layout.HtgSelectMenu
import app.ui.layout.Modifier3
import app.ui.modifier.fillMaxWidth
import app.ui3.ButtonStyle
import app.ui3.ClickableString
import app.ui3.LayoutModifier2
import app.ui3.SizedSpacer
import app.ui3.StyledButton

@Composable
fun SelectMenu(
    visible: Boolean,
    dismissRequest: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // The header close button and the action button share dismissRequest, so both paths close the
    // menu the same way.
    HtgSelectMenu(
        visible = visible,
        dismissRequest = dismissRequest,
        headerItem = DialogHeaderItem.CloseButton(dismissRequest),
    ) {
        buildMenuContent(dismissRequest, onLearnMoreClick, this)
    }
}

private fun buildMenuContent(
    dismissRequest: () -> Unit,
    onLearnMoreClick: () -> Unit,
    scope: DividerLazyScope,
) {
    // The menu holds a single item: body text, a spacer, then the full-width action button.
    scope.item {
        HtgColumn(
            modifier = Modifier3.padding(HtgTheme.spacing.contentPadding),
        ) {
            val bodyText = getString(R.string.app_rewards_list_no_eligible_booking_text)
            ClickableString(text = bodyText, style = HtgTheme.typography.body)
            SizedSpacer(size = HtgTheme.spacing.contentPadding)

            val actionText = getString(R.string.app_rewards_list_no_eligible_booking_action)
            StyledButton(
                onClick = { dismissAndLearnMore(dismissRequest, onLearnMoreClick) },
                text = actionText,
                modifier = LayoutModifier2.fillMaxWidth(),
                style = ButtonStyle.Neutral,
            )
        }
    }
}

private fun dismissAndLearnMore(
    dismissRequest: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Dismissal always runs before onLearnMoreClick, so the menu is already closing when the
    // learn-more action starts.
    dismissRequest()
    onLearnMoreClick()
}

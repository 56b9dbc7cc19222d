/*
 * Renders the confirmation banner for a bought add-on from a BoughtBannerUiState, stacking the
 * title, the body and the icon in one column with medium spacing between them.
 */
package checkout.insurance

import androidx.compose.runtime.Composable
import layout.HtgColumn
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui3.ClickableAnnotatedText
import theme.HtgTheme
import components.HtgText
import app.ui3.SizedSpacer

@Composable
fun BoughtBanner(
    state: BoughtBannerUiState,
) {
    HtgColumn {
        HtgText(
            text = state.title,
            style = HtgTheme.typography.title,
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        // ClickableAnnotatedText is used here instead of HtgText so that annotated spans in the
        // body can be tapped.
        ClickableAnnotatedText(
            text = state.body,
            style = HtgTheme.typography.body,
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        AppIcon(
            state.icon,
            IconSize.Medium,
            IconTint.Inherit,
        )
    }
}

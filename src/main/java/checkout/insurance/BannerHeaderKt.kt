/*
 * Draws a full-width header row on the secondary background. On the left is a column with the
 * title and, under it, the subtitle followed by a small icon. A weighted spacer then pushes a
 * brand-tinted check-circle icon to the far end of the row. All text and the subtitle icon come
 * from BannerHeaderUiState, and this code keeps no state and handles no clicks.
 */
package checkout.insurance

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import components.HtgText as ClickableStringText
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.theme4.IconSize
import layout.AppColumn
import layout.AppRow
import layout.RowModifier
import theme.HtgTheme

@Composable
fun BannerHeader(state: BannerHeaderUiState) {
    AppRow(
        modifier = with(RowModifier) {
            // The background comes before the padding in the chain, so the colour also fills the
            // padded area.
            fillMaxWidth()
                .background(HtgTheme.colors.background.secondary)
                .padding(HtgTheme.spacing.medium)
        }
    ) {
        AppColumn {
            ClickableStringText(
                text = state.title,
                style = HtgTheme.typography.title
            )

            SizedSpacer(height = HtgTheme.spacing.small)

            AppRow {
                ClickableStringText(
                    text = state.subtitle,
                    style = HtgTheme.typography.bodySmall
                )

                SizedSpacer(width = HtgTheme.spacing.xSmall)

                AppIcon(
                    icon = state.subtitleIcon,
                    size = IconSize.Small,
                    tint = IconTint.Default,
                    contentDescription = null
                )
            }
        }

        // Pushes the shield icon to the end of the row
        SizedSpacer(modifier = SpacerModifier.weight(1f))

        // A null contentDescription marks this icon as decorative, so accessibility services skip
        // it.
        Icon(
            Icons.Filled.CheckCircle,
            contentDescription = null,
            tint = HtgTheme.colors.brand,
        )
    }
}

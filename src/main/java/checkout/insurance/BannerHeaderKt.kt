package checkout.insurance

import androidx.compose.runtime.Composable
import components.ClickableStringText
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import icon.glyphs
import iconpack.shieldCheckmark
import iconset.status
import iconview.AppIcon
import app.theme4.ContentColor
import iconview.IconSize
import layout.AppColumn
import layout.AppRow
import layout.RowModifier
import app.theme2.AppTheme

/**
 * Full-width header strip with the title above the subtitle and its icon. A shield icon sits at
 * the row's end. Only the text and the subtitle icon come from state.
 */
@Composable
fun BannerHeader(state: BannerHeaderUiState) {
    AppRow(
        modifier = with(RowModifier) {
            fillMaxWidth()
                .background(AppTheme.colors.primary.container)
                .padding(AppTheme.spacing.medium)
        }
    ) {
        AppColumn {
            ClickableStringText(
                text = state.title,
                style = AppTheme.typography.titleSmall
            )

            SizedSpacer(height = AppTheme.spacing.small)

            AppRow {
                ClickableStringText(
                    text = state.subtitle,
                    style = AppTheme.typography.bodySmall
                )

                SizedSpacer(width = AppTheme.spacing.xSmall)

                AppIcon(
                    icon = state.subtitleIcon,
                    size = IconSize.Small,
                    tint = ContentColor.Default
                )
            }
        }

        // Pushes the shield icon to the end of the row
        SizedSpacer(modifier = SpacerModifier.weight(1f))

        // The shield glyph and its tint come from the theme, not the state, so every header shows
        // the same mark.
        AppIcon(
            icon = AppTheme.icons.glyphs.status.shieldCheckmark,
            size = IconSize.Custom(AppTheme.spacing.iconSize),
            tint = ContentColor.CustomColor(AppTheme.colors.primary.content),
        )
    }
}

package settings.compose

import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import app.settings.buttons.PrimaryButton
import app.settings.components.SettingsTopBarLayout
import app.theme2.AppTheme
import app.theme2.getString
import app.ui.layout.dividerArrangement
import app.ui3.ClickableStringDefaults
import app.ui3.ExtendedModifier
import settings.ResultTexts

/**
 * The close action and the bottom button both call onCloseClicked, so this screen has no separate
 * confirm callback.
 */
@Composable
fun TopBar(state: ResultTexts, onCloseClicked: () -> Unit) {
    val title = getString(StringResourceIds.app_settings_account_delete_title)
    SettingsTopBarLayout(title, onCloseClicked, dividerArrangement(), false, true) {
        // Each item uses a fixed key, so the three rows stay distinct.
        item("Subtitle", "Subtitle") {
            val text = state.title
            ClickableStringDefaults(
                text = text,
                font = AppTheme.typography.subtitle,
                modifier = ExtendedModifier.paddingHV(
                    AppTheme.spacing.horizontalPadding,
                    AppTheme.spacing.verticalPadding,
                ),
            )
        }

        // The body text gets only horizontal padding, unlike the subtitle, which also gets
        // vertical padding.
        item("BodyText", "BodyText") {
            val text = state.description
            ClickableStringDefaults(
                text = text,
                modifier = ExtendedModifier.paddingHV(
                    AppTheme.spacing.horizontalPadding,
                ),
                font = AppTheme.typography.body,
            )
        }

        // The button is always enabled and only closes the screen.
        item("ActionButton", "ActionButton") {
            val text = getString(StringResourceIds.app_settings_delete_account_close_CTA)
            PrimaryButton(
                text = text,
                click = onCloseClicked,
                enabled = true
            )
        }
    }
}

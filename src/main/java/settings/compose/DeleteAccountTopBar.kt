/*
 * Renders the delete-account result screen inside a settings top bar layout with three items: a
 * title and a description from ResultTexts, and a primary button with a fixed close label. The
 * layout and the button both receive onCloseClicked, so both dismiss through the same callback.
 */
package settings.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.StringResourceIds
import app.settings.buttons.PrimaryButton
import app.settings.components.SettingsTopBar as SettingsTopBarLayout
import theme.HtgTheme as AppTheme
import app.theme2.getString
import app.settings.components.dividerArrangement
import components.Text as ClickableStringDefaults
import settings.ResultTexts

@Composable
fun TopBar(state: ResultTexts, onCloseClicked: () -> Unit) {
    val title = getString(StringResourceIds.app_settings_account_delete_title)
    // The layout gets the title, the callback, a divider arrangement and two flags positionally;
    // the flags' meaning is set by SettingsTopBarLayout.
    SettingsTopBarLayout(title, onCloseClicked, dividerArrangement(), false, true) {
        item("Subtitle", "Subtitle") {
            val text = state.title
            // ClickableStringDefaults is the import alias of components.Text. The title uses the
            // title style and medium padding on every side.
            ClickableStringDefaults(
                text = text,
                style = AppTheme.typography.title,
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.medium,
                    vertical = AppTheme.spacing.medium,
                ),
            )
        }

        item("BodyText", "BodyText") {
            val text = state.description
            // The description has horizontal padding only, so the gap above it comes from the
            // subtitle's bottom padding.
            ClickableStringDefaults(
                text = text,
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.medium,
                ),
                style = AppTheme.typography.body,
            )
        }

        item("ActionButton", "ActionButton") {
            // The button label comes from string resources rather than from state, so it does not
            // change with the result texts.
            val text = getString(StringResourceIds.app_settings_delete_account_close_CTA)
            PrimaryButton(
                text = text,
                onClick = onCloseClicked,
                enabled = true
            )
        }
    }
}

package app.settings.deleteaccount

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.StringResourceIds
import app.settings.buttons.PrimaryButton
import app.settings.components.SettingsTopBar
import app.settings.components.dividerArrangement
import app.theme2.getString
import components.Text
import theme.HtgTheme

/**
 * The "are you sure" step of the account deletion: what deleting the account means, and the button
 * that deletes it. The top bar's close action cancels (onCancel); only the button calls onDelete.
 */
@Composable
fun DeleteAccountScreen(onCancel: () -> Unit, onDelete: () -> Unit) {
    val title = getString(StringResourceIds.app_settings_account_delete_title)
    SettingsTopBar(title, onCancel, dividerArrangement(), false, true) {
        item("Header", "Header") {
            Text(
                text = getString(StringResourceIds.app_settings_delete_account_are_you_sure_header),
                style = HtgTheme.typography.title,
                modifier = Modifier.padding(horizontal = HtgTheme.spacing.medium, vertical = HtgTheme.spacing.medium),
            )
        }

        // The tips, each its own paragraph, in reading order.
        val tips = listOf(
            StringResourceIds.app_settings_delete_account_we_are_sad_tip,
            StringResourceIds.app_settings_delete_account_bullet_1_tip,
            StringResourceIds.app_settings_delete_account_bullet_2_tip,
            StringResourceIds.app_settings_delete_account_if_you_are_sure_tip,
        )
        tips.forEach { tip ->
            item(tip, "Tip") {
                Text(
                    text = getString(tip),
                    style = HtgTheme.typography.body,
                    modifier = Modifier.padding(horizontal = HtgTheme.spacing.medium, vertical = HtgTheme.spacing.xSmall),
                )
            }
        }

        item("ActionButton", "ActionButton") {
            PrimaryButton(
                text = getString(StringResourceIds.app_settings_delete_account_delete_account_CTA),
                onClick = onDelete,
                enabled = true,
            )
        }
    }
}

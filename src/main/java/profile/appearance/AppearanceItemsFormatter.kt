/*
 * Builds one settings row per theme and marks the currently stored theme as the enabled row.
 */
package profile.appearance

import android.content.res.Resources
import app.settings.components.SettingsListItem
import app.theme.AppTheme
import app.theme.AppThemeInteractor
import app.theme.AppThemeMapper

class AppearanceItemsFormatter(
    private val resources: Resources,
    private val appThemeMapper: AppThemeMapper,
    private val appThemeInteractor: AppThemeInteractor
) {
    fun buildItems(): List<SettingsListItem> {
        return AppTheme.values().map {
            // The id is the enum name, so a clicked row can be turned back into its theme; the
            // description is null when the mapper gives no resource.
            SettingsListItem(
                id = it.name,
                label = resources.getString(appThemeMapper.getTitleRes(it)),
                description = appThemeMapper.getDescriptionRes(it)?.let { res -> resources.getString(res) },
                enabled = appThemeInteractor.getTheme() == it
            )
        }
    }
}

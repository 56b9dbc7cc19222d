/*
 * Maps each app theme to the string resource ids that the appearance settings show for it: every
 * theme gets a title, and only the system theme gets a description.
 */
package app.settings.theme

import app.resources.StringResourceIds
import app.theme.AppTheme
import app.theme.AppThemeMapper

class ThemeResources : AppThemeMapper {
    override fun getTitleRes(appTheme: AppTheme): Int {
        // The when covers every theme without an else, so a new theme value must get a branch here
        // and in getDescriptionRes.
        return when (appTheme) {
            AppTheme.LIGHT -> StringResourceIds.app_settings_appearance_light_mode
            AppTheme.DARK -> StringResourceIds.app_settings_appearance_dark_mode
            AppTheme.SYSTEM -> StringResourceIds.app_settings_appearance_system_title
        }
    }

    override fun getDescriptionRes(appTheme: AppTheme): Int? {
        return when (appTheme) {
            AppTheme.LIGHT -> null
            AppTheme.DARK -> null
            AppTheme.SYSTEM -> StringResourceIds.app_settings_appearance_system_description
        }
    }
}

package app.theme

import androidx.annotation.StringRes

/**
 * The string resources that name and describe each [AppTheme] choice on the appearance settings.
 */
interface AppThemeMapper {
    @StringRes
    fun getTitleRes(appTheme: AppTheme): Int

    /** Null where the choice has no description. */
    @StringRes
    fun getDescriptionRes(appTheme: AppTheme): Int?
}

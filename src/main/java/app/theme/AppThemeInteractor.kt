/*
 * Decides the app theme and pushes it to AppCompat as the default night mode. getTheme returns
 * LIGHT when the appearance configuration flag is disabled. Otherwise it uses the theme stored in
 * themeHolder, falling back to the remote-config default. setTheme only stores the new theme; it
 * takes effect once applyNightMode runs.
 */
package app.theme

import androidx.appcompat.app.AppCompatDelegate
import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.debugutil.FeatureFlag
import app.holder.ScreenTracker
import java.util.Locale

class AppThemeInteractor constructor(
    private val themeHolder: ScreenTracker,
    private val remoteConfig: DataLoader,
) {

    fun applyNightMode() {
        val nightMode = when (getTheme()) {
            AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    private fun readDefaultTheme(): AppTheme {
        // The cast throws if the loaded value is not a String.
        val stringValue = remoteConfig.load(FeatureFlag.AppThemeDefault) as String

        // For example, "dark" becomes DARK. A name that is not an AppTheme constant makes valueOf
        // throw IllegalArgumentException.
        return AppTheme.valueOf(stringValue.uppercase(Locale.ROOT))
    }

    fun getTheme(): AppTheme {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppearanceConfiguration)) {
            return AppTheme.LIGHT
        }

        return themeHolder.theme ?: readDefaultTheme()
    }

    fun setTheme(theme: AppTheme) {
        themeHolder.theme = theme
    }
}

/*
 * Maps the app theme setting to a concrete light or dark ResolvedTheme. SYSTEM is resolved against
 * the night mode of the configuration of a given Resources object. getResolvedTheme uses the
 * injected resources, while the composable variants read resources from the current composition's
 * LocalContext.
 */
package app.theme

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.search.util.BuildVersionInteractor

class ThemeProvider constructor(
    private val themeInteractor: AppThemeInteractor,
    private val resources: Resources,
    private val buildVersion: BuildVersionInteractor,
) {

    fun resolveTheme(resources: Resources) = when (themeInteractor.getTheme()) {
        AppTheme.DARK -> ResolvedTheme.DARK
        AppTheme.LIGHT -> ResolvedTheme.LIGHT
        // For example, a configuration in night mode gives DARK, and any other gives LIGHT.
        AppTheme.SYSTEM -> resources.configuration.isNightMode(buildVersion)
            .let {
                if (it) ResolvedTheme.DARK else ResolvedTheme.LIGHT
            }
    }

    fun getResolvedTheme(): ResolvedTheme {
        return resolveTheme(resources)
    }

    @Composable
    fun rememberResolvedTheme(): ResolvedTheme {
        // The resources are read from LocalContext on each call; this class caches no result.
        return resolveTheme(LocalContext.current.resources)
    }

    @Composable
    fun isLightTheme(): Boolean {
        return rememberResolvedTheme() == ResolvedTheme.LIGHT
    }
}

/*
 * Applies colors and icon appearance to a window's status and navigation bars, then sets whether
 * the decor fits system windows. Each bar is styled only when its style is non-null; a null style
 * leaves that bar as it was.
 */
package app.ui.common

import android.content.Context
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.booking.util.SystemBarStyle
import app.booking.util.SystemBarStyle.ElementColor
import app.holder.WindowStyler
import app.search.util.BuildVersionInteractor
import app.theme.isNightMode

class StatusBarStyler(private val buildVersionInteractor: BuildVersionInteractor) :
    WindowStyler {

    /**
     * True means light bar appearance, that is dark icons. ALWAYS_DARK gives true and ALWAYS_LIGHT
     * gives false. THEMED_LIGHT is light-appearance only in night mode, and THEMED_DARK only
     * outside it.
     */
    private fun isLightAppearance(style: SystemBarStyle, context: Context): Boolean =
        when (style.elementColor) {
            ElementColor.ALWAYS_LIGHT -> false
            ElementColor.ALWAYS_DARK -> true
            ElementColor.THEMED_LIGHT -> context.resources.configuration.isNightMode(buildVersionInteractor)
            ElementColor.THEMED_DARK -> !context.resources.configuration.isNightMode(buildVersionInteractor)
        }

    override fun applyStyle(
        window: Window,
        context: Context,
        statusBarStyle: SystemBarStyle?,
        navigationBarStyle: SystemBarStyle?,
        fitsSystemWindows: Boolean
    ) {

        // One controller, built on each call from the given window's decor view, serves both bars.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        statusBarStyle?.let { style ->
            window.statusBarColor = style.color
            insetsController.isAppearanceLightStatusBars = isLightAppearance(style, context)
        }

        navigationBarStyle?.let { style ->
            window.navigationBarColor = style.color
            insetsController.isAppearanceLightNavigationBars = isLightAppearance(style, context)
        }

        // This runs even when both styles are null, so the fitsSystemWindows flag is applied on
        // every call.
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
    }

}

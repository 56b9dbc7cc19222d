/*
 * Helpers for colours: a dark check, the composition-wide default scheme, and hex parsing.
 */
package app.theme5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.ThemePalettes

fun ColorScheme.isNotDark() = !this.isDark()

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf {
    ColorScheme.create(ThemePalettes().getLightTheme())
}

fun parseHexColor(value: String): Color = value.toColor()

/**
 * Drops a leading #, parses the rest as base 16 and forces alpha to full, so "#1A2B3C" gives
 * 0xFF1A2B3C. Non-hex or empty text throws NumberFormatException.
 */
private fun String.toColor(): Color = this
    .removePrefix("#")
    .toLong(16)
    .or(0xFF000000)
    .run(::Color)

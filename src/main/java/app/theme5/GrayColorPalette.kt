/*
 * Declares the gray palette, a ColorSet with an extra base color and an accent color, and builds
 * one from hex theme resources.
 */
package app.theme5

import androidx.compose.ui.graphics.Color
import app.resources.ThemeColors

interface GrayColorPalette : ColorSet {
    companion object {
        fun create(colors: ThemeColors.GrayColorPalette) : GrayColorPalette {
            // The six resource shades map from darkest to lightest: extraDark becomes baseColor,
            // dark through extraLight fill first to fourth, and white fills fifth.
            return GrayColorPaletteImpl(
                baseColor = parseHexColor(colors.extraDark.hex),
                first = parseHexColor(colors.dark.hex),
                second = parseHexColor(colors.normal.hex),
                third = parseHexColor(colors.light.hex),
                fourth = parseHexColor(colors.extraLight.hex),
                fifth = parseHexColor(colors.white.hex),
            )
        }
    }

    override fun copy(): GrayColorPalette

    val baseColor: Color
    override val fifth: Color

    val accentColor: Color
}

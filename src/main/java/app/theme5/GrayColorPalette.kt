package app.theme5

import androidx.compose.ui.graphics.Color
import app.resources.ThemeColors

interface GrayColorPalette : ColorSet {
    companion object {
        /**
         * The base color is parsed apart from the five shades, and the fifth shade becomes the
         * starting accent color.
         */
        fun create(colors: ThemeColors.Gray) : GrayColorPalette {
            return GrayColorPaletteImpl(
                baseColor = parseHexColor(colors.base.hex),
                first = parseHexColor(colors.first.hex),
                second = parseHexColor(colors.second.hex),
                third = parseHexColor(colors.third.hex),
                fourth = parseHexColor(colors.fourth.hex),
                fifth = parseHexColor(colors.fifth.hex),
            )
        }
    }

    /**
     * This returns a separate palette holding the current colors, with the accent as the fifth
     * shade.
     */
    fun copy(): GrayColorPalette

    val baseColor: Color
    override val fifth: Color

    val accentColor: Color
}

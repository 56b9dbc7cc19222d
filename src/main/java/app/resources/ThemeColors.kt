/*
 * Describes a theme's colors: five tonal palettes, one gray scale and whether the theme is light.
 * Each color is only a hex string, so turning it into a drawable color is left to whoever reads
 * this model.
 */
package app.resources

@Suppress("MemberVisibilityCanBePrivate", "unused")
data class ThemeColors(
    val primary: ColorPalette,
    val accent: ColorPalette,
    val success: ColorPalette,
    val warning: ColorPalette,
    val error: ColorPalette,
    val gray: GrayColorPalette,
    val isLight: Boolean,
) {
    /**
     * The output is labelled Colors rather than with the class name.
     */
    override fun toString() =
        "Colors(primary=$primary, accent=$accent, success=$success, warning=$warning, error=$error, gray=$gray, isLight=$isLight)"

    interface ColorPalette {
        val dark: Color
        val normal: Color
        val light: Color
        val extraLight: Color
        val superLight: Color
    }

    data class ColorPaletteImpl(
        override val dark: Color,
        override val normal: Color,
        override val light: Color,
        override val extraLight: Color,
        override val superLight: Color
    ) : ColorPalette

    interface GrayColorPalette : ColorPalette {
        val extraDark: Color
        val white: Color
        /**
         * A gray palette has no separate superLight tone; it always returns white, so
         * GrayColorPaletteImpl takes no superLight parameter.
         */
        override val superLight: Color get() = white
    }

    data class GrayColorPaletteImpl(
        override val extraDark: Color,
        override val dark: Color,
        override val normal: Color,
        override val light: Color,
        override val extraLight: Color,
        override val white: Color
    ) : GrayColorPalette

    data class Color(
        val hex: String
    )
}

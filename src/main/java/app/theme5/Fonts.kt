/*
 * Builds the theme's text styles, each pairing a typography resource with a color from a color
 * scheme, and exposes them through the Fonts interface. createFonts takes its colors from the
 * current composition's theme. buildFonts takes an explicit scheme, so it can run outside
 * composition, as the defaults in ThemeFonts do. Both return a new HtgFontsImpl on every call.
 */
package app.theme5

import androidx.compose.runtime.Composable
import app.theme2.CompositionLocals

interface Fonts {
    companion object {
        @Composable
        fun createFonts(fonts: app.resources.Fonts): Fonts {
            // Reads the theme from CompositionLocals, so this must run inside composition, and the
            // result follows whichever theme is provided there.
            return buildFonts(
                fonts = fonts,
                colors = CompositionLocals.theme
            )
        }
        // Every style starts out in the base gray color.
        fun buildFonts(
            fonts: app.resources.Fonts,
            colors: ColorScheme
        ): Fonts {
            // Arguments are positional, so their order must match the HtgFontsImpl constructor;
            // swapping two lines silently swaps those styles.
            return HtgFontsImpl(
                HtgFont.create(font = fonts.titleLarge, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.titleMedium, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.titleSmall, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.headingLarge, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.headingMedium, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.headingSmall, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.subHeadingLarge, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.subHeadingMedium, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.subHeadingSmall, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.textLarge, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.textMedium, color = colors.gray.baseColor),
                HtgFont.create(font = fonts.textSmall, color = colors.gray.baseColor),
            )
        }
    }

    val titleMedium: HtgFont
    val titleSmall: HtgFont
    val headingLarge: HtgFont
    val headingMedium: HtgFont
    val headingSmall: HtgFont
    val subHeadingMedium: HtgFont
    val subHeadingSmall: HtgFont
    val textLarge: HtgFont
    val textMedium: HtgFont
    val textSmall: HtgFont
}

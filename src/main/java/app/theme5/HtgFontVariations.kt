/*
 * Supplies the theme's named text variations, each a small HtgFontVariation that changes one
 * aspect such as color, decoration or line height. build maps a ColorScheme and the resource font
 * variations onto them. rememberVariations supplies the theme from CompositionLocals during
 * composition.
 */
package app.theme5

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.resources.FontVariations
import app.theme2.CompositionLocals

interface HtgFontVariations {
    val strong: HtgFontVariation
    val faded: HtgFontVariation
    val link: HtgFontVariation
    val success: HtgFontVariation
    val warning: HtgFontVariation
    val error: HtgFontVariation
    val inverted: HtgFontVariation
    val strikeThrough: HtgFontVariation
    val primary: HtgFontVariation
    val accent: HtgFontVariation

    companion object Defaults {
        /**
         * Each call builds a new set from the current theme. It must run inside composition so
         * that it can read CompositionLocals.theme.
         */
        @Composable
        fun rememberVariations(variations: FontVariations): HtgFontVariations =
            this.build(variations, CompositionLocals.theme)

        /**
         * Only strong draws on the resource variations, and it takes just their font. The others
         * set a single field. For example, tight carries a lineHeightModifier of -4 sp, which
         * HtgFont.applyVariation combines with the line height through plus.
         */
        fun build(variations: FontVariations, colors: ColorScheme): HtgFontVariations =
            HtgFontVariationsImpl(
                primary = HtgFontVariation(
                    color = colors.primary.second,
                ),
                strong = HtgFontVariation.create(variations.strong),
                success = HtgFontVariation(
                    color = colors.success.second,
                ),
                warning = HtgFontVariation(
                    color = colors.warning.second,
                ),
                error = HtgFontVariation(
                    color = colors.error.second,
                ),
                faded = HtgFontVariation(
                    color = colors.gray.first,
                ),
                inverted = HtgFontVariation(
                    color = colors.gray.fifth,
                ),
                disabled = HtgFontVariation(
                    color = colors.gray.third,
                ),
                link = HtgFontVariation(
                    isUnderline = true,
                ),
                strikeThrough = HtgFontVariation(
                    isLineTrough = true,
                ),
                italic = HtgFontVariation(
                    isItalic = true,
                ),
                tight = HtgFontVariation(
                    lineHeightModifier = (-4).sp,
                ),
                accent = HtgFontVariation(
                    color = colors.accent.second,
                ),
            )
    }
}

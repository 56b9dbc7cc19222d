/*
 * Provides the theme fonts and the default text style through composition locals, plus composable
 * extensions that restyle an HtgFont with the current font variations. When no provider is
 * present, each local computes its own default from a fresh typography and a light color scheme.
 */
package app.theme5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.resources.TypographyFactory
import app.theme2.CompositionLocals
import theme.ThemePalettes

// Defaults are built from the default typography and the light palette.
val LocalFonts: ProvidableCompositionLocal<Fonts> = staticCompositionLocalOf {
    createDefaultFonts()
}

/**
 * Static locals do not track readers, so providing a new value recomposes everything under the
 * provider.
 */
val LocalTextStyle: ProvidableCompositionLocal<HtgFont> = staticCompositionLocalOf {
    createDefaultTextStyle()
}

/**
 * Builds the whole font set only to take its medium text style, the same way the default for
 * LocalFonts is built.
 */
private fun createDefaultTextStyle(): HtgFont {
    val fonts = TypographyFactory.create()
    val palette = ThemePalettes().lightTheme
    val colors = ColorScheme.create(palette)
    return Fonts.buildFonts(fonts, colors).textMedium
}

private fun createDefaultFonts(): Fonts {
    val fonts = TypographyFactory.create()
    val palette = ThemePalettes().lightTheme
    val colors = ColorScheme.create(palette)
    return Fonts.buildFonts(fonts, colors)
}

@Composable
fun currentFonts(): Fonts {
    return LocalFonts.current
}

/**
 * Each style extension reads the variations provided to the current composition, so its result
 * depends on the call site.
 */
@Composable
fun HtgFont.headlineStyle(): HtgFont {
    return applyVariation(CompositionLocals.fontVariations.strong)
}

@Composable
fun HtgFont.linkStyle(): HtgFont {
    return applyVariation(CompositionLocals.fontVariations.link)
}


@Composable
fun HtgFont.errorStyle(): HtgFont {
    return applyVariation(CompositionLocals.fontVariations.error)
}

@Composable
fun HtgFont.successStyle(): HtgFont {
    return applyVariation(CompositionLocals.fontVariations.success)
}


@Composable
fun HtgFont.infoStyle(): HtgFont {
    return applyVariation(CompositionLocals.fontVariations.primary)
}

@Composable
fun HtgFont.warningStyle(): HtgFont {
    return applyVariation(CompositionLocals.fontVariations.warning)
}


@Composable
fun HtgFont.disabledStyle(): HtgFont {
    return applyVariation(CompositionLocals.fontVariations.primary)
}

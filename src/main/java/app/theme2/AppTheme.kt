/*
 * Builds the app's Compose theme in two layers. colorTheme provides a ColorScheme, and tokenTheme
 * runs inside it to supply fonts, font variations, radius, elevation, spacing and previewDark to
 * AppTheme. previewDark is mutable state on the object, shared by every caller and changed only
 * through updatePreviewDark.
 */
package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.resources.AutocompleteComponent
import app.resources.BoldTypographyFactory
import app.resources.ElevationDefaults
import app.resources.TypographyFactory
import app.theme5.ColorScheme
import app.theme5.Elevation
import app.theme5.Fonts
import app.theme5.HtgFontVariations
import app.theme5.HtgRadius
import app.theme5.Spacing
import theme.SpacingValues
import theme.ThemePalettes

object AppTheme {

    /**
     * Provides the color scheme and then resolves the remaining theme values
     * inside it, so the factories can read the provided colors.
     */
    @Composable
    fun theme(
        colors: ColorScheme = colorScheme(),
        fonts: @Composable () -> Fonts = { Fonts.createFonts(TypographyFactory.create()) },
        fontVariations: @Composable () -> HtgFontVariations = {
            HtgFontVariations.rememberVariations(BoldTypographyFactory.create())
        },
        radius: @Composable () -> HtgRadius = { HtgRadius.createRadius(SpacingValues()) },
        elevation: @Composable () -> Elevation = { Elevation.create(ElevationDefaults.getDefaultElevation()) },
        spacing: @Composable () -> Spacing = { Spacing.create(AutocompleteComponent.getSpacing()) },
        content: @Composable () -> Unit,
    ) {
        colorTheme(colors) {
            // The token lambdas are called in argument order inside colorTheme's content. They run
            // again whenever that content recomposes.
            tokenTheme(fonts(), fontVariations(), radius(), elevation(), spacing(), content)
        }
    }

    @Composable
    fun tokenTheme(
        fonts: Fonts,
        fontVariations: HtgFontVariations,
        radius: HtgRadius,
        elevation: Elevation,
        spacing: Spacing,
        content: @Composable () -> Unit,
    ) {
        // Passes the value previewDark holds at the moment this composes.
        AppTheme(fonts, fontVariations, radius, elevation, spacing, previewDark, content)
    }

    @Composable
    fun colorTheme(
        colors: ColorScheme,
        content: @Composable () -> Unit,
    ) {
        ColorTheme(colors, content)
    }

    /** Light palette unless the system is in dark theme. */
    @Composable
    fun colorScheme(isLight: Boolean = !isSystemInDarkTheme()): ColorScheme {
        // A new ThemePalettes is built on every call. Passing isLight directly overrides the
        // system setting: colorScheme(false) gives the dark palette even in light mode.
        val palettes = ThemePalettes()
        return ColorScheme.create(if (isLight) palettes.lightTheme else palettes.darkTheme)
    }

    fun updatePreviewDark(previewDark: Boolean) {
        this.previewDark = previewDark
    }

    /**
     * This is a plain var rather than Compose state. Changing it does not trigger recomposition
     * and only takes effect the next time tokenTheme composes.
     */
    private var previewDark = false
}

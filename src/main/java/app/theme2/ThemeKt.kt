/*
 * Builds the Compose theme layers for the app. ColorTheme sets Material 3 theming and composition
 * locals from one color scheme: the scheme itself, selection and ripple colors, and icon, gradient
 * and card colors. AppTheme supplies fonts, radius, elevation, spacing, a debug flag, the default
 * text style and the ripple indication. ColorTheme keeps one remembered scheme instance and calls
 * assignFrom on it with the passed colors on every composition. AppTheme also configures the image
 * loader and exposes test tags as resource ids for its whole subtree.
 */
package app.theme2

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import app.ui3.configureImageLoader
import layout.HtgBox
import layout.HtgModifier
import app.ui4.ProvideCardColor
import app.theme5.ColorScheme
import app.theme5.Elevation
import app.theme5.HtgFontVariations
import app.theme5.HtgRadius
import app.theme5.LocalColorScheme
import app.theme5.LocalPalette
import app.theme5.LocalSettingsProvider
import app.theme5.LocalThemeProvider
import app.theme5.LocalUserProvider
import app.theme5.Spacing
import app.theme5.Fonts
import app.theme5.LocalFonts
import app.theme5.LocalTextStyle as LocalThemeTextStyle
import app.theme3.provideGradientColorsWrapper
import bridge.ProvideIconColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ColorTheme(colors: ColorScheme, content: @Composable () -> Unit) {
    // With no keys, the copy is made once per call site. Later color changes reach it only through
    // assignFrom below, so the object handed to LocalColorScheme stays the same instance.
    val colorScheme = remember { colors.copy() }
    // Runs on every recomposition, before the locals are provided, so the remembered copy is given
    // the latest colors argument first.
    colorScheme.assignFrom(other = colors)

    // Built from the remembered copy, not from colors directly.
    val selectionColors =
        colorScheme.createTextSelectionColors()

    // Material 3 parts (list items, cards, sheets) read MaterialTheme's scheme: it follows the given
    // colors' mode.
    MaterialTheme(colorScheme = if (colors.isDark()) darkColorScheme() else lightColorScheme()) {
    // Only LocalColorScheme gets the remembered copy; the ripple, content color and the wrappers
    // below read straight from colors. The ripple uses gray.first, while the content color uses
    // gray.baseColor.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalRippleConfiguration provides RippleConfiguration(
            color = colors.gray.first
        ),
        LocalContentColor provides colors.gray.baseColor,
        LocalTextSelectionColors provides selectionColors
    ) {
        ProvideIconColors(
            primary = colors.gray.baseColor,
            secondary = colors.gray.accentColor,
            tertiary = colors.primary.fourth,
            warning = colors.primary.second
        ) {
            // Each gradient slot takes a fixed shade. For example, accentNormal gets accent.second
            // and primarySuperLight gets primary.fifth.
            provideGradientColorsWrapper(
                accentLight = colors.accent.third,
                accentNormal = colors.accent.second,
                grayWhite = colors.gray.accentColor,
                primaryExtraLight = colors.primary.fourth,
                primaryNormal = colors.primary.second,
                primarySuperLight = colors.primary.fifth,
                successSuperLight = colors.success.fifth,
                warningNormal = colors.warning.second
            ) {
                // Cards default to gray.baseColor, the same shade provided as the content color.
                ProvideCardColor(colors.gray.baseColor) {
                    content()
                }
            }
        }
    }
}
}

@Composable
public fun AppTheme(
    fonts: Fonts,
    fontVariations: HtgFontVariations,
    radius: HtgRadius,
    elevation: Elevation,
    spacing: Spacing,
    debug: Boolean,
    content: @Composable () -> Unit
) {

    // Called on every composition of AppTheme, before any locals are provided.
    configureImageLoader()

    // Created in this composable and provided as LocalIndication, so clickable elements below use
    // this ripple by default.
    val rippleIndication = ripple()

    HtgBox(modifier = HtgModifier.testTagModifier()) {
        // Four of these locals come from getLocalValue() on provider objects. Both the theme's
        // text style and Material's LocalTextStyle come from fonts.textSmall.
        CompositionLocalProvider(
            LocalFonts provides fonts,
            LocalSettingsProvider.getLocalValue() provides fontVariations,
            LocalThemeProvider.getLocalValue() provides radius,
            LocalUserProvider.getLocalValue() provides elevation,
            LocalPalette.getLocalValue() provides spacing,
            LocalThemeTextStyle provides fonts.textSmall,
            LocalFlag provides debug,
            // Built from the same small font provided above.
            LocalTextStyle provides fonts.textSmall.toTextStyle(),
            LocalIndication provides rippleIndication,
            content = content
        )
    }

}

/**
 * Sets only this semantics flag, applied on the box around all app content.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.testTagModifier(): Modifier =
    semantics {
        testTagsAsResourceId = true
    }

@Composable
private fun ColorScheme.createTextSelectionColors(): TextSelectionColors {
    val textSelectionColor = this.accent

    // Keyed on the accent value: an equal accent reuses the same TextSelectionColors, and a new
    // accent rebuilds them.
    return remember(textSelectionColor) {
        // The handle uses accent.third as given, while the background uses accent.fourth at alpha
        // 0.5.
        TextSelectionColors(
            handleColor = textSelectionColor.third,
            backgroundColor = textSelectionColor.fourth.copy(alpha = 0.5f)
        )
    }
}

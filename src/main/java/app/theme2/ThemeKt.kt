package app.theme2

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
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
import app.ui.layout.HtgBox
import app.ui.layout.HtgModifier
import app.ui.modifier.updateComposeModifier
import app.ui.material.CustomRippleTheme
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
import app.theme5.ThemeFonts
import app.theme5.LocalFonts
import app.theme5.LocalTextStyle as LocalThemeTextStyle
import app.theme3.provideGradientColors
import bridge.ProvideIconColors

@Composable
public fun ColorTheme(colors: ColorScheme, content: @Composable () -> Unit) {
    // Created once with no key, so a different ColorScheme passed later does not replace this
    // instance; it is updated only through assignFrom, which runs on every recomposition.
    val colorScheme = remember { colors.copy() }
    colorScheme.assignFrom(newSet = colors)

    val selectionColors =
        colorScheme.createTextSelectionColors()

    // Ripple and content colors read from the incoming colors, not from the remembered copy.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalRippleTheme provides CustomRippleTheme(
            backgroundColor = colors.gray.first
        ),
        LocalContentColor provides colors.gray.sixth,
        LocalTextSelectionColors provides selectionColors
    ) {
        ProvideIconColors(
            inverted = colors.gray.sixth,
            selected = colors.gray.seventh,
            activated = colors.primary.fourth,
            warning = colors.primary.second
        ) {
            provideGradientColors(
                success = colors.accent.third,
                danger = colors.accent.second,
                pressed = colors.gray.seventh,
                active = colors.primary.fourth,
                hovered = colors.primary.second,
                positive = colors.primary.fifth,
                light = colors.success.fifth,
                dark = colors.warning.second
            ) {
                ProvideCardColor(colors.gray.sixth) {
                    content()
                }
            }
        }
    }
}

@Composable
public fun AppTheme(
    fonts: ThemeFonts,
    fontVariations: HtgFontVariations,
    radius: HtgRadius,
    elevation: Elevation,
    spacing: Spacing,
    debug: Boolean,
    content: @Composable () -> Unit
) {

    // Runs on every composition of AppTheme, before any content is composed.
    configureImageLoader()

    // A single remembered ripple is shared by every component reading LocalIndication.
    val rippleIndication = rememberRipple()

    // Applied on the root box, so test tags throughout the app content are exposed as resource ids
    // to UI Automator.
    HtgBox(modifier = HtgModifier.updateComposeModifier { testTagModifier() }) {
        CompositionLocalProvider(
            LocalFonts provides fonts,
            LocalSettingsProvider provides fontVariations,
            LocalThemeProvider provides radius,
            LocalUserProvider provides elevation,
            LocalPalette provides spacing,
            LocalThemeTextStyle provides fonts.textSmall,
            LocalFlag provides debug,
            // Read from the enclosing composition, before the values above take effect.
            LocalTextStyle provides LocalThemeTextStyle.current.toTextStyle(),
            LocalIndication provides rippleIndication,
            content = content
        )
    }

}

@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.testTagModifier(): Modifier =
    semantics {
        testTagsAsResourceId = true
    }

@Composable
private fun ColorScheme.createTextSelectionColors(): TextSelectionColors {
    val textSelectionColor = this.accent

    // Recomputed only when the accent group changes. The handle uses accent.third, and the
    // background uses accent.fourth at alpha 0.5f, so it is half transparent.
    return remember(textSelectionColor) {
        TextSelectionColors(
            handleColor = textSelectionColor.third,
            backgroundColor = textSelectionColor.fourth.copy(alpha = 0.5f)
        )
    }
}

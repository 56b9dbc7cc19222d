/*
 * Supplies the gradient palette to Compose content through a static CompositionLocal, falling back
 * to default colors when no provider is present.
 */
package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Gradient colors provided to the composition.
 */
val LocalGradientColors = staticCompositionLocalOf { defaultGradientColors() }

/**
 * Wraps content so that LocalGradientColors.current inside it returns these eight colors.
 */
@Composable
fun provideGradientColorsWrapper(
    accentLight: Color,
    accentNormal: Color,
    grayWhite: Color,
    primaryExtraLight: Color,
    primaryNormal: Color,
    primarySuperLight: Color,
    successSuperLight: Color,
    warningNormal: Color,
    content: @Composable () -> Unit
) {
    // Because the local is static, providing a new palette recomposes all of the content instead
    // of only its readers.
    CompositionLocalProvider(
        LocalGradientColors provides HtgGradientColors(
            accentLight = accentLight,
            accentNormal = accentNormal,
            grayWhite = grayWhite,
            primaryExtraLight = primaryExtraLight,
            primaryNormal = primaryNormal,
            primarySuperLight = primarySuperLight,
            successSuperLight = successSuperLight,
            warningNormal = warningNormal
        ),
        content = content
    )
}

/**
 * Used only when nothing has been provided, this gives the palette's default hex colors.
 */
private fun defaultGradientColors(): HtgGradientColors {
    return HtgGradientColors()
}

/**
 * Parses a hex color, with or without a leading '#', as a fully opaque color.
 */
fun String.parseColor(): Color {
    // ORing in 0xff000000 forces full alpha: "#4D21B7" becomes 0xFF4D21B7.
    val long = removePrefix("#").toLong(16) or 0x00000000ff000000
    return Color(long)
}

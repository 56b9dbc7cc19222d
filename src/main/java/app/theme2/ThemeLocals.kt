package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme5.ColorScheme
import app.theme5.Elevation
import app.theme5.Fonts
import app.theme5.HtgFontVariations
import app.theme5.HtgRadius
import app.theme5.LocalColorScheme
import app.theme5.LocalFonts
import app.theme5.LocalPalette
import app.theme5.LocalSettingsProvider
import app.theme5.LocalShapeProvider
import app.theme5.LocalThemeProvider
import app.theme5.LocalUserProvider
import app.theme5.LottieDefaults
import app.theme5.ShapeSet
import app.theme5.Spacing
import app.ui.icons.ThemeHolder

/**
 * Stateless singleton that reads theme values from composition locals: the Kotlin object that
 * CompositionLocals.java is the compiled form of (its getters take the Composer), so Kotlin
 * callers read `CompositionLocals.theme`, `CompositionLocals.spacing` and so on.
 * The composable getters work only inside composition.
 */
object CompositionLocals {

    val theme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    /** The Elevation from LocalUserProvider. */
    val elevation: Elevation
        @Composable
        @ReadOnlyComposable
        get() = LocalUserProvider.getLocalValue().current

    val fontVariations: HtgFontVariations
        @Composable
        @ReadOnlyComposable
        get() = LocalSettingsProvider.getLocalValue().current

    val fonts: Fonts
        @Composable
        @ReadOnlyComposable
        get() = LocalFonts.current

    /** The theme's colours by role; a singleton whose colours are read in composition. */
    val colors: ThemeHolder
        get() = ThemeHolder

    /** A singleton: needs no composer and can be read outside composition. */
    val shapes: LottieDefaults
        get() = LottieDefaults.INSTANCE

    /** The HtgRadius from LocalThemeProvider. */
    val radius: HtgRadius
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeProvider.getLocalValue().current

    /** The ShapeSet from LocalShapeProvider. */
    val shapeSet: ShapeSet
        @Composable
        @ReadOnlyComposable
        get() = LocalShapeProvider.getLocal().current

    /** The Spacing from LocalPalette. */
    val spacing: Spacing
        @Composable
        @ReadOnlyComposable
        get() = LocalPalette.getLocalValue().current
}

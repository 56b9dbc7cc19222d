package app.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme5.ColorSet
import app.theme5.LocalColorScheme

/**
 * The theme's colours by role (CompositionLocals.colors), read in composition from the provided
 * ColorScheme. A tone gives its fill ([ToneColors.value]) and the colour on it
 * ([ToneColors.onValue]) as packed colour values (Color.value).
 */
object ThemeHolder {
    val divider: Color
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current.gray.third

    val placeholder: PlaceholderColors
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current.gray.let { PlaceholderColors(it.fourth, it.fifth) }

    val primary: ToneColors @Composable @ReadOnlyComposable get() = tone(LocalColorScheme.current.primary)
    val accent: ToneColors @Composable @ReadOnlyComposable get() = tone(LocalColorScheme.current.accent)
    val warning: ToneColors @Composable @ReadOnlyComposable get() = tone(LocalColorScheme.current.warning)
    val success: ToneColors @Composable @ReadOnlyComposable get() = tone(LocalColorScheme.current.success)
    val error: ToneColors @Composable @ReadOnlyComposable get() = tone(LocalColorScheme.current.error)

    /** The tone's normal shade, with the lightest gray on it. */
    @Composable
    @ReadOnlyComposable
    private fun tone(set: ColorSet) =
        ToneColors(set.second.value.toLong(), LocalColorScheme.current.gray.fifth.value.toLong())
}

class ToneColors(val value: Long, val onValue: Long)

/** A loading placeholder's fill and the highlight that sweeps over it. */
class PlaceholderColors(val background: Color, val highlight: Color)

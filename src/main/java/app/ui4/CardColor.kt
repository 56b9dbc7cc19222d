package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colour of card content under the theme (ColorTheme provides it from the gray palette).
 */
val LocalCardColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color.Unspecified }

@Composable
fun ProvideCardColor(color: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalCardColor provides color, content = content)
}

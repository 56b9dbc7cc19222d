package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colours the vector icons take by default: [primary] for one-colour icons, [secondary] and
 * [tertiary] for the other parts of multi-colour icons, [warning] for alert marks.
 */
@Immutable
class IconColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val warning: Color,
)

/**
 * Black, like LocalContentColor, until a theme provides its colours.
 */
val LocalIconColors = staticCompositionLocalOf {
    IconColors(primary = Color.Black, secondary = Color.Black, tertiary = Color.Black, warning = Color.Black)
}

@Composable
fun ProvideIconColors(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    warning: Color,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalIconColors provides IconColors(primary, secondary, tertiary, warning),
        content = content,
    )
}

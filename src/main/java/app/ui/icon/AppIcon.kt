package app.ui.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme4.IconSize
import app.ui.material.IconDrawable
import bridge.TypedBridge
import theme.HtgTheme

/** How an icon is tinted: Default is the theme's neutral content colour; Primary the brand colour; Success, Warning and Error the status colours; Inherit the surrounding content colour. */
enum class IconTint {
    Default, Primary, Success, Warning, Error, Inherit;

    @Composable
    fun color(): Color = when (this) {
        Default -> HtgTheme.colors.neutral
        Primary -> HtgTheme.colors.brand
        Success -> HtgTheme.colors.success
        Warning -> HtgTheme.colors.warning
        Error -> HtgTheme.colors.error
        Inherit -> LocalContentColor.current
    }
}

/**
 * Draws [icon] at [size]: a drawable icon through its painter, any other through its image vector.
 */
@Composable
fun AppIcon(icon: TypedBridge, size: IconSize, tint: IconTint, contentDescription: String? = null, modifier: Modifier = Modifier) {
    val modifier = modifier.size(size.size)
    if (icon is IconDrawable) {
        Icon(icon.getPainter(currentComposer, 0), contentDescription, modifier, tint.color())
    } else {
        Icon(icon.createImageVector(currentComposer, 0), contentDescription, modifier, tint.color())
    }
}

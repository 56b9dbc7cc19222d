package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A multi-colour icon: [icon] takes its colours from LocalIconColors, [tintedIcon] takes two of
 * them from the caller (the meaning and order of the two are each icon's own).
 */
interface IconProvider : app.icons.core.IconProvider {
    @Composable
    fun tintedIcon(first: Color, second: Color): ImageVector?
}

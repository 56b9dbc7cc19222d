package app.icons.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Supplies one vector icon. Built in composition, so the icon can read the current theme colours.
 */
interface IconProvider {
    @Composable
    fun icon(): ImageVector
}

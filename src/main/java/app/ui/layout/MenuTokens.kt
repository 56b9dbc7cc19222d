/*
 * Supplies menu styling values, most of them read from the current theme or shape set through
 * composable getters, so those can only be read during composition.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme2.CompositionLocals

object MenuTokens {
    @get:Composable
    val onContainerColor
        get() = CompositionLocals.getTheme().menuColors.onContainer

    @get:Composable
    val contentColor
        get() = CompositionLocals.getTheme().menuColors.content

    val noSpacing = 0.dp

    @get:Composable
    val Shape
        get() = CompositionLocals.getShapeSet().menuShape

    /**
     * Tints the content color to 32% opacity, so the disabled color follows theme changes.
     */
    @get:Composable
    val disabledColor
        get() = CompositionLocals.getTheme().menuColors.content.copy(alpha = 0.32f)
}

/*
 * Wraps a composable that takes a scale so it can be used as HtgBoxScope content, calling it with
 * the given scale.
 */
package app.ui3

import layout.HtgBoxScope
import androidx.compose.runtime.Composable

@Composable
internal fun BoxContentWithFloat(
    content: @Composable (scale: Float) -> Unit,
    scale: Float,
): @Composable HtgBoxScope.() -> Unit = {
    content(scale)
}

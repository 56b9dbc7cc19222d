/*
 * Turns a parameterless composable into HtgBoxScope content and ignores the scope receiver.
 */
package app.ui3

import layout.HtgBoxScope
import androidx.compose.runtime.Composable

@Composable
internal fun BoxItemContent(
    content: @Composable (() -> Unit),
): @Composable HtgBoxScope.() -> Unit =
    {
        content()
    }

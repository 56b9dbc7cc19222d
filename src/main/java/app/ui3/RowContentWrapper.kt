/*
 * Returns HtgRowScope content that runs the given row content with the same receiver scope.
 */
package app.ui3

import layout.HtgRowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowContentWrapper(
    content: @Composable HtgRowScope.() -> Unit,
): @Composable HtgRowScope.() -> Unit =
    {
        content()
    }

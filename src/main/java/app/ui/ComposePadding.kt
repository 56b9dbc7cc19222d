/*
 * Adds two PaddingValues edge by edge, resolving start and end against the current layout
 * direction so the sum keeps each edge's relative meaning.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

@Composable
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Both operands must be resolved with the same direction; in RTL, start maps to the right
    // edge.
    val layoutDirection = LocalLayoutDirection.current
    // Each edge is summed separately: start 8.dp plus start 4.dp gives start 12.dp, and the result
    // is again direction-relative.
    return PaddingValues(
        start = this.calculateStartPadding(layoutDirection) +
                other.calculateStartPadding(layoutDirection),
        top = this.calculateTopPadding() + other.calculateTopPadding(),
        end = this.calculateEndPadding(layoutDirection) +
                other.calculateEndPadding(layoutDirection),
        bottom = this.calculateBottomPadding() + other.calculateBottomPadding()
    )
}

/*
 * Copies the constraint values out of a BoxWithConstraintsScope once, at construction, and
 * publicly exposes only constraints and maxWidth.
 */
package app.ui.layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class ConstraintsSnapshot(
    private val base: BoxWithConstraintsScope
) {
    /**
     * These values are read once, so a new scope instance is needed to get fresh values.
     */
    val constraints: Constraints = base.constraints
    private val minWidth: Dp = base.minWidth
    val maxWidth: Dp = base.maxWidth
    private val minHeight: Dp = base.minHeight
    private val maxHeight: Dp = base.maxHeight
}

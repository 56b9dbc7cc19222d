package app.ui3

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * A [LayoutModifier] that gives the wrapped composable a minimum
 * fixed size.
 *
 * @property width  minimum width in pixels (0 or less = keep the incoming minimum)
 * @property height minimum height in pixels (0 or less = keep the incoming minimum)
 */
class FixedSizeModifier(
    private val width: Int,
    private val height: Int,
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // A positive width pins the minimum. For example, width 100 with incoming constraints
        // 0..300 measures the child at exactly 100.
        val minW = if (width > 0) width else constraints.minWidth
        val minH = if (height > 0) minOf(height, constraints.maxHeight) else constraints.minHeight
        // When the incoming minimum is larger, the max stays there. For example, minWidth 150 with
        // width 100 allows 100..150. Height only gets a minimum.
        val placeable =
            measurable.measure(
                constraints.copy(
                    minWidth = minW,
                    maxWidth = if (width > 0) maxOf(width, constraints.minWidth) else constraints.maxWidth,
                    minHeight = minH,
                ),
            )
        // The reported size is the child's measured size, with the child placed at the origin.
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

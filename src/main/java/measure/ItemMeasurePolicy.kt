package measure

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Measure policy for the item at [position] of a centre-snapping row of [items] inside [scope]:
 * the item keeps its own size, and the first and the last item get the free half of the row's
 * width before resp. after them, so that they too can be scrolled to the centre.
 */
fun itemMeasurePolicy(scope: BoxWithConstraintsScope, items: List<*>, position: Int): MeasurePolicy =
    MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, maxWidth = scope.constraints.maxWidth)) }
        val itemWidth = placeables.maxOfOrNull { it.width } ?: 0
        val itemHeight = placeables.maxOfOrNull { it.height } ?: 0
        val freeHalf = ((scope.constraints.maxWidth - itemWidth) / 2).coerceAtLeast(0)
        val before = if (position == 0) freeHalf else 0
        val after = if (position == items.lastIndex) freeHalf else 0
        layout(before + itemWidth + after, itemHeight) {
            placeables.forEach { it.placeRelative(before, (itemHeight - it.height) / 2) }
        }
    }

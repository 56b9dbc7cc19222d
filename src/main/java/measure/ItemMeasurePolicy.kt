package measure

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Measure policy of one item of a centre-snapping row inside [scope]: the item keeps its own size,
 * and the first and the last of [items] get extra room before resp. after them (half of the row's
 * width less half of the item), so that they too can be scrolled to the centre.
 */
fun itemMeasurePolicy(
    scope: BoxWithConstraintsScope,
    items: List<*>,
    position: Int,
): MeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
    val itemWidth = placeables.maxOfOrNull { it.width } ?: 0
    val itemHeight = placeables.maxOfOrNull { it.height } ?: 0
    val edgeRoom = ((scope.constraints.maxWidth - itemWidth) / 2).coerceAtLeast(0)
    val before = if (position == 0) edgeRoom else 0
    val after = if (position == items.lastIndex) edgeRoom else 0
    layout(before + itemWidth + after, itemHeight) {
        placeables.forEach { it.placeRelative(before, 0) }
    }
}

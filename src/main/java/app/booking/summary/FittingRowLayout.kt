/*
 * Lays out one horizontal row that hides children instead of wrapping or squeezing them. Each
 * child is measured against the full incoming constraints. The children with the lowest
 * excludePriority are dropped until the total width fits. The remaining children are placed left
 * to right and centered vertically.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout

@Composable
fun FittingRow(vararg content: ExcludingRowElement) {
    Layout(
        content = {
            content.forEach {
                it.content()
            }
        },
        measurePolicy = { measurables, constraints ->
            val mappedMeasurable = measurables.mapIndexed { index, measurable ->
                // Measure each children
                val placeable = measurable.measure(constraints)
                content[index].excludePriority to placeable
            }.toMutableList()


            // Drop the lowest-priority elements until the rest fit the available width
            while (mappedMeasurable.sumOf { it.second.width } > constraints.maxWidth) {
                // When priorities are equal, the earliest child is dropped first. An empty list
                // sums to zero width, so the loop always ends.
                mappedMeasurable.remove(mappedMeasurable.minBy { it.first })
            }

            val slotsHeight = mappedMeasurable.maxOfOrNull { it.second.height } ?: 0

            layout(constraints.maxWidth, slotsHeight) {
                // For example, with widths 40 and 60 the children land at x = 0 and x = 40.
                var x = 0

                mappedMeasurable.forEach { (_, measurable) ->
                    measurable.placeRelative(
                        x = x,
                        y = (slotsHeight - measurable.height) / 2
                    )
                    // Track the x co-ord we have placed content up to
                    x += measurable.width
                }
            }
        }
    )
}

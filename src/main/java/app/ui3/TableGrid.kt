/*
 * Lays out a list of rows as a grid with a fixed number of columns, and one flex column takes
 * whatever width the other columns leave free. Measuring runs in two passes: the non-flex cells
 * are measured first at their natural width, and then the flex cells are measured at exactly the
 * leftover width. The resulting column widths and row heights are copied into state lists.
 * Placement reads those lists, and each cell's Box also reads them to size itself.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import components.RowData

/**
 * Cells are matched to columns by index modulo columns, so each row should hold exactly columns
 * cells, and flexColumn should be in 0 until columns.
 */
@Composable
fun GridLayout(
    rows: List<RowData>,
    columns: Int,
    flexColumn: Int = 0
) {
    // Both lists start empty, so in the first composition getOrElse gives each cell a size of 0
    // until a measure pass fills them.
    val columnWidths = remember { mutableStateListOf<Int>() }
    val rowHeights = remember { mutableStateListOf<Int>() }

    // Keyed on columns and flexColumn, because the index arithmetic inside the policy depends on
    // both.
    val measurePolicy = remember(columns, flexColumn) {
        object : MeasurePolicy {

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                bodyConstraints: Constraints
            ): MeasureResult {
                val columnWidthsArray = IntArray(columns)

                // Slots for flex-column cells stay null until the second pass fills them.
                val placeables = MutableList<Placeable?>(measurables.size) { null }

                measurables.forEachIndexed { index, measurable ->
                    val column = index % columns
                    if (column != flexColumn) {
                        val placeable = measurable.measure(bodyConstraints.copy(minWidth = 0))

                        columnWidthsArray[column] = maxOf(columnWidthsArray[column], placeable.width);
                        placeables[index] = placeable
                    }
                }

                // The flex column takes the width that the other columns leave free.
                var flexWidth = bodyConstraints.maxWidth - columnWidthsArray.sum()
                // The flex slot is still 0 here, so for maxWidth 300 and other columns of 80 and
                // 60 the flex width is 160; if the others sum to 350, it is clamped to 0.
                columnWidthsArray[flexColumn] = maxOf(flexWidth + columnWidthsArray[flexColumn], 0)

                placeables.forEachIndexed { index, _ ->
                    val column = index % columns
                    if (column == flexColumn) {

                        placeables[index] = measurables[index].measure(
                            bodyConstraints.copy(
                                minWidth = columnWidthsArray[column],
                                maxWidth = columnWidthsArray[column]
                            )
                        )

                    }
                }

                // Every slot is filled by one of the two passes, so the non-null assertion holds;
                // each chunk is one row, and its height is its tallest cell, e.g. 20, 35, 18 gives
                // 35.
                val rowHeightsArray = placeables
                    .map { it!!.height }
                    .chunked(columns)
                    .map { it.max() }

                val totalWidth = columnWidthsArray.sum()
                val totalHeight = rowHeightsArray.sum()

                // Because these are snapshot state lists, a change in a size makes the content
                // reading them recompose with the new values.
                columnWidths.clear()
                columnWidths.addAll(columnWidthsArray.toList())

                rowHeights.clear()
                rowHeights.addAll(rowHeightsArray.toList())

                return layout(totalWidth, totalHeight) {
                    placeables.forEachIndexed { index, placeable ->
                        val columnIndex = index % columns
                        val rowIndex = index / columns

                        // x is the sum of the widths to the left, e.g. widths 80, 160, 60 give
                        // column 2 an x of 240; column 0 slices nothing and gets 0.
                        val x = columnWidths.slice(0..<columnIndex).sum()
                        val y = rowHeights.slice(0..<rowIndex).sum()
                        placeable?.place(x, y)
                    }
                }
            }
        }
    }


    // Cells are emitted in row order, which matches the index-to-column mapping used in measure.
    Layout(
        content = {
            rows.forEachIndexed { rowIndex, row ->
                row.cells.forEachIndexed { columnIndex, cell ->
                    Box(
                        modifier = Modifier.cellSizeOf()
                            .invoke(
                                columnWidths.getOrElse(columnIndex) { 0 },
                                rowHeights.getOrElse(rowIndex) { 0 },
                            ),
                        contentAlignment = cell.alignment
                    ) {
                        cell.content()
                    }
                }
            }
        },
        measurePolicy = measurePolicy
    )

}

private fun Modifier.cellSize(width: Int, height: Int): Modifier {
    return this then FixedSizeModifier(width, height)
}

/**
 * The returned function captures the receiver, so each call builds a fresh size chain on that same
 * original modifier once the width and height are known.
 */
fun Modifier.cellSizeOf(): (Int, Int) -> Modifier {
    val original = this
    return { width, height -> original.cellSize(width, height) }
}

package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** One cell of an [HtgTable]. */
class HtgTableCell(val content: @Composable () -> Unit)

/** One row of an [HtgTable]: its cells from start to end. */
class HtgTableRow(val cells: List<HtgTableCell>)

/**
 * A table of [columnCount] columns: each column as wide as its widest cell, each row as high as
 * its highest cell, with [columnSpacing] dp between the columns. Cells missing at the end of a row
 * stay empty.
 */
@Composable
fun HtgTable(
    rows: List<HtgTableRow>,
    columnCount: Int,
    columnSpacing: Int,
    modifier: Modifier = Modifier,
) {
    Layout(
        // Each cell is one box, so the measurables are the cells whatever each cell's content emits.
        content = { rows.forEach { row -> row.cells.take(columnCount).forEach { cell -> Box { cell.content() } } } },
        modifier = modifier,
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(Constraints()) }
        val spacing = columnSpacing.dp.roundToPx()
        // The cells arrive row by row, so each row's cells are the next ones in the list.
        val cellRows = ArrayList<List<androidx.compose.ui.layout.Placeable>>()
        var next = 0
        rows.forEach { row ->
            val count = row.cells.take(columnCount).size
            cellRows += placeables.subList(next, next + count)
            next += count
        }
        val columnWidths = IntArray(columnCount)
        cellRows.forEach { cells -> cells.forEachIndexed { column, cell -> columnWidths[column] = maxOf(columnWidths[column], cell.width) } }
        val rowHeights = cellRows.map { cells -> cells.maxOfOrNull { it.height } ?: 0 }
        val width = (columnWidths.sum() + spacing * (columnCount - 1).coerceAtLeast(0))
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = rowHeights.sum().coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            var y = 0
            cellRows.forEachIndexed { rowIndex, cells ->
                var x = 0
                cells.forEachIndexed { column, cell ->
                    cell.placeRelative(x, y + (rowHeights[rowIndex] - cell.height) / 2)
                    x += columnWidths[column] + spacing
                }
                y += rowHeights[rowIndex]
            }
        }
    }
}

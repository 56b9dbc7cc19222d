package components

import androidx.compose.runtime.Immutable
import app.ui3.CellData

/**
 * One row of an app.ui3.GridLayout: its cells from start to end, one per column.
 */
@Immutable
data class RowData(val cells: List<CellData>)

package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment

/**
 * A simple cell with adjustable data placement
 * @param alignment [Alignment] of the composable to be drawn
 * @param content [Composable] providing the content
 */
@Immutable
public data class CellData(
    val alignment: Alignment = Alignment.CenterStart,
    val content: @Composable () -> Unit,
)

/*
 * Wraps the dropdown items in a vertically scrolling column whose width is the widest item's
 * maximum intrinsic width, so rows using fillMaxWidth all share that width.
 */
package app.ui3

import app.ui.material.Expandable
import layout.ColumnModifier
import layout.HtgColumn
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

@Composable
internal fun ScrollableContent(
    actionScope: TopBarActionScope,
    expandedState: Expandable,
) {
    // The scroll state is remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    val rowcmod = ColumnModifier
        .width(IntrinsicSize.Max)
        .verticalScroll(scrollState)
    HtgColumn(
        modifier = rowcmod, content = ItemColumnContent(
            actionScope = actionScope,
            expandedState = expandedState
        )
    )
}

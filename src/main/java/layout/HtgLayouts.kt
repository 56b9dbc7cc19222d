/*
 * Thin wrappers that forward their arguments unchanged to the Compose Column, Row, Box, LazyColumn
 * and FlowRow; the App variants forward to the Htg ones, and an items overload takes a plain List.
 * The typealiases only rename Modifier and the Compose scopes, adding no behaviour.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The design system's layouts. Their modifiers are Compose modifiers under the layout's own name
 * (ColumnModifier.weight(1f), with(BoxModifier) { fillMaxSize() }), so scope modifiers such as
 * weight or align resolve in the enclosing Row/Column/Box scope as in plain Compose.
 */
typealias HtgModifier = Modifier
/**
 * Each alias is Modifier itself, so these values mix freely and chain with any Compose modifier
 * function.
 */
typealias ColumnModifier = Modifier
typealias HtgColumnModifier = Modifier
typealias RowModifier = Modifier
typealias BoxModifier = Modifier
typealias HtgBoxModifier = Modifier
/**
 * Both names are BoxScope, so align works in their lambdas as in a plain Box.
 */
typealias HtgBoxScope = BoxScope
typealias AppBoxScope = BoxScope
typealias ContentModifier = Modifier

@Composable
fun HtgColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Arguments are passed by position, so their order must match Column's own parameter order.
    Column(modifier, verticalArrangement, horizontalAlignment, content)
}

@Composable
fun HtgRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    // Positional as well, following Row's parameter order.
    Row(modifier, horizontalArrangement, verticalAlignment, content)
}

@Composable
fun HtgBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // With propagateMinConstraints false, children may measure smaller than the box's minimum
    // size.
    Box(modifier, contentAlignment, propagateMinConstraints, content)
}

@Composable
fun HtgLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    reverseLayout: Boolean = false,
    content: LazyListScope.() -> Unit,
) {
    // Named arguments here; the default state is remembered in this composable, keeping the scroll
    // position across recompositions.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}

@Composable
fun AppColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // AppColumn adds nothing over HtgColumn, so a change there reaches both.
    HtgColumn(modifier, verticalArrangement, horizontalAlignment, content)
}

@Composable
fun AppRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    HtgRow(modifier, horizontalArrangement, verticalAlignment, content)
}

/** A row that wraps its children onto further lines when they don't fit the width. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HtgFlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable RowScope.() -> Unit,
) {
    // FlowRowScope extends RowScope, so a RowScope content lambda is accepted here.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

/** One lazy item per list element, keyed and typed by the given functions. */
fun <T> LazyListScope.items(
    items: List<T>,
    key: ((T) -> Any)? = null,
    contentType: (T) -> Any? = { null },
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    // Each index maps back to its element: for [a, b], index 1 gives k(b). With key null, Compose
    // keys by position; given keys must be unique, or the lazy list throws.
    items(
        count = items.size,
        key = key?.let { k -> { index: Int -> k(items[index]) } },
        contentType = { index -> contentType(items[index]) },
    ) { index -> itemContent(items[index]) }
}

/**
 * These names are the plain Compose scopes.
 */
typealias HtgRowScope = RowScope
typealias HtgColumnScope = ColumnScope

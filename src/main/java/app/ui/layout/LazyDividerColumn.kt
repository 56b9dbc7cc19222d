package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.HtgDivider
import layout.HtgLazyColumn

/** The scope of a [LazyDividerColumn]'s items; the items draw their own dividers. */
typealias DividerLazyScope = LazyListScope

/** Whether a divided list also has a divider before its first and after its last item. */
data class LazyListDividerOptions(val beforeFirst: Boolean = false, val afterLast: Boolean = false)

/** The design system's lazy column ([HtgLazyColumn]) for items separated by dividers (the items place them, as [LazyListDividerOptions] say). */
@Composable
fun LazyDividerColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: DividerLazyScope.() -> Unit,
) {
    HtgLazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

/**
 * One lazy item per element of [items], each followed by [divider] except the last (no divider
 * before the first or after the last); the divider belongs to the item, so it moves with it.
 */
fun <T> LazyListScope.itemsWithDividers(
    items: List<T>,
    key: ((T) -> Any)? = null,
    contentType: (T) -> Any? = { null },
    divider: @Composable LazyItemScope.() -> Unit = { HtgDivider() },
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    items(
        count = items.size,
        key = key?.let { k -> { index: Int -> k(items[index]) } },
        contentType = { index -> contentType(items[index]) },
    ) { index ->
        itemContent(items[index])
        if (index < items.lastIndex) {
            divider()
        }
    }
}

/**
 * The divider slot between two rows of a divided lazy list: the row above it ([previous]) and the
 * row below it ([next]), null at the list's ends, with the list's [options]. Divider content runs
 * with it as the receiver, so it knows which rows it separates.
 */
data class LazyDividerInfo<T>(
    val previous: T? = null,
    val next: T? = null,
    val options: LazyListDividerOptions,
)

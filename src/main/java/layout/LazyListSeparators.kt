package layout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * One lazy item per element, with [separator] drawn before every element but the first. The
 * separator is part of its element's item, so item indexes stay the element indexes.
 */
fun <T> LazyListScope.itemsIndexedWithSeparator(
    items: List<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    separator: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    itemsIndexed(items, key) { index, item ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (index > 0) {
                separator()
            }
            itemContent(index, item)
        }
    }
}

package com.teldevo.feature.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import components.HtgDivider
import layout.items

/**
 * One lazy item per element, as [items] does, with a divider between neighbouring rows (none
 * before the first or after the last). The profile and legal lists are built with it.
 */
internal fun <T> LazyListScope.itemsWithDividers(
    items: List<T>,
    key: (T) -> Any,
    contentType: (T) -> Any?,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    val last = items.lastOrNull()
    items(items, key, contentType) { item ->
        itemContent(item)
        if (item !== last) {
            HtgDivider()
        }
    }
}

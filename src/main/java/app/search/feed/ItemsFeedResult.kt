/*
 * Holds chat feed items with optional filter details and a title, all defaulting to empty.
 */
package app.search.feed

import app.chat.model.ChatItem
import com.teldevo.shared.common.model.filters.Filters

data class ItemsFeedResult(
    val items: List<ChatItem> = emptyList(),
    val filterDetails: Filters? = null,
    val title: String? = null,
)

/*
 * Picks at most one chat item for a search feed index: the DetailsItem whose offerId matches, or
 * else the first item if its type is supported, or else nothing.
 */
package app.details2

import app.chat.model.ChatItem
import app.feed.model.DetailsItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex

object OfferSelector {
    fun findFeedItem(source: List<ChatItem>, index: SearchFeedIndex?) : List<ChatItem> {
        // A null index returns an empty list even when source holds items.
        if (index != null) {
            source.forEach { item ->
                (item as? DetailsItem)?.let { feedItem ->
                    if (feedItem.offerId == index.offerId) return listOf(item)
                }
            }

            source.firstOrNull()?.let { firstItem ->
                if (firstItem.type.isSupported()) return listOf(firstItem)
            }
        }

        return emptyList()
    }
}

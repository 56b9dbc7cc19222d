package app.search

import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchService

/**
 * The search service behind the wish list: besides the search, an offer can be taken out of its
 * feed (removed from the wish list) and put back (restored).
 */
interface WishListService : SearchService {
    fun addToFeed(searchFeedIndex: SearchFeedIndex)

    fun removeFromFeed(searchFeedIndex: SearchFeedIndex)
}

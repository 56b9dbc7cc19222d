/*
 * Carries guests fetched for one search feed index entry.
 */
package com.teldevo.shared.common.model.guests

import com.teldevo.shared.common.model.feed.SearchFeedIndex

data class GuestsResult(
    val searchFeedIndex: SearchFeedIndex = SearchFeedIndex("", ""),
    val guests: Guests? = null
) {
    /**
     * False while the offer id is still the default empty string, or when no guests are present.
     */
    val isValid: Boolean
        get() = searchFeedIndex.offerId.isNotEmpty() && guests != null
}

/*
 * Turns search feed contents into analytics events for one optional listener, sending each
 * distinct event at most once. trackFeedItems inspects a list of chat items and routes every event
 * through trackOnce, which records a key in sentKeys. clear empties that record so the same events
 * can fire again.
 */
package app.search.feed

import app.chat.model.ChatItem
import app.context.callIfNotNull
import app.context2.AnalyticsContext
import app.feed.model.AlternativeSearchItem
import app.tracking.NamedContext
import com.teldevo.shared.common.model.feed.OfferItem

class SearchFeedTracker {

    /**
     * Category defaults to serp; only category, action and label form the dedupe key.
     */
    data class SearchFeedTrackEvent(
        val action: String,
        val label: String? = null,
        val id: Long? = null,
        val category: String = "serp",
        val trackingContext: NamedContext? = null,
    )

    companion object {
        const val MAX_EVENT_KEYS = 8
    }

    /**
     * Grows with each new key until clear is called; each lookup scans the whole list.
     */
    private val sentKeys = ArrayList<String>()
    private var listener: ((SearchFeedTrackEvent) -> Unit)? = null

    fun clear() {
        sentKeys.clear()
    }

    fun setListener(listener: ((SearchFeedTrackEvent) -> Unit)?) {
        this.listener = listener
    }

    /**
     * The key concatenates category, action and label, and a null label is written as null:
     * SearchFeedTrackEvent("alternative", "loaded") gives serpalternativeloaded. The key is
     * recorded even when no listener is set, so that event is not resent after setListener until
     * clear. Because id is not part of the key, only the first offer_not_available event is sent,
     * whatever its offer id.
     */
    private fun trackOnce(e: SearchFeedTrackEvent) {
        val key = e.category + e.action + e.label
        if (!sentKeys.contains(key)) {
            sentKeys.add(key)
            listener?.invoke(e)
        }
    }

    private fun trackAlternativeSearches(items: List<ChatItem>) {
        val alternatives = items
            .filter { it.type.isAlternativeSearch() }
            .map { it as AlternativeSearchItem }
        // Sends one alternative loaded event for the list, then one search event per distinct
        // alternative name.
        if (alternatives.isNotEmpty()) {
            trackOnce(SearchFeedTrackEvent("alternative", "loaded"))
        }
        alternatives.forEach { alternative ->
            val id = alternative.name
            val context = AnalyticsContext.create(alternative.trackingContext)
            trackOnce(
                SearchFeedTrackEvent(
                    action = "search",
                    label = id,
                    category = "alternative_search",
                    trackingContext = context,
                ),
            )
        }
    }

    fun trackFeedItems(feedItemList: List<ChatItem>) {
        val hasAllEmptyItem = feedItemList.firstOrNull { it.type.isAllEmpty() }
        hasAllEmptyItem.callIfNotNull {
            trackOnce(SearchFeedTrackEvent(action = "all_empty", label = "list"))
        }
        // Holds the first offer-type item; the event fires only when that offer is both completed
        // and removed.
        val firstNonAvailableOffer = feedItemList.firstOrNull { it.type.isOffer() }
        firstNonAvailableOffer.callIfNotNull {
            val offerItem = it as OfferItem
            val offer = offerItem.offer
            if (offer.isCompleted && offer.isRemoved) {
                trackOnce(SearchFeedTrackEvent(action = "offer_not_available", id = offerItem.id))
            }
        }
        val firstLoader = feedItemList.firstOrNull { it.type.isLoader() }
        // The list counts as fully loaded when it has no loader items. Main empty also needs no
        // offer items at all, so an empty list fires both main empty and all_loaded.
        val hasAllLoaded = firstLoader == null
        if (hasAllLoaded && firstNonAvailableOffer == null) {
            trackOnce(SearchFeedTrackEvent(action = "main", label = "empty"))
        }
        if (hasAllLoaded) {
            trackOnce(SearchFeedTrackEvent(action = "all_loaded", label = "list"))
        }
        trackAlternativeSearches(feedItemList)
    }
}

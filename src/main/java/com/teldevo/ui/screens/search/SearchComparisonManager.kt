/*
 * Keeps the offers picked for comparison in ComparisonItemsStorage and marks matching offers in
 * search feed emissions as compared. The toggle methods add or remove one SearchFeedIndex and save
 * the whole list. An add at six stored items is refused and 6 is posted once on comparedItems.
 * withComparedItems and withComparedFeed join a feed Observable with the storage flow, so each
 * emission of either re-marks the items and prunes stored entries that no offer in the feed
 * matches.
 */
package com.teldevo.ui.screens.search

import app.chat.model.ChatItem
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import comparison.ComparisonItemsStorage
import app.context.asLiveData
import app.search.feed.ItemsFeedResult
import io.reactivex.Observable
import app.lifecycle2.SingleEventLiveData
import kotlinx.coroutines.rx2.asObservable

class SearchComparisonManager(private val comparisonItemsStorage: ComparisonItemsStorage) {

    /**
     * Receives 6 as a one-off event when an add is refused; comparedItems is its read-only view.
     */
    private val comparedItemsState = SingleEventLiveData<Int>()
    val comparedItems = comparedItemsState.asLiveData()
    val storedItems
        get() = comparisonItemsStorage.getItems()

    fun toggleComparisonByOffer(offerItem: OfferItem, add: Boolean) {
        // At most six: with 5 stored an add saves a sixth, with 6 it is refused; removals always
        // proceed.
        if (add && storedItems.size >= 6) {
            comparedItemsState.value = 6
        } else {
            val nextItems = if (add) {
                // This index has an empty sectionId, so it equals only entries saved the same way;
                // list plus appends even a present entry, and minus drops only the first equal
                // one.
                storedItems + SearchFeedIndex("", offerItem.getOfferId())
            } else {
                storedItems - SearchFeedIndex("", offerItem.getOfferId())
            }
            saveComparedItems(nextItems)
        }
    }

    fun saveComparedItems(items: List<SearchFeedIndex>) {
        comparisonItemsStorage.saveItems(items.toList())
    }

    fun toggleComparison(offerItem: OfferItem, add: Boolean) {
        if (add && storedItems.size >= 6) {
            comparedItemsState.value = 6
        } else {
            val nextItems =
                if (add) {
                    // Uses the offer's own index, section included.
                    storedItems + offerItem.searchFeedIndex
                } else {
                    storedItems - offerItem.searchFeedIndex
                }
            saveComparedItems(nextItems)
        }
    }

    // Drops compared items that no offer in the given feed items matches.
    private fun withoutMatching(
        list: List<SearchFeedIndex>,
        selected: List<ChatItem>,
        inPosition: IndexMatcher
    ) = list.toMutableList()
        .apply {
            // Works on a mutable copy, so the passed list stays unchanged.
            removeIf { currentlySelected ->
                selected.filterIsInstance<OfferItem>()
                    .none { inPosition.matches(it.searchFeedIndex, currentlySelected) }
            }
        }

    private fun markCompared(
        itemsToMark: List<ChatItem>,
        comparedItems: List<SearchFeedIndex>,
        indexMatcher: IndexMatcher,
        sectionIndexMatcher: IndexMatcher
    ): List<ChatItem> {
        // Storage is rewritten only when this emission prunes entries that no offer in this feed
        // matches, so an emission built from an older comparedItems never overwrites a newer save.
        val kept = withoutMatching(comparedItems, itemsToMark, sectionIndexMatcher)
        if (kept.size != comparedItems.size) comparisonItemsStorage.saveItems(kept)
        // Marking tests the full comparedItems, not kept; an offer already in the right state is
        // returned as the same instance, and non-offer items pass through.
        return itemsToMark.map {
            when (it) {
                is OfferItem ->
                    if (comparedItems.any { item -> indexMatcher.matches(item, it.searchFeedIndex) })
                        it.copy(isCompared = true)
                    else if (it.isCompared) {
                        it.copy(isCompared = false)
                    } else {
                        it
                    }

                else -> it
            }
        }
    }

    /**
     * Plain lists are marked by whole-index equality but pruned by sectionId, so stored entries
     * whose section has no offer in this list are dropped.
     */
    private fun combineWithComparedItems(observable: Observable<List<ChatItem>>): Observable<List<ChatItem>> {
        val comparedItemsFlow = comparisonItemsStorage.observeItems()
            .asObservable()
        // combineLatest emits only after the feed and storage flow have each emitted once, then
        // re-runs on every emission of either.
        return Observable.combineLatest(
            observable, comparedItemsFlow
        ) { feedItems, comparedItems ->
            markCompared(
                feedItems,
                comparedItems,
                { it, other -> sameIndex(it, other) },
                { it, other -> sameSection(it, other) }
            )
        }
    }

    private fun sameIndex(it: SearchFeedIndex, other: SearchFeedIndex) =
        it == other

    private fun sameSection(it: SearchFeedIndex, other: SearchFeedIndex) =
        it.sectionId == other.sectionId

    /**
     * For feed results both marking and pruning compare offerId only, through sameOffer and
     * sameOfferId.
     */
    private fun combineWithComparedFeed(observable: Observable<ItemsFeedResult>): Observable<ItemsFeedResult> {
        val comparedItemsFlow = comparisonItemsStorage.observeItems()
            .asObservable()
        return Observable.combineLatest(
            observable, comparedItemsFlow
        ) { feedResult, comparedItems ->
            feedResult.copy(
                items = markCompared(
                    feedResult.items,
                    comparedItems,
                    { it, other -> sameOffer(it, other) },
                    { it, other -> sameOfferId(it, other) }
                )
            )
        }
    }

    private fun sameOfferId(it: SearchFeedIndex, other: SearchFeedIndex) =
        it.offerId == other.offerId

    private fun sameOffer(it: SearchFeedIndex, other: SearchFeedIndex) =
        it.offerId == other.offerId

    /**
     * A fun interface, so the matchers above can be passed as lambdas.
     */
    fun interface IndexMatcher {
        fun matches(first: SearchFeedIndex, other: SearchFeedIndex): Boolean
    }

    companion object {
        /**
         * Extensions in the companion let callers write feed.withComparedItems(manager), with the
         * manager supplying the storage flow.
         */
        fun Observable<List<ChatItem>>.withComparedItems(
            comparisonManager: SearchComparisonManager
        ): Observable<List<ChatItem>> = comparisonManager.combineWithComparedItems(this)

        fun Observable<ItemsFeedResult>.withComparedFeed(
            comparisonManager: SearchComparisonManager
        ): Observable<ItemsFeedResult> = comparisonManager.combineWithComparedFeed(this)
    }
}

/*
 * Checks how SearchComparisonManager stores compared offers. Offers toggled on are stored, and
 * withComparedItems maps a feed emission so that the stored offers read isCompared. A toggle past
 * six changes neither the store nor the counter.
 */
package com.teldevo.ui.screens.search

import androidx.lifecycle.SavedStateHandle
import app.chat.model.ChatItem
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.ui.screens.search.SearchComparisonManager.Companion.withComparedItems
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.search.SelectedItemsViewModel

/**
 * The results page's compare checkboxes (SearchViewModel.setOfferSelected): offers are kept by their feed
 * index, the feed marks them compared and keeps them while their section is listed; a seventh is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchComparisonManagerTest {

    @Test
    fun comparedOffersStayMarkedInTheFeedUpToSix() {
        val manager = SearchComparisonManager(SelectedItemsViewModel(SavedStateHandle()))
        // Seven offers in one section, o1 to o7, each built with isCompared false, so any true
        // flag in the feed can only come from the manager.
        val offers = (1..7).map { OfferItem(Offer("o$it"), false, null, SearchFeedIndex("section-1", "o$it")) }
        // Only the first six are toggled on, which fills the limit exactly.
        offers.take(6).forEach { manager.toggleComparison(it, true) }

        // Observable.just emits the list once, and blockingFirst takes that single emission after
        // withComparedItems has mapped it.
        val feed = Observable.just<List<ChatItem>>(offers).withComparedItems(manager).blockingFirst()
        // The compared offers keep their feed order, o1 to o6, and o7 stays unmarked.
        assertEquals((1..6).map { "o$it" }, feed.filterIsInstance<OfferItem>().filter { it.isCompared }.map { it.getOfferId() })
        assertEquals(6, manager.storedItems.size)

        manager.toggleComparison(offers[6], true)
        // The seventh toggle is refused, so the store still holds six.
        assertEquals(6, manager.storedItems.size)
        assertEquals(6, manager.comparedItems.value)
    }
}

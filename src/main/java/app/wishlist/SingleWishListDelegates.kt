/*
 * Wires the wishlist feed's item types to their card delegates, and routes user actions from the
 * empty and placeholder cards back to the view model.
 */
package app.wishlist

import app.config2.DataLoader
import app.feed.model.CacheKey
import app.feed.model.EmptySearchItem
import app.feed.model.PlaceholderItem
import app.fieldstore.ValueStore
import app.offers.adapter.CardAdapter
import app.offers.adapter.EmptySearchAdapter
import app.offers.adapter.OfferCardAdapterDelegate
import app.offers.price.OfferPriceModelFactory
import app.serp.feed.FeedAdapter
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.ui.screens.wishlist.SingleWishListViewModel
import ui.search2.SearchStartAdapter

class SingleWishListDelegates : FeedAdapter() {
    /**
     * Registers one delegate for each item class that WishlistSearchFeedMapper produces: offers,
     * the CacheKey loading card, the placeholder and the empty-search card.
     */
    fun bindAdapter(
        viewModel: SingleWishListViewModel,
        remoteConfig: DataLoader,
        mediaPositionLocator: ValueStore,
        compositionPriceStateFactory: OfferPriceModelFactory
    ) {
        adapter.register(OfferItem::class.java, OfferCardAdapterDelegate(
            viewModel,
            remoteConfig,
            mediaPositionLocator,
            compositionPriceStateFactory
        ))
        adapter.register(CacheKey::class.java, CardAdapter())
        // Tapping the placeholder opens the view model's dialog.
        adapter.register(PlaceholderItem::class.java, SearchStartAdapter {
            viewModel.openDialog()
        })
        // The first lambda handles changing dates, and the second clears filters.
        adapter.register(EmptySearchItem::class.java, EmptySearchAdapter(
            { viewModel.onChangeDates() }, {
                viewModel.clearFilters()
            }, true
        ))
    }
}

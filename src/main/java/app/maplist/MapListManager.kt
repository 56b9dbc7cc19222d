/*
 * Shows offers and other feed items in one list adapter and answers queries about them by
 * position. OfferList holds the items and ItemAdapter renders them, using a separate binder for
 * each item class. Offer-only queries cast the item at a position to OfferItem and give null,
 * false or an empty string for other items or positions. setItems must be the only way the list
 * changes, so that the store, the adapter and the price cache stay in step.
 */
package app.maplist

import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import app.chat.model.ChatItem
import app.feed.model.CacheKey
import app.feed.model.EmptySearchItem
import app.offers.price.OfferPriceModelFactory
import app.offers2.OfferView
import app.offers3.ActionButtonsAdapter
import app.offers3.EmptyAdapter
import app.offers3.OfferCardAdapter
import app.ui.common.OfferList
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import io.reactivex.Observable

class MapListManager(viewModel: OfferView, compositionPriceStateFactory: OfferPriceModelFactory) {

    private val itemStore = OfferList()
    /**
     * The cache receives this manager before construction finishes; it only keeps the reference
     * and resolves positions through it later.
     */
    private val priceCache = OfferPriceCache(this)
    private val priceStateFactory: OfferPriceModelFactory = compositionPriceStateFactory

    val adapter: ItemAdapter = ItemAdapter()

    init {
        registerBinders(viewModel)
        adapter.setHasStableIds(true)
    }

    /**
     * The offer card binder gets the same priceCache that getPriceTextAt reads, so card and
     * manager see one set of prices.
     */
    private fun registerBinders(viewModel: OfferView) = adapter.run {
        register(
            OfferItem::class.java,
            OfferCardAdapter(viewModel, priceCache, priceStateFactory)
        )
        register(CacheKey::class.java, EmptyAdapter())
        register(EmptySearchItem::class.java, ActionButtonsAdapter(viewModel))
    }

    fun getLatLonAt(position: Int): LatLon? = getOfferItemAt(position)?.offer?.geoLocation

    /**
     * Null for a position outside the list.
     */
    fun getItemAt(position: Int): ChatItem? = itemStore.getItem(position)

    fun getFeedItem(position: Int): ChatItem? = getItemAt(position)

    fun getItemCount(): Int = itemStore.getItemCount()

    fun findPositionById(stableId: Long): Int = itemStore.indexOfId(stableId)

    fun findPositionByOfferId(offerId: String): Int = itemStore.indexOfOfferId(offerId)

    fun getOfferItemAt(position: Int): OfferItem? = getItemAt(position) as? OfferItem

    fun getPriceTextAt(position: Int): String = priceCache.getPriceDisplay(position)

    /**
     * False both for non-offer items and for positions outside the list.
     */
    fun isWishlistedAt(position: Int): Boolean = getOfferItemAt(position)?.isAddedToWishlist ?: false

    fun isEmpty(): Boolean = itemStore.isEmpty()

    fun getPriceUpdates(): Observable<OfferPriceInfo> = priceCache.priceChanges

    /**
     * Cached prices are dropped first so that no price survives from the previous list; the store
     * is then filled before the adapter is told to redraw, so position lookups match what the
     * adapter shows.
     */
    fun setItems(feedItems: List<ChatItem>) {
        priceCache.clear()
        itemStore.setItems(feedItems)
        adapter.setItems(
            GalleryItemsDelegate(feedItems)
        )
        adapter.notifyDataSetChanged()
    }


}

/*
 * Holds the items shown on a details screen and keeps an OfferList, used for lookups, and an
 * ItemAdapter, used for display, in step. Construction maps each item class to its own card
 * delegate and then turns on stable ids. setFeedItems replaces the items in both holders and then
 * emits the first item through a BehaviorSubject, so a subscriber that arrives later still gets
 * the latest first item. Lookups by position or offer id read the OfferList and return null for
 * any entry that is not a DetailsItem.
 */
package app.details2

import androidx.recyclerview.widget.RecyclerView
import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import app.cards.CancellationVisibilityResolver
import app.cards.CardAdapter
import app.cards.DetailsCardAdapter
import app.cards.DetailsCardAdapter.Type
import app.cards.ListItemAdapter
import app.chat.model.ChatItem
import app.config2.DataLoader
import app.csat2.CsatCardContent
import app.feed.model.CacheKey
import app.feed.model.DetailsItem
import app.feed.model.NotFoundItem
import app.gallery.SalesArgumentsBinder
import app.offers.price.OfferPriceModelFactory
import app.performance.PerformanceTracker
import app.ui.common.OfferLabelsBuilder
import app.ui.common.OfferList
import com.teldevo.ui.screens.details.DetailsBaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class DetailsListManager(
    viewModel: DetailsBaseViewModel,
    type: Type,
    cancellationDetailsVisibilityResolver: CancellationVisibilityResolver,
    compositionPriceStateFactory: OfferPriceModelFactory,
    salesArgumentFactory: OfferLabelsBuilder = OfferLabelsBuilder(),
    cardInfoViewHelper: SalesArgumentsBinder = SalesArgumentsBinder(),
    remoteConfig: DataLoader,
    performanceTracker: PerformanceTracker,
    csatCardComponent: CsatCardContent,
) {

    private val adapter = ItemAdapter()
    /**
     * Kept next to the adapter so that position and offer-id lookups can be answered without going
     * through the RecyclerView adapter.
     */
    private val itemsManager = OfferList()
    private val cancellationDetailsVisibilityResolver: CancellationVisibilityResolver = cancellationDetailsVisibilityResolver
    private val compositionPriceStateFactory: OfferPriceModelFactory = compositionPriceStateFactory
    private val salesArgumentFactory: OfferLabelsBuilder = salesArgumentFactory
    private val cardInfoViewHelper: SalesArgumentsBinder = cardInfoViewHelper
    private val remoteConfig: DataLoader = remoteConfig
    private val performanceTracker: PerformanceTracker = performanceTracker
    private val csatCardComponent: CsatCardContent = csatCardComponent

    /**
     * Emits nothing until setFeedItems receives a non-empty list, and replays the last emitted
     * first item to each new subscriber.
     */
    private val itemsSubject: BehaviorSubject<ChatItem> = BehaviorSubject.create()

    init {
        registerDelegates(viewModel, type)
        adapter.setHasStableIds(true)
    }

    /**
     * Copies the items and returns null for an empty list, so publishFirstItem skips the emission
     * instead of pushing a null into the subject.
     */
    private fun findFirstItem(): ChatItem? {
        val items = itemsManager.items.toList()
        return if (items.isEmpty()) null else items.first()
    }

    private fun indexOfOffer(
        anOfferId: String,
    ): Int {
        return itemsManager.indexOfOfferId(anOfferId)
    }

    private fun publishFirstItem() {
        findFirstItem()?.let { itemsSubject.onNext(it) }
    }

    private fun registerDelegates(viewModel: DetailsBaseViewModel, type: Type
    ) {
        // This local name shadows the ItemAdapter field, which is why the register calls below go
        // through this.adapter.
        val adapter = DetailsCardAdapter(
            viewModel,
            type,
            salesArgumentFactory,
            cardInfoViewHelper,
            cancellationDetailsVisibilityResolver,
            compositionPriceStateFactory,
            remoteConfig,
            performanceTracker,
            csatCardComponent
        )
        // Each item class gets its own delegate: DetailsItem rows use the details card, CacheKey
        // rows use CardAdapter and NotFoundItem rows use ListItemAdapter.
        this.adapter.register(DetailsItem::class.java, adapter)
        this.adapter.register(CacheKey::class.java, CardAdapter())
        this.adapter.register(NotFoundItem::class.java, ListItemAdapter())
    }

    fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    fun getCardAt(position: Int): DetailsItem? {
        val chatItem = itemsManager.getItem(position)
        // The cast relies on every item whose type reports isDetails() being a DetailsItem, and
        // any other entry gives null.
        return if (chatItem != null && chatItem.type.isDetails()) chatItem as DetailsItem else null
    }

    fun findCardByOfferId(offerId: String): DetailsItem? {
        val index = indexOfOffer(offerId)
        val chatItem = itemsManager.getItem(index)
        // The is-check turns CacheKey or NotFoundItem entries found at that index into null.
        return if (chatItem is DetailsItem) chatItem else null
    }

    fun getItemCount(): Int {
        return itemsManager.itemCount
    }

    fun getItemsObservable(): Observable<ChatItem> {
        // Exposed as Observable so that callers can subscribe but cannot push items themselves.
        return itemsSubject
    }

    val items: List<ChatItem>
        get() = itemsManager.items
    val isEmpty: Boolean
        get() = itemsManager.isEmpty

    /**
     * Synchronized so that concurrent calls cannot interleave the two setItems calls and the
     * emission. For example, [DetailsItem A, NotFoundItem B] leaves two entries in both holders
     * and emits A.
     */
    @Synchronized
    fun setFeedItems(feedItems: List<ChatItem>) {
        itemsManager.setItems(feedItems)
        adapter.setItems(GalleryItemsDelegate(feedItems))
        publishFirstItem()
    }
}

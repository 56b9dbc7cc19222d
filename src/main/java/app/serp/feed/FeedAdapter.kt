/*
 * Base for a feed that keeps its items in two collections. A GalleryItemsDelegate is handed to
 * ItemAdapter for display, and an OfferList answers lookups by position, id and offer id. Each of
 * addItem, removeItem, clear and setItems changes both collections and then calls notifyChanged,
 * which subclasses may override. getItem substitutes a PlaceholderItem for missing positions, so
 * span lookups always get an item.
 */
package app.serp.feed

import app.chat.model.ChatItem
import app.feed.model.PlaceholderItem
import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import app.ui.common.OfferList
import com.teldevo.shared.common.model.feed.OfferItem
import grid.BaseSpanSizeLookup

abstract class FeedAdapter : BaseSpanSizeLookup.ItemProvider {

    val adapter = ItemAdapter()
    private val items = GalleryItemsDelegate()
    private val itemList = OfferList()
    /**
     * Both values are read once from the newly created delegate and are not updated by later
     * changes to the items.
     */
    private val initialCount = items.size
    private val initiallyEmpty = items.isEmpty()

    init {
        adapter.setHasStableIds(true)
    }

    fun getItemAt(position: Int): ChatItem? = itemList.getItem(position)

    val initialItemCount: Int
        get() = initialCount

    /**
     * Never returns null. A position with no item yields a new PlaceholderItem.
     */
    override fun getItem(position: Int): ChatItem = getItemAt(position) ?: PlaceholderItem()

    /**
     * A missing id returns 0, the same as the first position, so callers cannot tell the two cases
     * apart.
     */
    fun indexOfId(id: Long): Int {
        val index = itemList.indexOfId(id)
        return if (index == -1) 0 else index
    }

    fun indexOfOfferId(offerId: String): Int {
        val index = itemList.indexOfOfferId(offerId)
        return if (index == -1) 0 else index
    }

    fun getOfferItem(position: Int): OfferItem? = itemList.getOfferItem(position)

    /**
     * Scans forward from position for the first OfferItem. If positions 3 and 4 hold a non-offer
     * and an offer, calling with 3 returns the item at 4. It returns null if none follow.
     */
    fun findOfferFrom(position: Int): OfferItem? {
        var i = position
        while (i < itemList.items.size) {
            val item = itemList.getOfferItem(i)
            if (item != null) {
                return item
            }
            i++
        }
        return null
    }

    fun isInitiallyEmpty(): Boolean {
        return initiallyEmpty
    }

    protected open fun notifyChanged() {
        adapter.notifyDataSetChanged()
    }

    fun addItem(item: ChatItem) {
        items.add(item)
        adapter.setItems(items)
        itemList.items.add(item)
        notifyChanged()
    }

    fun removeItem(item: ChatItem) {
        items.remove(item)
        adapter.setItems(items)
        itemList.items.remove(item)
        notifyChanged()
    }

    fun clear() {
        items.clear()
        adapter.setItems(items)
        itemList.clearItems()
        notifyChanged()
    }

    /**
     * Both collections receive the same list, keeping display and lookups in step before the
     * redraw.
     */
    fun setItems(feedItems: List<ChatItem>) {
        items.clear()
        items.addAll(feedItems)
        adapter.setItems(items)
        itemList.setItems(feedItems)
        notifyChanged()
    }

    fun getItems(): List<ChatItem> {
        return itemList.getItems()
    }
}

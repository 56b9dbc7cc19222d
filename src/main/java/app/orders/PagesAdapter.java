/*
 * Feeds an ItemAdapter and answers index lookups for a span size lookup. The constructor registers
 * one delegate adapter per item class, passing the view model to the order and placeholder
 * delegates. Every mutation updates two collections, the GalleryItemsDelegate handed to the
 * adapter and an OfferList used for lookups, and ends with a full notifyDataSetChanged.
 */
package app.orders;

import app.bookings.EmptyBookingsAdapter;
import app.bookings.OrderListAdapter;
import app.bookings.SpacingAdapter;
import app.chat.model.ChatItem;
import app.feed.model.CacheKey;
import app.feed.model.OrderCacheKey;
import app.feed.model.PlaceholderItem;
import app.ui.common.OfferList;

import com.teldevo.ui.screens.orders.pages.OrdersTabPageViewModel;

import app.adapter.GalleryItemsDelegate;
import app.adapter.ItemAdapter;

import grid.BaseSpanSizeLookup;

import java.util.List;

public class PagesAdapter implements BaseSpanSizeLookup.ItemProvider {
	private final ItemAdapter adapter;
	private final GalleryItemsDelegate items;
	private final OfferList store;

    public PagesAdapter(OrdersTabPageViewModel viewModel) {
        ItemAdapter itemAdapter;
        itemAdapter = new ItemAdapter();
        this.adapter = itemAdapter;
        this.items = new GalleryItemsDelegate();
        this.store = new OfferList();
        registerViewTypes(viewModel);
		// Set after registration; stable ids let the RecyclerView match items across the full
		// refreshes this class issues.
		adapter.setHasStableIds(true);
    }

    private void notifyChanged() {
		this.adapter.notifyDataSetChanged();
	}

    private void registerViewTypes(OrdersTabPageViewModel viewModel) {
        final ItemAdapter itemManager;
        itemManager = this.adapter;
        itemManager.register(CacheKey.class, new SpacingAdapter());
        itemManager.register(OrderCacheKey.class, new OrderListAdapter(viewModel));
        itemManager.register(PlaceholderItem.class, new EmptyBookingsAdapter(viewModel));
    }

    /**
     * Appends to both collections so they stay in step, and hands the adapter the delegate again
     * before the refresh.
     */
    public void addItem(ChatItem item) {
        items.add(item);
        adapter.setItems(items);
        store.getItems().add(item);
        notifyChanged();
    }

    public void clearItems() {
        adapter.getItems().clear();
        store.clearItems();
        notifyChanged();
    }

	public ItemAdapter getAdapter() {
        return adapter;
    }

    public ChatItem findItem(int index) {
        ChatItem chatItem;
        chatItem = store.getItem(index);
        return chatItem;
    }

    @Override
	public ChatItem getItem(int index) {
		// Lookups go to the OfferList, not the adapter; a null result becomes a new
		// PlaceholderItem, so callers never receive null.
		ChatItem item = findItem(index);
        ChatItem chatItem;
        chatItem = item == null ? new PlaceholderItem() : item;
        return chatItem;
    }

    /**
     * this.items is the delegate, while the bare items is the caller's list: the delegate receives
     * the elements, and the OfferList is given the caller's list itself.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        this.adapter.setItems(this.items);
        this.store.setItems(items);
        notifyChanged();
    }
}

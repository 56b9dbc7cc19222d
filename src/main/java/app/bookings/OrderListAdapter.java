/*
 * Binds order cards in the bookings list. BaseAdapter inflates each card through createViewHolder,
 * and bindItem passes the OrderCacheKey and the holder's adapter position to the holder. The
 * holder loads the order image, fills the info view using the view model's date format, and
 * attaches one click listener and one long-click listener to both views. Clicks log the order ID
 * and position, then report back to the shared OrdersTabPageViewModel, which opens the order or
 * decides whether a long press is consumed.
 */
package app.bookings;

import app.databinding.OrderListItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

import app.feed.model.OrderCacheKey;

import app.logging.AppLogger;

import com.teldevo.ui.screens.orders.pages.OrdersTabPageViewModel;

public class OrderListAdapter extends BaseAdapter<OrderListAdapter.OrderViewHolder> {

    private final OrdersTabPageViewModel listener;

    public OrderListAdapter(OrdersTabPageViewModel listener) {
        this.listener = listener;
    }

    protected long getItemId(OrderCacheKey item) {
        return item.getId();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        bindItem((OrderViewHolder) holder, (OrderCacheKey) item);
    }

    protected void bindItem(OrderViewHolder holder, OrderCacheKey item) {
        // The position is read once, at bind time, and stored in the listeners. If the item moves
        // and is not rebound, its logs show the old position.
        holder.bind(item, holder.getBindingAdapterPosition());
    }

    @Override
    public OrderViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderViewHolder(OrderListItemBinding.inflate(inflater, parent, false));
    }

    protected boolean onFailedToRecycleView(OrderViewHolder holder) {
        // unbind runs both when a view fails to recycle and when it is recycled.
        holder.unbind();
        return false;
    }

    protected void onViewRecycled(OrderViewHolder holder) {
        holder.unbind();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {

        private final OrderListItemBinding binding;

        OrderViewHolder(OrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(OrderCacheKey item, int position) {
            binding.imageView.load(item.getOrder().getImageUrl());
            binding.infoView.bind(item.getOrder(), listener.getDateFormat());

            // The image and the info view share one listener, so a tap on either part of the card
            // does the same thing.
            View.OnClickListener dialogOnClickListener = v -> onItemClick(item, position, v);

            binding.imageView.setOnClickListener(dialogOnClickListener);
            binding.infoView.setOnClickListener(dialogOnClickListener);

            View.OnLongClickListener dialogOnLongClickListener = v -> onItemLongClick(item, position, v);

            binding.imageView.setOnLongClickListener(dialogOnLongClickListener);
            binding.infoView.setOnLongClickListener(dialogOnLongClickListener);
        }

        void unbind() {
        }

        private void onItemClick(OrderCacheKey item, int position, View view) {
            // The order ID and captured position go to the log before the view model is told.
            AppLogger.e("An order card was clicked for order with ID '%s' at position %d.", item.getOrderId(), position);

            listener.onOrderClick(item.getOrder());
        }

        private boolean onItemLongClick(OrderCacheKey item, int position, View view) {
            AppLogger.e("An order card was long pressed for order with ID '%s' at position %d.", item.getOrderId(), position);

            // Under the View.OnLongClickListener contract, a return of true marks the long press
            // as consumed. Here the view model's canShowOffer result makes that choice.
            return listener.canShowOffer(item.getOrder());
        }

    }

}

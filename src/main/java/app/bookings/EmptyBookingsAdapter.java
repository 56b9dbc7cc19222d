/*
 * Shows an empty-state card in the bookings list. BaseAdapter inflates the layout through
 * createViewHolder, and bind casts each item to PlaceholderItem before handing it to the holder. A
 * span of 1 selects the past-trips image and message, and any other span selects the
 * upcoming-trips ones. The call-to-action button passes its click to the shared
 * OrdersTabPageViewModel through onEmptyStateClick.
 */
package app.bookings;

import app.databinding.EmptyItemBinding;

import app.resources.DrawableRes2;
import app.resources.StringResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.search.util.BrandNameHelper;

import com.teldevo.ui.screens.orders.pages.OrdersTabPageViewModel;

import app.adapter.BaseAdapter;

import app.feed.model.PlaceholderItem;

/**
 * Adapter for the empty state of the bookings view.
 */
public class EmptyBookingsAdapter extends BaseAdapter<EmptyBookingsAdapter.EmptyBookingsViewHolder> {

    /**
     * The view model shared with the other bookings adapters; it receives the call-to-action
     * click.
     */
    private final OrdersTabPageViewModel listener;

    public EmptyBookingsAdapter(OrdersTabPageViewModel listener) {
        this.listener = listener;
    }

    protected long getItemId(PlaceholderItem item) {
        return item.getId();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        // Both casts throw ClassCastException if this adapter is given a holder or item of another
        // type.
        bindItem((EmptyBookingsViewHolder) holder, (PlaceholderItem) item);
    }

    protected void bindItem(EmptyBookingsViewHolder holder, PlaceholderItem item) {
        holder.bind(item);
    }

    @Override
    public EmptyBookingsViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EmptyBookingsViewHolder(EmptyItemBinding.inflate(inflater, parent, false));
    }

    /**
     * This holder is an inner class so that its click handler can reach the adapter's listener
     * field.
     */
    class EmptyBookingsViewHolder extends RecyclerView.ViewHolder {

        private final EmptyItemBinding binding;

        EmptyBookingsViewHolder(EmptyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PlaceholderItem item) {
            // For example, a span of 2 falls to the else branch and shows the upcoming-trips image
            // and text.
            if (item.getSpan() == 1) {
                binding.image.setImageResource(DrawableRes2.ic_past_trips);
                binding.description.setText(BrandNameHelper.getText(binding.getRoot().getContext(), StringResourceIds.app_booking_empty_previous));
            } else {
                binding.image.setImageResource(DrawableRes2.ic_upcoming_trips);
                binding.description.setText(BrandNameHelper.getText(binding.getRoot().getContext(),StringResourceIds.app_booking_empty_upcoming));
            }

            binding.cta.setText(StringResourceIds.app_booking_empty_go_to_search);
            // The listener is set again on every bind, which replaces any listener left by an
            // earlier item.
            binding.cta.setOnClickListener(this::onActionClicked);
        }

        private void onActionClicked(View v) {
            listener.onEmptyStateClick();
        }

    }

}

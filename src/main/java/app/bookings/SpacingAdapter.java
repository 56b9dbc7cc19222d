/*
 * Lays out the spacer or loading row placed around the order list. Each CacheKey is bound by
 * resizing the root view. An index of 1 gives a wrap-content row with the card's vertical margin
 * as bottom padding. Any other index fills the parent and uses the xxl dimension as bottom
 * padding.
 */
package app.bookings;

import app.databinding.OrdersLoadingItemBinding;

import app.resources.DimenRes;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

import app.feed.model.CacheKey;

public class SpacingAdapter extends BaseAdapter<SpacingAdapter.SpacingViewHolder> {

    protected long getItemId(CacheKey item) {
        return item.getId();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        bindItem((SpacingViewHolder) holder, (CacheKey) item);
    }

    protected void bindItem(SpacingViewHolder holder, CacheKey item) {
        holder.bind(item);
    }

    @Override
    public SpacingViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SpacingViewHolder(OrdersLoadingItemBinding.inflate(inflater, parent, false));
    }

    /**
     * The holder needs no adapter state, so it is static.
     */
    static class SpacingViewHolder extends RecyclerView.ViewHolder {

        private final OrdersLoadingItemBinding binding;

        SpacingViewHolder(OrdersLoadingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CacheKey item) {
            final FrameLayout.LayoutParams rootParams;
            final int paddingBottom;

            // For example, index 1 wraps its content and gets margin_serp_card_vertical padding,
            // while index 0 or 2 fills the parent with xxl padding.
            if (item.getIndex() == 1) {
                rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                paddingBottom = binding.getRoot().getResources().getDimensionPixelSize(DimenRes.margin_serp_card_vertical);
            } else {
                rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                paddingBottom = binding.getRoot().getResources().getDimensionPixelSize(DimenRes.xxl);
            }

            // New LayoutParams are built on every bind and replace any that were inflated or set
            // before.
            binding.getRoot().setLayoutParams(rootParams);
            // Only the bottom padding changes; the current start, top and end padding are read
            // back and kept.
            binding.getRoot().setPadding(binding.getRoot().getPaddingStart(), binding.getRoot().getPaddingTop(),
                    binding.getRoot().getPaddingEnd(), paddingBottom);
        }

    }

}

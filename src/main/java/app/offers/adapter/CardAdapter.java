/*
 * Adapter for loading-placeholder cards, each inflated from SearchLoadingItemBinding and keyed by
 * a CacheKey. BaseAdapter calls createViewHolder and bind. bind casts the item, so every item must
 * be a CacheKey. Each holder sizes and pads its card according to the item's index.
 */
package app.offers.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

import app.databinding.SearchLoadingItemBinding;
import app.feed.model.CacheKey;
import app.resources.DimenRes;

public class CardAdapter extends BaseAdapter<CardAdapter.CardViewHolder> {

    static class CardViewHolder extends RecyclerView.ViewHolder {
        private final SearchLoadingItemBinding binding;

        CardViewHolder(SearchLoadingItemBinding searchLoadingItemBinding) {
            super(searchLoadingItemBinding.getRoot());
            this.binding = searchLoadingItemBinding;
        }

        void bind(CacheKey cacheKey) {
            FrameLayout.LayoutParams layoutParams;
            int dimensionPixelSize;
            // The first item wraps its content, later ones fill the parent
            if (cacheKey.getIndex() == 0) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so index 0 spans the full width at
                // its own height and takes the card vertical margin as bottom padding.
                layoutParams = new FrameLayout.LayoutParams(-1, -2);
                dimensionPixelSize = this.binding.getRoot().getResources().getDimensionPixelSize(DimenRes.margin_serp_card_vertical);
            } else {
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
                // Any index other than 0 uses the xxl dimension as bottom padding instead.
                dimensionPixelSize = this.binding.getRoot().getResources().getDimensionPixelSize(DimenRes.xxl);
            }
            this.binding.getRoot().setLayoutParams(layoutParams);
            // Only the bottom padding changes; start, top and end are read back from the view, so
            // values set in the layout are kept. Both layout and padding are set on every bind,
            // because a recycled view may still carry the values from the other branch.
            this.binding.getRoot().setPadding(this.binding.getRoot().getPaddingStart(), this.binding.getRoot().getPaddingTop(), this.binding.getRoot().getPaddingEnd(), dimensionPixelSize);
        }
    }

    protected long getItemId(CacheKey cacheKey) {
        return cacheKey.getId();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        // A holder or item of another type throws ClassCastException here.
        bindItem((CardViewHolder) holder, (CacheKey) item);
    }

    protected void bindItem(CardViewHolder cardViewHolder, CacheKey cacheKey) {
        cardViewHolder.bind(cacheKey);
    }

    @Override
    public CardViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new CardViewHolder(SearchLoadingItemBinding.inflate(layoutInflater, viewGroup, false));
    }
}

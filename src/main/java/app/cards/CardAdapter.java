/*
 * Shows a plain loading row for each CacheKey. The holder only inflates LoadingItemBinding, and
 * binding does no work for any item.
 */
package app.cards;

import app.databinding.LoadingItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.CacheKey;

import app.adapter.BaseAdapter;

public class CardAdapter extends BaseAdapter<CardAdapter.CardViewHolder> {

    protected long getItemId(CacheKey item) {
        return item.getId();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        bindItem((CardViewHolder) holder, (CacheKey) item);
    }

    /**
     * The item is ignored because every loading row looks the same.
     */
    protected void bindItem(CardViewHolder holder, CacheKey item) {
        holder.bind();
    }

    @Override
    public CardViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CardViewHolder(LoadingItemBinding.inflate(inflater, parent, false));
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        CardViewHolder(LoadingItemBinding binding) {
            super(binding.getRoot());
        }

        // The loading item has nothing to bind.
        void bind() {

        }

    }

}

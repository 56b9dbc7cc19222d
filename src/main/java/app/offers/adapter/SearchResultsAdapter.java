/*
 * Adapter for rows of inline filter pills shown with search results. Each row holder owns its own
 * PillAdapter, set on a nested filterList. bind swaps in the row's values and rebinds the
 * InlineFiltersItem. Tapping a pill flips that Value's active flag and reports it to the shared
 * SearchViewModel through selectProperty. The view model is bound once, when the holder is
 * created, since every row shares it.
 */
package app.offers.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

import app.databinding.InlineFiltersItemBinding;
import app.decoration.StartEndPaddingItemDecoration;
import app.feed.model.InlineFiltersItem;
import app.calendar.PillAdapter;
import app.resources.DimenRes;

import com.teldevo.shared.common.model.Value;
import com.teldevo.ui.screens.search.SearchViewModel;

public class SearchResultsAdapter extends BaseAdapter<SearchResultsAdapter.SearchResultViewHolder> {
    private final SearchViewModel viewModel;

    class SearchResultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder has its own PillAdapter, so rows never share pill state.
         */
        private final PillAdapter adapter = new PillAdapter();
        private final InlineFiltersItemBinding binding;

        SearchResultViewHolder(InlineFiltersItemBinding inlineFiltersItemBinding) {
            super(inlineFiltersItemBinding.getRoot());
            this.binding = inlineFiltersItemBinding;
            // The click handler ignores position and works on the Value alone. It reaches the
            // outer adapter's viewModel, which is why the holder is an inner class rather than a
            // static one.
            this.adapter.setOnPillClickListener((position, value) -> onItemClicked(position, value));
            int dimension = inlineFiltersItemBinding.getRoot().getResources().getDimensionPixelSize(DimenRes.xxs);
            // The same xxs size is used for both the start and the end padding of the pill list.
            StartEndPaddingItemDecoration create = StartEndPaddingItemDecoration.create(dimension, dimension);
            inlineFiltersItemBinding.filterList.setAdapter(this.adapter);
            inlineFiltersItemBinding.filterList.addItemDecoration(create);
            inlineFiltersItemBinding.setViewModel(SearchResultsAdapter.this.viewModel);
            // executePendingBindings applies the viewModel binding immediately rather than on the
            // next frame.
            inlineFiltersItemBinding.executePendingBindings();
        }

        private void onItemClicked(int position, Value value) {
            // The Value is changed in place before the view model is told, so the pill's model
            // already shows the new state when selectProperty runs.
            value.setActive(!value.isActive());
            SearchResultsAdapter.this.viewModel.selectProperty(value);
        }

        void bind(InlineFiltersItem inlineFiltersItem) {
            this.adapter.setValues(inlineFiltersItem.getValues());
            // A full refresh redraws every pill in the row after its values are replaced.
            this.adapter.notifyDataSetChanged();
            this.binding.setFilterItem(inlineFiltersItem);
            this.binding.executePendingBindings();
        }
    }

    public SearchResultsAdapter(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    protected long getItemId(InlineFiltersItem inlineFiltersItem) {
        return inlineFiltersItem.getId();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        bindItem((SearchResultViewHolder) holder, (InlineFiltersItem) item);
    }

    protected void bindItem(SearchResultViewHolder searchResultViewHolder, InlineFiltersItem inlineFiltersItem) {
        searchResultViewHolder.bind(inlineFiltersItem);
    }

    @Override
    public SearchResultViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new SearchResultViewHolder(InlineFiltersItemBinding.inflate(layoutInflater, viewGroup, false));
    }
}

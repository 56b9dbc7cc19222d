/*
 * Binds SelectableOption items into button rows of a RecyclerView list, and pairs each row with a
 * CustomerSupportViewModel that is passed in at construction. bind casts the untyped holder and
 * item and forwards through bindItem. Each holder is an inner class, so it can reach the adapter's
 * view model.
 */
package app.support.adapters;

import app.databinding.CustomerSupportButtonBinding;
import app.order.model.SelectableOption;

import com.teldevo.ui.screens.customersupport.CustomerSupportViewModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

public class SupportContactAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    /**
     * Every row shares this view model, and the adapter never replaces it after construction.
     */
    private final CustomerSupportViewModel viewModel;

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, Object obj) {
        bindItem((SupportContactViewHolder) viewHolder, (SelectableOption) obj);
    }

    public SupportContactAdapter(CustomerSupportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    protected void bindItem(SupportContactViewHolder holder, SelectableOption item) {
        holder.bind(item);
    }

    @Override
    public SupportContactViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SupportContactViewHolder(CustomerSupportButtonBinding.inflate(inflater, parent, false));
    }

    class SupportContactViewHolder extends RecyclerView.ViewHolder {
        private final CustomerSupportButtonBinding binding;

        SupportContactViewHolder(CustomerSupportButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(SelectableOption option) {
            this.binding.setPresenter(option);
            this.binding.setViewModel(SupportContactAdapter.this.viewModel);
            // Applies both variables now, so a recycled button shows the current option and view
            // model.
            this.binding.executePendingBindings();
        }
    }
}

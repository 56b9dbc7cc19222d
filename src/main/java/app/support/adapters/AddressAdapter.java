/*
 * Binds SelectableOption items into text rows of a RecyclerView list through data binding. The
 * base adapter passes untyped holders and items to bind, which casts them and forwards through
 * bindItem to the holder. Every item must therefore be a SelectableOption, and every holder must
 * be one that createViewHolder made, or the cast throws.
 */
package app.support.adapters;

import app.databinding.CustomerSupportTextItemBinding;
import app.order.model.SelectableOption;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

public class AddressAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, Object obj) {
        bindItem((AddressViewHolder) viewHolder, (SelectableOption) obj);
    }

    protected void bindItem(AddressViewHolder holder, SelectableOption item) {
        holder.bind(item);
    }

    @Override
    public AddressViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AddressViewHolder(CustomerSupportTextItemBinding.inflate(inflater, parent, false));
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final CustomerSupportTextItemBinding binding;

        AddressViewHolder(CustomerSupportTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(SelectableOption option) {
            this.binding.setModel(option);
            // Applies the new model at once, so a recycled row shows this option rather than the
            // one it held before.
            this.binding.executePendingBindings();
        }
    }
}

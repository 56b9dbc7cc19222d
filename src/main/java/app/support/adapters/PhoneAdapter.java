/*
 * Binds SelectableOption items into contact rows of a RecyclerView list and turns their text into
 * tappable links. bind casts the untyped holder and item and forwards through bindItem. The holder
 * then sets the option on its binding before it adds links to the text.
 */
package app.support.adapters;

import app.databinding.CustomerSupportContactItemBinding;
import app.order.model.SelectableOption;
import app.ui.common.TextViewUtils;

import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

public class PhoneAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, Object obj) {
        bindItem((PhoneViewHolder) viewHolder, (SelectableOption) obj);
    }

    protected void bindItem(PhoneViewHolder holder, SelectableOption item) {
        holder.bind(item);
    }

    @Override
    public PhoneViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PhoneViewHolder(CustomerSupportContactItemBinding.inflate(inflater, parent, false));
    }

    static class PhoneViewHolder extends RecyclerView.ViewHolder {
        private final CustomerSupportContactItemBinding binding;

        PhoneViewHolder(CustomerSupportContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(SelectableOption option) {
            this.binding.setPartner(option);
            // Linkify scans the text already in the view, so the pending binding is applied first.
            this.binding.executePendingBindings();
            // Fax numbers are not made clickable.
            if (!"fax".equals(option.getSubtitle())) {
                // The mask 15 combines Linkify's web, email, phone and map-address patterns.
                Linkify.addLinks(this.binding.text, 15);
                TextViewUtils.replaceUrlSpans(this.binding.text);
            }
        }
    }
}

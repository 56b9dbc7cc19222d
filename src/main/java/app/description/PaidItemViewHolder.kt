/*
 * Adapter part for rows of the paid section. It inflates CostsPaidItemBinding and writes the
 * item's text and price into the binding's two text views. bind casts the holder and the item, so
 * any other holder or item type throws ClassCastException.
 */
package app.description

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.CostsPaidItemBinding
import costs.CostItem

/**
 * Row of the paid section: the paid part's title and its amount.
 */
class PaidItemViewHolder : BaseAdapter<PaidItemViewHolder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CostsPaidItemBinding.inflate(inflater, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ViewHolder).bind(item as CostItem)
    }

    /**
     * A plain nested class, because it reads nothing from the enclosing adapter.
     */
    class ViewHolder(private val binding: CostsPaidItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CostItem) {
            binding.titleText.text = item.text
            // The price is set as the item holds it; nothing here formats it.
            binding.valueText.text = item.price
        }
    }
}

/*
 * Shows cost rows as a title and a price, and makes a row open its description in a dialog when
 * the item has one. The adapter casts each untyped item to CostItem and passes it to a holder. The
 * holder sets the texts, then the visibility of the description view, then the click behaviour.
 * The showInfo flag and the click callback are fixed at construction and apply to every row.
 */
package app.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import costs.CostItem
import app.databinding.CostsTotalPriceItemBinding
import app.dialogs.DialogWithLinks
import com.teldevo.R

class DescriptionAdapter(private val showInfo: Boolean, private val infoClickCallback: () -> Unit) : BaseAdapter<DescriptionAdapter.DescriptionViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // The casts assume this adapter only receives CostItem values and its own holders; any
        // other type throws ClassCastException.
        onBindViewHolder(holder as DescriptionAdapter.DescriptionViewHolder, item as CostItem)
    }

    fun onBindViewHolder(holder: DescriptionViewHolder, item: CostItem) {
        holder.bind(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DescriptionViewHolder {
        val binding = CostsTotalPriceItemBinding.inflate(inflater, parent, false)
        return DescriptionViewHolder(binding, infoClickCallback)
    }

    inner class DescriptionViewHolder(private val binding: CostsTotalPriceItemBinding, private val infoClickCallback: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CostItem) {
            binding.ctpiTitle.text = item.text
            binding.ctpiPrice.text = item.price
            bindVisibility(binding)
            bindDescription(binding, item)
        }

        private fun bindDescription(binding: CostsTotalPriceItemBinding, item: CostItem) {
            val description = item.description
            // Both branches set the listener and the end icon, so a recycled holder never keeps
            // the previous item's info icon or click action. A null or blank description counts as
            // none, and the callback runs before the dialog is built and shown.
            if (!description.isNullOrBlank()) {
                binding.root.setOnClickListener { view ->
                    infoClickCallback()
                    DialogWithLinks.DialogFactory.createWithoutTitle(view.context, description).show()
                }
                binding.ctpiTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_info_16dp, 0)
            } else {
                binding.root.setOnClickListener(null)
                binding.ctpiTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        private fun bindVisibility(binding: CostsTotalPriceItemBinding) {
            // The same flag applies to every row, so all description views are either shown or
            // removed from layout together.
            binding.ctpiDescription.visibility = if (showInfo) View.VISIBLE else View.GONE
        }
    }
}

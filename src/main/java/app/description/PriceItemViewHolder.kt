package app.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.CostsTextWithPriceItemBinding
import app.dialogs.DialogWithLinks
import costs.CostItem

/**
 * Cost row with a label and its price. A row with a description shows the info icon; a tap reports
 * the price info click and opens the description in a dialog.
 */
class PriceItemViewHolder(private val priceInfoClickCallback: () -> Unit) :
    BaseAdapter<PriceItemViewHolder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CostsTextWithPriceItemBinding.inflate(inflater, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ViewHolder).bind(item as CostItem)
    }

    inner class ViewHolder(private val binding: CostsTextWithPriceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CostItem) {
            binding.ctwpiLabel.text = item.text
            binding.ctwpiPrice.text = item.price
            val description = item.description
            if (description.isNullOrBlank()) {
                binding.ctwpiInfo.visibility = View.GONE
                binding.root.setOnClickListener(null)
            } else {
                binding.ctwpiInfo.visibility = View.VISIBLE
                binding.root.setOnClickListener { view ->
                    priceInfoClickCallback()
                    DialogWithLinks.DialogFactory.createWithoutTitle(view.context, description).show()
                }
            }
        }
    }
}

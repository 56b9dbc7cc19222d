package app.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.CostsTextItemBinding
import app.dialogs.DialogWithLinks
import costs.CostItem

/**
 * Cost row with a text only (headers, sub headers and plain lines). A row with a description shows
 * the info icon, and a tap opens the description in a dialog.
 */
class TextViewHolder : BaseAdapter<TextViewHolder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CostsTextItemBinding.inflate(inflater, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ViewHolder).bind(item as CostItem)
    }

    class ViewHolder(private val binding: CostsTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CostItem) {
            binding.ctiLabel.text = item.text
            val description = item.description
            if (description.isNullOrBlank()) {
                binding.ctiInfo.visibility = View.GONE
                binding.root.setOnClickListener(null)
            } else {
                binding.ctiInfo.visibility = View.VISIBLE
                binding.root.setOnClickListener { view ->
                    DialogWithLinks.DialogFactory.createWithoutTitle(view.context, description).show()
                }
            }
        }
    }
}

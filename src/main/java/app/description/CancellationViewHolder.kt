/*
 * Adapter part for cancellation cost rows. createViewHolder inflates the row binding, and bind
 * casts both the holder and the item, so it must receive only its own holders and CostItem items
 * or it throws ClassCastException. Each bind sets the title, then shows or hides the "more" button
 * depending on the item's description.
 */
package app.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.CostsCancellationItemBindingBase
import costs.CostItem

/**
 * Cancellation row: the cancellation text, and a "more" button when the row carries the full
 * cancellation details, which hands the text and the details to the callback.
 */
class CancellationViewHolder(private val cancellationMoreClickCallback: (label: String, info: String) -> Unit) :
    BaseAdapter<CancellationViewHolder.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CostsCancellationItemBindingBase.inflate(inflater, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ViewHolder).bind(item as CostItem)
    }

    /**
     * An inner class, so its click listener can reach the adapter's cancellationMoreClickCallback.
     */
    inner class ViewHolder(private val binding: CostsCancellationItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CostItem) {
            binding.titleText.text = item.text
            val description = item.description
            // A null or blank description hides the button and removes its listener, so a recycled
            // row never calls back with an earlier item's data.
            if (description.isNullOrBlank()) {
                binding.cancelButton.visibility = View.GONE
                binding.cancelButton.setOnClickListener(null)
            } else {
                binding.cancelButton.visibility = View.VISIBLE
                // Captures item.text and the non-null local description at bind time and passes
                // them to the callback.
                binding.cancelButton.setOnClickListener { cancellationMoreClickCallback(item.text, description) }
            }
        }
    }
}

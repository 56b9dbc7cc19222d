/*
 * Shows SelectableItem rows in a RecyclerView on top of BaseAdapter. createViewHolder inflates one
 * row binding per holder. bind hands each item and the single shared listener to that holder,
 * which writes the label into the row and sends taps on the reason text back to the listener.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.CancellationReasonItemBinding
import item.type.SelectableItem

class ItemAdapter(private val listener: OnItemClickListener) :
    BaseAdapter<ItemAdapter.ItemViewHolder>() {

    /**
     * Both casts throw ClassCastException if BaseAdapter passes a different holder or item type.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ItemViewHolder).bind(item as SelectableItem, listener)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding = CancellationReasonItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(private val binding: CancellationReasonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectableItem, listener: OnItemClickListener) {
            binding.setReason(item.label)
            binding.reasonText.setOnClickListener { listener.onItemClick(item) }
            binding.executePendingBindings()
        }
    }

    fun interface OnItemClickListener {

        fun onItemClick(item: SelectableItem)
    }
}

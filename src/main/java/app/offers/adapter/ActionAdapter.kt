/*
 * Shows one alternative-search entry per row and passes a tap on its button to the
 * ActionClickListener given to the constructor. createViewHolder inflates the binding. bind casts
 * the generic holder and item, then hands off to bindAction, which fills the binding and wires the
 * click. Each holder keeps its own selected flag, and bindAction copies it into the binding.
 */
package app.offers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlternativeSearchItemBinding
import app.offers.adapter.ActionAdapter.ActionViewHolder
import app.ui.selection.Selectable
import app.adapter.BaseAdapter
import app.feed.model.AlternativeSearchItem

class ActionAdapter(
    private val listener: ActionClickListener
) : BaseAdapter<ActionViewHolder>() {

    fun getItemStableId(item: AlternativeSearchItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if a different holder or item type is routed to this
        // adapter.
        bindItem(holder as ActionViewHolder, item as AlternativeSearchItem)
    }

    fun bindItem(holder: ActionViewHolder, item: AlternativeSearchItem) {
        holder.bindAction(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ActionViewHolder {
        return ActionViewHolder(binding = AlternativeSearchItemBinding.inflate(inflater, parent, false))
    }

    fun interface ActionClickListener {
        fun onAction(item: AlternativeSearchItem)
    }

    inner class ActionViewHolder(
            private val binding: AlternativeSearchItemBinding
    ) : RecyclerView.ViewHolder(binding.root), Selectable {
        /**
         * Starts false and changes only through setSelected. The binding sees the new value only
         * at the next bindAction call.
         */
        private var selected: Boolean = false

        init {
            binding.executePendingBindings()
        }

        fun isSelected(): Boolean {
            return selected
        }

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        fun bindAction(item: AlternativeSearchItem) {
            binding.selected = isSelected()
            binding.search = item
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // it now shows rather than an earlier one.
            binding.button.setOnClickListener { view -> onActionClick(this@ActionAdapter, item, view) }
            // Makes the layout apply the new variables now rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    private fun onActionClick(adapter: ActionAdapter, item: AlternativeSearchItem, view: View) {
        adapter.listener.onAction(item)
    }
}

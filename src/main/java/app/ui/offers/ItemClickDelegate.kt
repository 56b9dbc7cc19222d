/*
 * Renders a selectable service row whose container reports taps to an OnItemClickListener.
 * createViewHolder inflates the layout with the shared DetailsBinderHelper. bind casts the holder
 * and item and hands them, with the listener, to the holder. The holder sets the item, lets the
 * helper wire the info icon and details link, attaches the container click, then flushes the
 * binding.
 */
package app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.bookingitems.BookableServiceItem
import app.databinding.ServicesOptionItemBinding

class ItemClickDelegate(
    private val onItemClickListener: OnItemClickListener,
    private val binderHelper: DetailsBinderHelper
) : BaseAdapter<ItemClickDelegate.ItemClickViewHolder?>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemClickViewHolder {

        val binding = ServicesOptionItemBinding.inflate(inflater, parent, false)

        return ItemClickViewHolder(binding, binderHelper)
    }

    protected fun bindItem(holder: ItemClickViewHolder, item: BookableServiceItem) {
        holder.bind(item, onItemClickListener)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Throws ClassCastException when given a holder from another delegate or an item that is
        // not a BookableServiceItem.
        bindItem(holder as ItemClickViewHolder, item as BookableServiceItem)
    }

    interface OnItemClickListener {
        fun onClick(item: BookableServiceItem)
    }

    class ItemClickViewHolder(
        private val binding: ServicesOptionItemBinding,
        private val binderHelper: DetailsBinderHelper
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BookableServiceItem,
            onItemClickListener: OnItemClickListener
        ) {
            binding.item = item

            binderHelper.run {
                bindInfo(binding.root.context, binding.ivInfo, binding.tvLabel, item)
                bindDetailsLink(binding.root.context, binding.bDetails, item)
            }

            bindClick(item, onItemClickListener)

            binding.executePendingBindings()
        }

        private fun bindClick(
            item: BookableServiceItem,
            onItemClickListener: OnItemClickListener
        ) {
            // Replaced on each bind so a recycled row reports the item it currently shows. The
            // info icon, label and details button keep the handlers the helper set on them.
            binding.container.setOnClickListener {
                onItemClickListener.onClick(
                    item
                )
            }
        }
    }
}

/*
 * Renders a service row whose whole root view reports taps to an OnItemClickListener, unlike
 * ItemClickDelegate, which listens on an inner container. createViewHolder inflates the layout
 * with the shared DetailsBinderHelper. bind casts the holder and item and passes them, with the
 * listener, to the holder. The holder sets the option variable, lets the helper wire the info icon
 * and details link, sets the root click, then flushes the binding.
 */
package app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.bookingitems.BookableServiceItem
import app.databinding.ServicesOptionsItemBinding

class RootClickDelegate(
    private val onItemClickListener: OnItemClickListener,
    private val binderHelper: DetailsBinderHelper
) : BaseAdapter<RootClickDelegate.RootClickViewHolder?>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RootClickViewHolder {

        val binding = ServicesOptionsItemBinding.inflate(inflater, parent, false)

        return RootClickViewHolder(binding, binderHelper)
    }

    protected fun bindItem(holder: RootClickViewHolder, item: BookableServiceItem) {
        holder.bind(item, onItemClickListener)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Throws ClassCastException if the holder was not created by this delegate or the item is
        // not a BookableServiceItem.
        bindItem(holder as RootClickViewHolder, item as BookableServiceItem)
    }

    interface OnItemClickListener {
        fun onClick(item: BookableServiceItem)
    }

    class RootClickViewHolder(
        private val binding: ServicesOptionsItemBinding,
        private val binderHelper: DetailsBinderHelper
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BookableServiceItem,
            onItemClickListener: OnItemClickListener
        ) {
            binding.option = item

            binderHelper.run {
                bindInfo(binding.root.context, binding.ivInfo, binding.tvLabel, item)
                bindDetailsLink(binding.root.context, binding.bDetails, item)
            }

            bindRootClick(item, onItemClickListener)

            binding.executePendingBindings()
        }

        private fun bindRootClick(
            item: BookableServiceItem,
            onItemClickListener: OnItemClickListener
        ) {
            // Set anew on each bind, so a recycled root view reports the item it now shows rather
            // than the one it showed before.
            binding.root.setOnClickListener {
                onItemClickListener.onClick(
                    item
                )
            }
        }
    }
}

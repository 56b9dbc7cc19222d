/*
 * Builds and fills list rows for a BookableServiceItem that has no action of its own.
 * createViewHolder inflates the row and gives the holder the shared DetailsBinderHelper. bind
 * casts the holder and item and passes them through bindItem to the holder, which sets the binding
 * variable and lets the helper wire the info icon and details link.
 */
package app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.bookingitems.BookableServiceItem
import app.databinding.ServicesOptionalItemBinding

class BasicItemDelegate(
    private val binderHelper: DetailsBinderHelper
) : BaseAdapter<BasicItemDelegate.BasicItemViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BasicItemViewHolder {

        val binding = ServicesOptionalItemBinding.inflate(inflater, parent, false)

        return BasicItemViewHolder(binding, binderHelper)
    }

    class BasicItemViewHolder(
        private val binding: ServicesOptionalItemBinding,
        private val binderHelper: DetailsBinderHelper
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookableServiceItem) {

            binding.viewModel = item

            binderHelper.run {
                bindInfo(binding.root.context, binding.ivInfo, binding.tvLabel, item)
                bindDetailsLink(binding.root.context, binding.bDetails, item)
            }

            // Applies the new item now rather than on the next frame, so a recycled row never
            // shows the previous item's values.
            binding.executePendingBindings()

        }
    }

    protected fun bindItem(holder: BasicItemViewHolder, item: BookableServiceItem) {
        holder.bind(item)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw if a holder from another delegate or an item of another type arrives
        // here.
        bindItem(holder as BasicItemViewHolder, item as BookableServiceItem)
    }

}

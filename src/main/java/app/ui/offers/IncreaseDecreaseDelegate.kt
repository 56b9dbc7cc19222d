/*
 * Renders a service row with separate plus and minus buttons. createViewHolder inflates the layout
 * and gives the holder the shared DetailsBinderHelper. bind casts the holder and item and passes
 * them to the holder, together with the two listeners the delegate was built with. The holder sets
 * the item, lets the helper set up the info icon and details link, points each button at its own
 * listener, then flushes the binding.
 */
package app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.bookingitems.BookableServiceItem
import app.databinding.ServicesPlusMinusItemBinding

class IncreaseDecreaseDelegate(
    private val onValueIncreasedListener: OnValueChangeListener,
    private val onValueDecreasedListener: OnValueChangeListener,
    private val binderHelper: DetailsBinderHelper
) : BaseAdapter<IncreaseDecreaseDelegate.IncreaseDecreaseViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): IncreaseDecreaseViewHolder {

        val binding =
            ServicesPlusMinusItemBinding.inflate(inflater, parent, false)

        return IncreaseDecreaseViewHolder(binding, binderHelper)
    }

    class IncreaseDecreaseViewHolder(
        private val binding: ServicesPlusMinusItemBinding,
        private val binderHelper: DetailsBinderHelper
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BookableServiceItem,
            onValueIncreasedListener: OnValueChangeListener,
            onValueDecreasedListener: OnValueChangeListener
        ) {
            binding.item = item

            binderHelper.run {
                bindInfo(binding.root.context, binding.ivInfo, binding.tvLabel, item)
                bindDetailsLink(binding.root.context, binding.bDetails, item)
            }

            // These listeners are reset on every bind, so a recycled row reports the item it now
            // shows. Here the buttons only report the tap and never change the item themselves.
            binding.incrementButton.setOnClickListener {
                onValueIncreasedListener.onChange(
                    item
                )
            }

            binding.decrementButton.setOnClickListener {
                onValueDecreasedListener.onChange(
                    item
                )
            }

            binding.executePendingBindings()
        }
    }

    protected fun bindItem(holder: IncreaseDecreaseViewHolder, item: BookableServiceItem) {
        holder.bind(item, onValueIncreasedListener, onValueDecreasedListener)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw if another delegate's holder or an item that is not a
        // BookableServiceItem reaches this method.
        bindItem(holder as IncreaseDecreaseViewHolder, item as BookableServiceItem)
    }

    interface OnValueChangeListener {
        fun onChange(item: BookableServiceItem)
    }
}

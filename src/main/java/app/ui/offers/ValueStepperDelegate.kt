/*
 * Renders a service row with one action button that either increases or decreases the item's
 * value. createViewHolder inflates the layout with the shared DetailsBinderHelper. bind casts the
 * holder and item and passes them, with both listeners, to the holder. The holder sets the item,
 * lets the helper wire the info icon and details link, chooses one listener for the button, then
 * flushes the binding.
 */
package app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.bookingitems.BookableServiceItem
import app.databinding.ServicesAddItemBaseBinding

class ValueStepperDelegate(
    private val onValueIncreasedListener: ItemChangeListener,
    private val onValueDecreasedListener: ItemChangeListener,
    private val binderHelper: DetailsBinderHelper
) : BaseAdapter<ValueStepperDelegate.ValueStepperViewHolder?>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ValueStepperViewHolder {

        val binding = ServicesAddItemBaseBinding.inflate(inflater, parent, false)

        return ValueStepperViewHolder(binding, binderHelper)
    }

    protected fun bindItem(holder: ValueStepperViewHolder, item: BookableServiceItem) {
        holder.bind(item, onValueIncreasedListener, onValueDecreasedListener)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw if a foreign holder or an item that is not a BookableServiceItem is
        // passed in.
        bindItem(holder as ValueStepperViewHolder, item as BookableServiceItem)
    }

    interface ItemChangeListener {
        fun onChange(item: BookableServiceItem)
    }

    class ValueStepperViewHolder(
        private val binding: ServicesAddItemBaseBinding,
        private val binderHelper: DetailsBinderHelper
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BookableServiceItem,
            onValueIncreasedListener: ItemChangeListener,
            onValueDecreasedListener: ItemChangeListener
        ) {
            binding.item = item

            binderHelper.run {
                bindInfo(binding.root.context, binding.ivInfo, binding.tvLabel, item)
                bindDetailsLink(binding.root.context, binding.bDetails, item)
            }

            // The listener is picked once at bind time from the item's current state
            val listener =
                if ((item.canIncrement())) onValueIncreasedListener else onValueDecreasedListener

            // The row must be rebound after the item changes for the button to switch action.
            // While canIncrement() is true, a tap calls the increase listener; once it returns
            // false, taps keep calling the increase listener until a rebind makes them call the
            // decrease listener.
            binding.actionButton.setOnClickListener {
                listener.onChange(item)
            }

            binding.executePendingBindings()
        }
    }
}

package app.filters

import app.databinding.SingleSelectionItemBinding
import app.delegates.AdapterDelegate
import app.delegates.DiffCallback
import app.resources2.LayoutIds
import com.teldevo.shared.common.model.Value

class SingleSelectionDelegate(private val onCheckedListener: (Value) -> Unit) :
    AdapterDelegate<SortingValue, SingleSelectionItemBinding>,
    DiffCallback<SortingValue> {
    override val layoutId: Int = LayoutIds.single_selection_item

    /**
     * Full equality includes isActive, so toggling selection makes a row a different item.
     * hasSameValue compares only the wrapped value.
     */
    override fun isSameItem(oldItem: SortingValue, newItem: SortingValue): Boolean {
        return oldItem == newItem
    }

    override fun hasSameValue(oldItem: SortingValue, newItem: SortingValue): Boolean {
        return oldItem.value == newItem.value
    }

    override fun bindItem(binding: SingleSelectionItemBinding, item: SortingValue) {
        binding.text = item.value.label
        binding.isChecked = item.isActive
        // Each bind replaces the listener left by the previous item. Only a change to checked
        // triggers the callback, and unchecking is ignored.
        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onCheckedListener(item.value)
            }
        }
    }
}

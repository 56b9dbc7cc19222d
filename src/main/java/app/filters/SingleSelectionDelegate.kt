/*
 * Binds a SortingValue to a single-choice row, showing its label and checked state, and reports
 * the wrapped Value when the user selects that row.
 */
package app.filters

import app.databinding.SingleSelectionItemBinding
import app.delegates.BindingDelegate
import app.delegates.DiffCallback
import app.resources2.LayoutIds
import com.teldevo.shared.common.model.Value

class SingleSelectionDelegate(private val onCheckedListener: (Value) -> Unit) :
    BindingDelegate<SortingValue, SingleSelectionItemBinding>(),
    DiffCallback<SortingValue> {
    override val layoutId: Int = LayoutIds.single_selection_item

    /**
     * Full equality includes isActive, so toggling selection makes a row a different item.
     * areContentsTheSame compares only the wrapped value.
     */
    override fun areItemsTheSame(oldItem: SortingValue, newItem: SortingValue): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SortingValue, newItem: SortingValue): Boolean {
        return oldItem.value == newItem.value
    }

    override fun populateField(binding: SingleSelectionItemBinding, item: SortingValue) {
        binding.setText(item.value.label)
        binding.setChecked(item.isActive)
        // The listener is replaced on every bind, so a reused row reports the value it currently
        // shows. Unchecking a row reports nothing.
        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onCheckedListener(item.value)
            }
        }
    }
}

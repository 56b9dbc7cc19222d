package reasonlist

import com.teldevo.shared.common.model.orders.OrderCancellationForm
import item.type.SelectableItem

/**
 * Turns the options of the form's reason field into list rows, keeping their order: the position
 * of a row is the index of its option. The last option is the open "other" reason, for which the
 * step asks a free-text message; the ones before it are specific reasons.
 */
internal class ReasonItemBuilder(private val reasonSelection: OrderCancellationForm.ReasonSelection) {

    fun build(): List<SelectableItem> {
        val options = reasonSelection.options
        return options.mapIndexed { index, option ->
            val type = if (index == options.lastIndex) SelectableItem.ItemType.OTHER else SelectableItem.ItemType.SPECIFIC
            SelectableItem(type, index, option.label)
        }
    }
}

/*
 * Shows a list of Value items as checkbox rows and reports each check change to a
 * ValueSelectionListener. replaceItems copies a new list in and redraws every row. Each holder
 * stores its bound item in the checkbox tag during bind, and the checked-change listener reads the
 * item back from that tag, so one listener set at creation serves whichever item the recycled row
 * shows. Taps anywhere on the row, including on the checkbox itself, are routed to the row's click
 * handler, which toggles the checkbox.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterPropertyItemBinding
import app.filters.ValueSelectionListener
import com.teldevo.shared.common.model.Value

class PropertyToggleAdapter(
    private val propertyToggleListener: ValueSelectionListener,
    private val items: MutableList<Value> = mutableListOf()
) : RecyclerView.Adapter<PropertyToggleAdapter.ToggleViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * The stable id is the hash of the item's value field, so two items with equal value get the
     * same id.
     */
    override fun getItemId(position: Int): Long = getItem(position).value.hashCode().toLong()

    override fun getItemCount() = items.size

    fun getItem(position: Int): Value {
        return items[position]
    }

    override fun onBindViewHolder(holder: ToggleViewHolder, position: Int) = bindHolder(holder, position)

    private fun bindHolder(holder: ToggleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ToggleViewHolder(
        binding = FilterPropertyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Copies the entries into the adapter's own list, so later changes to the list passed in are
     * not seen until this is called again.
     */
    fun replaceItems(itemList: List<Value>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    inner class ToggleViewHolder(
        private val binding: FilterPropertyItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            setupListeners()
        }

        fun bind(item: Value) {
            // The checked-change listener finds the item through this tag, so it must be set for
            // every bind.
            binding.filterCheckBox.tag = item
            binding.filterCheckBox.isChecked = item.isActive
            binding.iconView.setIconByName(item.iconName)
            binding.titleText.text = item.label
        }

        private fun setupListeners() {
            binding.root.setOnClickListener {
                // Toggling fires the checkbox's checked-change listener, which is how a row tap
                // reaches the ValueSelectionListener.
                binding.filterCheckBox.toggle()
            }
            binding.filterCheckBox.apply {
                setOnCheckedChangeListener { checkBox, isChecked ->
                    propertyToggleListener.onValueChanged(
                        checkBox.tag as Value,
                        isChecked
                    )
                }
                // Returning the row's touch result keeps the checkbox from handling the touch
                // itself, so one tap produces one toggle through the row's click handler.
                setOnTouchListener { _, event ->
                    binding.root.onTouchEvent(event)
                }
            }
        }
    }
}

package com.teldevo.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import app.databinding.ValueStepperBinding
import app.resources.DimenRes
import com.teldevo.shared.common.model.filters.Option

/**
 * Stepper view for allowing user to select a value from a list
 */
open class ValueStepperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Interface class that allows for listening to changes in a [ValueStepperView]
     */
    interface ValueStepperListener {
        val id: String
        fun onIncremented()
        fun onDecremented()
    }

    /**
     * Interface class that allows listener to the selected value of the [ValueStepperView]
     */
    interface ValueChangeListener {
        fun onValueChanged(value: Int)
    }

    companion object
    var valueListener: ValueChangeListener? = null
    protected val binding = ValueStepperBinding.inflate(LayoutInflater.from(context), this, true)
    protected val listeners: MutableSet<ValueStepperListener> = mutableSetOf()
    /**
     * Keys are kept sorted, so stepping follows numeric key order, not the order values were
     * added.
     */
    protected val values: SparseArrayCompat<String> = SparseArrayCompat()
    /**
     * -1 means nothing is selected, as set when there are no values.
     */
    var selected = -1
        protected set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        resources.getDimensionPixelSize(DimenRes.xxs).toInt().let {
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            lp.setMargins(it, it, it, it)
            layoutParams = lp
        }
        binding.incrementButton.setOnClickListener { selectNext() }
        binding.decrementButton.setOnClickListener { selectPrevious() }
    }

    /**
     * Each Option is split into key and label; if a key repeats, the later label replaces the
     * earlier one.
     */
    private fun List<Option>.toSparseArray(): SparseArrayCompat<String> {
        val inputArray = SparseArrayCompat<String>()
        forEach { (key, value) ->
            inputArray.put(key, value)
        }
        return inputArray
    }

    private fun updateDisplay() {
        when {
            values.isEmpty -> {
                binding.hintText.text = ""
                setIncrementingEnabled(false)
                setDecrementingEnabled(false)
            }
            // The hint shows the selected key, not its label. Example: keys [1, 2, 4] with 2
            // selected give index 1, so both buttons are enabled.
            values[selected] != null -> {
                binding.hintText.text = "$selected"
                setIncrementingEnabled(values.indexOfKey(selected) + 1 < values.size())
                setDecrementingEnabled(values.indexOfKey(selected) - 1 >= 0)
            }
            else -> {
                binding.hintText.text = "${values.keyAt(0)}"
                if (values.size() > 1) {
                    setIncrementingEnabled(true)
                }
                setDecrementingEnabled(false)
            }
        }
    }

    /**
     * Register a listener
     */
    fun addListener(listener: ValueStepperListener) {
        // Listeners are matched by id, so registering a second listener with the same id replaces
        // the first.
        listeners.firstOrNull { it.id == listener.id }?.let { removeListener(it) }
        listeners.add(listener)
    }

    /**
     * Add a value and a display value
     */
    fun putValue(value: Int, label: String) {
        // Every put resets the selection to the lowest key.
        values.put(value, label)
        selectFirst()
    }

    /**
     * Add a [SparseArrayCompat] of values to the stepper
     */
    fun putAllValues(valuesWithLabels: SparseArrayCompat<String>) {
        // Merges with the existing values: matching keys get the new label and other old keys
        // stay.
        values.putAll(valuesWithLabels)
        selectFirst()
    }

    protected fun selectPrevious() {
        // indexOfKey is negative for a key that is absent, so this does nothing at the first key
        // or when the selection is not a key.
        if (values.indexOfKey(selected) - 1 >= 0) {
            selected = values.keyAt(values.indexOfKey(selected) - 1)
            // The display is updated before listeners run, so they see the new button states. Only
            // button steps notify listeners; select and selectFirst never do.
            updateDisplay()
            listeners.forEach { it.onDecremented() }
            valueListener?.onValueChanged(selected)
        }
    }

    protected fun selectNext() {
        if (values.indexOfKey(selected) + 1 < values.size()) {
            selected = values.keyAt(values.indexOfKey(selected) + 1)
            updateDisplay()
            listeners.forEach { it.onIncremented() }
            valueListener?.onValueChanged(selected)
        }
    }

    /**
     * Remove a registered listener
     */
    fun removeListener(listener: ValueStepperListener) {
        listeners.remove(listener)
    }

    /**
     * Select the first value present in the array
     */
    fun selectFirst() {
        selected = if (!values.isEmpty) values.keyAt(0) else -1
        updateDisplay()
    }

    /**
     * Select a matching data value
     */
    fun select(value: Int) {
        // An unknown value falls back to the first key rather than keeping the old selection.
        if (values.containsKey(value)) {
            selected = value
            updateDisplay()
        } else {
            selectFirst()
        }
    }

    /**
     * Set the data used to display options availble to the user
     */
    fun setData(data: ValueViewData?) {
        // A null value is ignored. select must run after putAllValues, because putAllValues resets
        // the selection to the first key.
        data?.let {
            putAllValues(data.options.toSparseArray())
            setLabel(data.label)
            select(data.value)
        }
    }

    /**
     * Enable or disable the decrementing button
     */
    fun setDecrementingEnabled(enabled: Boolean?) {
        // A null argument leaves the button state as it is.
        enabled?.let { binding.decrementButton.isEnabled = it }
    }

    /**
     * Set the description text. This drives the visibility of the text area.
     */
    fun setDescription(value: String) {
        // Nothing in this view hides the text again once it is shown.
        binding.valueText.text = value
        binding.valueText.visibility = View.VISIBLE
    }

    fun setIcon(icon: Drawable) {
        binding.iconImage.background = icon
    }

    /**
     * Enable or disable the incrementing button
     */
    fun setIncrementingEnabled(enabled: Boolean?) {
        enabled?.let { binding.incrementButton.isEnabled = it }
    }

    /**
     * Set the label text.
     */
    fun setLabel(text: CharSequence?) {
        text?.let {
            binding.titleText.text = text
            binding.executePendingBindings()
        }
    }
}

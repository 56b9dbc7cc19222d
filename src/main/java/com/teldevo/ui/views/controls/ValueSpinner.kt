/*
 * A labelled dropdown row that shows a list of Options and reports each selection as a pair of a
 * caller-supplied index and the chosen option's value. setData drives setup: it stores the index,
 * sets the label, loads the options into the adapter and then selects the matching value. The
 * spinner's item-selected callback looks up the chosen position in the copied options list and
 * passes the result to valueListener. selectedPosition is shared by that callback and selectValue.
 */
package com.teldevo.ui.views.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import app.resources2.LayoutIds
import com.teldevo.shared.common.model.filters.Option
import com.teldevo.ui.views.ValueViewData
import app.databinding.ValueSpinnerItemBinding
import app.resources.DimenRes

class ValueSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val adapter = ArrayAdapter<Option>(context, LayoutIds.view_spinner_item)

    /**
     * Caller-supplied identifier echoed back in onValueChanged; it is not a spinner position.
     */
    private var index: Int = 0

    var selectedPosition = 0

    private var options: List<Option> = emptyList()

    var valueListener: ValueChangeListener? = null

    private val binding: ValueSpinnerItemBinding = ValueSpinnerItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val padding = resources.getDimensionPixelSize(DimenRes.xxs)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, padding, 0, padding)
        layoutParams = params

        adapter.setDropDownViewResource(LayoutIds.view_spinner_list_item)

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position maps into options only because applyOptions loads the adapter and
                // this list from the same data in the same order.
                selectedPosition = position
                valueListener?.onValueChanged(
                    index,
                    options[position].value
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun applyOptions(options: List<Option>) {
        // The list is copied so the callback's lookups use the options exactly as they were
        // loaded.
        this.options = options.toList()

        adapter.clear()
        adapter.addAll(options)

        binding.spinner.adapter = adapter
    }

    private fun selectValue(value: Int) {
        // For option values [5, 10, 20], value 10 gives index 1; value 7 gives null and
        // selectedPosition keeps its previous value.
        val index = options.firstOrNull { it.value == value }?.let {
            options.indexOf(it)
        }

        index?.let {
            selectedPosition = it
        }

        if (selectedPosition == -1)
            selectedPosition = 0

        binding.spinner.setSelection(selectedPosition)
    }

    private fun setLabel(label: String?) {
        // A null label keeps whatever text is already shown.
        label?.let {
            binding.text.setText(label)
        }
    }

    interface ValueChangeListener {
        fun onValueChanged(
            index: Int,
            value: Int
        )
    }

    fun setData(data: ValueViewData?) {
        // Null data leaves the view unchanged; options must be applied before selectValue, which
        // searches them.
        data?.let {
            index = data.index
            setLabel(data.label)
            applyOptions(data.options)
            selectValue(data.value)
        }
    }

}

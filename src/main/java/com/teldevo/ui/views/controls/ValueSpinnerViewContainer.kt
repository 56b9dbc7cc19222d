/*
 * Builds one ValueSpinner per ValueViewData entry and forwards every spinner's value change, with
 * its index, to one container-level listener. Each setData call replaces all existing spinners.
 */
package com.teldevo.ui.views.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.teldevo.ui.views.ValueViewData

@StabilityInferred(parameters = 0)
class ValueSpinnerViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onSpinnerValueChangedListener: ValueSpinner.ValueChangeListener? = null

    private fun addSpinner(data: ValueViewData) {
        ValueSpinner(context).apply {
            // The spinner's own listener is assigned only after its data is set.
            setData(data)
            valueListener = object : ValueSpinner.ValueChangeListener {
                override fun onValueChanged(index: Int, value: Int) {
                    // The container listener is read at each change, so it may be assigned after
                    // setData.
                    onSpinnerValueChangedListener?.onValueChanged(index, value)
                }
            }
            this@ValueSpinnerViewContainer.addView(this)
        }
    }

    fun setData(list: List<ValueViewData>?) {
        // A null list keeps the current spinners; an empty list removes them all.
        list?.let { data ->
            removeAllViews()
            data.forEach {
                addSpinner(it)
            }
            requestLayout()
        }
    }

}

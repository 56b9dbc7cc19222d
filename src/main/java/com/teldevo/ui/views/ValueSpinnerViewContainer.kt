/*
 * Rebuilds its SpinnerView children from a list of SpinnerItem and relays every spinner's value
 * changes to one shared listener.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The view container, which hold the spinner views.
 */
class ValueSpinnerViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Read when a change happens, so a listener set or replaced after setData still receives
     * events. A null listener drops them.
     */
    var onSpinnerValueChangedListener: SpinnerView.SpinnerValueListener? = null

    /**
     * A null list leaves the current spinners untouched, while an empty list removes them all.
     */
    fun setData(spinners: List<SpinnerItem>?) {
        if (spinners != null) {
            removeAllViews()
            for (item in spinners) {
                addSpinner(item)
            }
            requestLayout()
        }
    }

    private fun addSpinner(item: SpinnerItem) {
        val context = context
        val spinnerView = SpinnerView(context)
        spinnerView.setData(item)
        spinnerView.setValueListener(object : SpinnerView.SpinnerValueListener {
            // Index and value are passed through unchanged.
            override fun onValueChanged(index: Int, value: Int) {
                if (onSpinnerValueChangedListener != null) {
                    onSpinnerValueChangedListener!!.onValueChanged(index, value)
                }
            }
        })
        addView(spinnerView)
    }
}

/*
 * A pill label whose active state lives in an ObservableBoolean bound to the layout. setActive
 * therefore updates the view through data binding instead of touching views directly.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import com.teldevo.databinding.PillBinding

class PillView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    // Handed to the binding once in init; later set calls reach the layout through the observable.
    private val active = ObservableBoolean()
    private val binding: PillBinding

    init {
        binding = PillBinding.inflate(LayoutInflater.from(context), this, true)
        bindActive()
    }

    private fun bindActive() {
        binding.setActive(active)
    }

    fun setLabel(label: String?) {
        binding.label.text = label
    }

    fun setActive(activeVal: Boolean) {
        active.set(activeVal)
    }
}

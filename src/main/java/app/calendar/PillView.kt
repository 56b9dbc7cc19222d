/*
 * A pill-shaped LinearLayout that inflates its binding into itself, passes activation to the
 * binding root and exposes the label text.
 */
package app.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.calendar.binding.PillViewBinding

class PillView(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attributeSet, defStyle) {

    private val binding = PillViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Does not call super and only sets binding.root's activated state.
     */
    override fun setActivated(activated: Boolean) {
        binding.root.isActivated = activated
    }

    var label: String?
        set(value) {
            binding.label.text = value
        }
        get() {
            // An empty label reads back as an empty string, not null.
            return binding.label.text.toString()
        }
}

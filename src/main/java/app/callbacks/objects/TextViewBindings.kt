/*
 * Applies a text style, given as a string, to a TextView's current typeface.
 */
package app.callbacks.objects

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewBindings {
    @JvmStatic
    @BindingAdapter("textStyle")
    fun setTextStyle(view: TextView, style: String) {
        // Only "bold" and "italic" match; any other string builds a NORMAL typeface with
        // Typeface.create, which drops the current style.
        when (style) {
            "bold" -> view.setTypeface(view.typeface, Typeface.BOLD)
            "italic" -> view.setTypeface(view.typeface, Typeface.ITALIC)
            else -> view.setTypeface(Typeface.create(view.typeface, Typeface.NORMAL))
        }
    }
}

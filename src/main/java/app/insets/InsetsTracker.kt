/*
 * Mirrors a root view's system bar insets into observable top and bottom values and passes each
 * new pair to an optional listener; construction installs the callback and then requests an inset
 * pass.
 */
package app.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ObservableInt

class InsetsTracker(root: View, private val listener: InsetsListener?) {

    private val topInset = ObservableInt(0)
    private val bottomInset = ObservableInt(0)

    init {
        // Track the system bar insets and forward them to the optional listener.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            topInset.set(systemBars.top)
            bottomInset.set(systemBars.bottom)
            listener?.onInsetsChanged(systemBars.top, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Asks for a new inset dispatch so current values arrive without waiting for a layout
        // change.
        root.requestApplyInsets()
    }

    fun getTopInset(): ObservableInt = topInset

    fun interface InsetsListener {
        fun onInsetsChanged(topInset: Int, bottomInset: Int)
    }

    companion object {
        @JvmStatic
        fun attach(root: View, listener: InsetsListener?): InsetsTracker =
            InsetsTracker(root, listener)
    }
}

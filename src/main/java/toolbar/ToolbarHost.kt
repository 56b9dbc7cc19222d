package toolbar

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

/**
 * A screen that sets a toolbar up as its action bar, with a home/up indicator from a drawable resource.
 */
interface ToolbarHost {
    fun apply(toolbar: Toolbar, showHome: Boolean, showUp: Boolean, showTitle: Boolean, @DrawableRes icon: Int)
}

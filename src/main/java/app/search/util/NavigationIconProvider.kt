/*
 * Gives the close icon when ResourceFlags.isWide holds for these resources, otherwise the left
 * arrow, checked on every read.
 */
package app.search.util

import android.content.res.Resources
import app.resources.DrawableRes2

class NavigationIconProvider(private val resources: Resources) {

    val iconResId: Int
        get() = if (ResourceFlags.isWide(resources)) {
            DrawableRes2.ic_close_24dp
        } else {
            DrawableRes2.ic_arrow_left_light_24dp
        }
}

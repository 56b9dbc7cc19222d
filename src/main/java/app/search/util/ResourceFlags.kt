/*
 * Reads layout flags from boolean resources, so each answer follows the resource qualifiers chosen
 * for the current configuration.
 */
package app.search.util

import android.content.res.Resources
import com.teldevo.R

object ResourceFlags {
    fun isLandscape(resources: Resources): Boolean =
        resources.getBoolean(R.bool.is_landscape)

    fun isTablet(resources: Resources): Boolean =
        resources.getBoolean(R.bool.is_tablet)

    fun isWide(resources: Resources): Boolean =
        resources.getBoolean(R.bool.is_wide)
}

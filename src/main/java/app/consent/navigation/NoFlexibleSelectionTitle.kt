/*
 * A title resolver that always returns the fixed no-flexible-selection string, whatever the
 * selection state.
 */
package app.consent.navigation

import android.content.res.Resources
import com.teldevo.R

class NoFlexibleSelectionTitle : TitleResolver {

    override fun resolve(resources: Resources): String {
        return resources.getString(R.string.app_date_picker_no_flexible_selection)
    }
}

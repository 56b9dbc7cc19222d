/*
 * Resolves the cancellation title string from resources once, when the object is constructed.
 */
package app.details2

import android.content.res.Resources
import app.resources.StringResourceIds

class CancellationTitle (
    resources: Resources
) {
    val title: String = resources.getString(StringResourceIds.app_details_cancellation_title)
}

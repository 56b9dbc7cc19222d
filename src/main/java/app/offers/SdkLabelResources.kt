/*
 * Reads the three distance label strings from Android resources on each access, so each read uses
 * the current configuration of resources.
 */
package app.offers

import android.content.res.Resources
import com.teldevo.R

class SdkLabelResources(private val resources: Resources) {
    val distanceToCenterLabel: String get() =
        resources.getString(R.string.app_offer_distance_to_center)

    val distanceToLocationLabel: String get() =
        resources.getString(R.string.app_offer_distance_to_location)

    val distanceToWaterLabel: String get() =
        resources.getString(R.string.app_offer_distance_to_water)
}

/*
 * Wraps a location's string id in a parcelable value type.
 */
package app.location2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationId(
    val value: String,
) : Parcelable {

    companion object
}

/*
 * Parcelable filter details: a list of amenity items plus the FilterDetails2 name and active flag.
 */
package app.model

import android.os.Parcelable
import app.filter3.FilterDetails2
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmenityFilterDetails(val amenities: List<AmenityItem>, override val name: String, override val isActive: Boolean) : FilterDetails2, Parcelable

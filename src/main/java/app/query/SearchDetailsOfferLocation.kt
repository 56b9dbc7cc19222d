/*
 * The location built by parseOfferLocation: id, short label, trail and coordinates.
 */
package app.query

import android.os.Parcelable
import app.data2.GeoPoint
import app.location2.LocationId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferLocation(
    val id: LocationId,
    val label: String,
    val trail: SearchDetailsOfferLocationTrail,
    val coordinates: GeoPoint
) : Parcelable

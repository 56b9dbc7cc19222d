/*
 * Pairs a list item's feed index, position, optional coordinates and label with its drawn Marker,
 * which is set later.
 */
package app.map

import com.google.android.gms.maps.model.Marker

import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.LatLon

data class MapMarker(
    val searchFeedIndex: SearchFeedIndex,
    val position: Int,
    val latLon: LatLon?,
    val label: String?,
    var marker: Marker? = null
)

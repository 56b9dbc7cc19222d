/*
 * Places a GoogleMap marker for one MapMarker and picks its bitmap from the list state in
 * MapListManager. updateMarker adds the marker with a default icon, tags it, and swaps in an
 * active icon at the selected index. It then stores the result back on the MapMarker.
 */
package app.map

import app.maplist.MapListManager
import app.ui.common.toLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.teldevo.shared.common.model.filters.LatLon

class MapMarkerUpdater2(
    private val mapListManager: MapListManager,
    private val mapMarkerGenerator: MarkerIconFactory,
    private val mapPromise: () -> GoogleMap,
) {

    /**
     * Only the target of this position is read, so the result is the marker's coordinates as a
     * LatLng, and the zoom has no effect on it.
     */
    private fun cameraFor(latLon: LatLon) = CameraPosition.fromLatLngZoom(
        latLon.toLatLng(),
        mapPromise().cameraPosition.zoom
    )

    fun updateMarker(mapMarker: MapMarker, index: Int) {
        // Markers without coordinates or a label are skipped and get no map marker.
        val latLon = mapMarker.latLon ?: return
        val label = mapMarker.label ?: return
        val target = cameraFor(latLon).target

        val markerOptions = createIcon(target, label, mapMarker.position)
        val marker = mapPromise().addMarker(markerOptions)
        // The tag is the list position (an Int), which MapController's marker click reads back.
        marker?.tag = mapMarker.position
        // The active icon is titled with the price text at that position rather than the marker's
        // label.
        if (mapMarker.position == index && marker != null) {
            marker.setIcon(createActiveIcon(mapMarker.position, mapListManager.getPriceTextAt(mapMarker.position)))
        }

        mapMarker.marker = marker
    }

    private fun createIcon(
        position: LatLng,
        markerTitle: String,
        index: Int,
    ): MarkerOptions = MarkerOptions()
        .position(LatLng(position.latitude, position.longitude))
        .zIndex(-position.latitude.toFloat())
        .icon(createDefaultIcon(index, markerTitle))

    fun createActiveIcon(index: Int, markerTitle: String) = when {
        // An empty title goes straight to the untitled alternative marker; after that, wishlist
        // status is checked before the item's type.
        markerTitle.isEmpty() -> mapMarkerGenerator.getAlternativeMarker().withTitle().renderToBitmap()
        mapListManager.isWishlistedAt(index) -> mapMarkerGenerator.getWishlistMarkerActive().withTitle(markerTitle)
            .renderToBitmap()
        mapListManager.getItemAt(index)?.type?.isCode1() == true -> mapMarkerGenerator.getAlternativeMarkerActive().withTitle(markerTitle)
            .renderToBitmap()
        else -> mapMarkerGenerator.getDefaultMarkerActive().withTitle(markerTitle).renderToBitmap()
    }

    fun createDefaultIcon(index: Int, markerTitle: String) = when {
        mapListManager.isWishlistedAt(index) -> {
            val textDescriptor = mapMarkerGenerator.getWishlistMarker().withTitle(markerTitle)
            textDescriptor.renderToBitmap()
        }
        mapListManager.getItemAt(index)?.type?.isCode1() == true -> mapMarkerGenerator.getAlternativeMarker().withTitle().renderToBitmap()
        else -> {
            val textDescriptor = mapMarkerGenerator.getDefaultMarker().withTitle(markerTitle)
            textDescriptor.renderToBitmap()
        }
    }
}

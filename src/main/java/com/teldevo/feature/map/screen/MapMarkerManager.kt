/*
 * Keeps the markers drawn on a GoogleMap in step with view-state markers by applying a
 * MarkerPinChanges diff of additions, updates and removals. New markers are added fully
 * transparent and then faded in. Replaced or removed markers have their running fade-in cancelled
 * before fading out. Markers are matched by searchFeedIndex, and the tracked list is replaced only
 * after the whole diff has been applied.
 */
package com.teldevo.feature.map.screen

import android.graphics.Bitmap
import animation.fadeIn
import animation.fadeOut
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.listing2.toLatLng
import map.marker.MarkerPin

class MapMarkerManager {
    /**
     * The markers currently on the map, reassigned at the end of each updateMarkers call.
     */
    private var markers: List<MapMarker> = emptyList()

    private fun replaceMarker(
        map: GoogleMap,
        oldMarker: MapMarker,
        marker: MapViewModel.MapViewState.Marker,
        pin: MarkerPin
    ): MapMarker {
        // The old marker fades out while its replacement is added and fades in.
        oldMarker.fadeOutAndRemove()
        return createMapMarker(map, marker, pin)
    }

    private fun createMapMarker(
        map: GoogleMap,
        marker: MapViewModel.MapViewState.Marker,
        pin: MarkerPin
    ): MapMarker {
        // addMarker may return null, which leaves both googleMarker and the animator null.
        val googleMarker = map.addGoogleMarker(marker, pin)
        return MapMarker(
            marker = marker,
            googleMarker = googleMarker,
            valueAnimator = googleMarker?.fadeIn()
        )
    }

    private fun MapMarker.fadeOutAndRemove() {
        valueAnimator?.cancel()
        googleMarker?.let {
            // Removal of the Google marker is passed to fadeOut as its callback.
            it.fadeOut { remove() }
        }
    }

    private fun GoogleMap.addGoogleMarker(
        marker: MapViewModel.MapViewState.Marker,
        pin: MarkerPin,
    ): Marker? {
        // Alpha 0 keeps the marker invisible until fadeIn reveals it, and the anchor centres the
        // pin horizontally at vertical offset anchorV.
        val markerOptions = MarkerOptions()
            .position(marker.geoLocation.toLatLng())
            .icon(pin.bitmap.toBitmapDescriptor())
            .anchor(0.5f, pin.anchorV)
            .zIndex(marker.getZIndex())
            .alpha(0f)

        return addMarker(markerOptions)?.also {
            // The view-state marker is stored as the Google marker's tag.
            it.tag = marker
        }
    }

    // The selected marker is drawn above all others.
    private fun MapViewModel.MapViewState.Marker.getZIndex(): Float {
        // Otherwise the z-index is the latitude, so a marker at 48.1 draws above one at 47.9 and
        // northern markers overlap southern ones.
        return if (this.isSelected) Float.MAX_VALUE else this.geoLocation.toLatLng().latitude.toFloat()
    }

    private fun Bitmap.toBitmapDescriptor(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(this)
    }

    fun updateMarkers(update: MarkerPinChanges, map: GoogleMap) {
        val markersDiff = markers.toMutableList()

        // Additions are appended before updates are applied, so an update can also match a marker
        // added in this same call.
        markersDiff.addAll(
            update.toAdd.map { createMapMarker(
                map = map,
                marker = it.first,
                pin = it.second
            ) }
        )
        // Each marker to update must already be tracked; with no match indexOfFirst returns -1 and
        // the assignment throws IndexOutOfBoundsException.
        update.toUpdate.forEach { (markerToUpdate, pin) ->
            val index = markersDiff.indexOfFirst { it.marker.searchFeedIndex == markerToUpdate.searchFeedIndex  }
            markersDiff[index] = replaceMarker(
                map = map,
                oldMarker = markersDiff[index],
                marker = markerToUpdate,
                pin = pin
            )
        }
        // Through the side effect in also, every entry with a matching searchFeedIndex is faded
        // out as it is dropped.
        update.toRemove.forEach { markerToRemove ->
            markersDiff.removeIf {
                (it.marker.searchFeedIndex == markerToRemove.first.searchFeedIndex)
                    .also { shouldRemove -> if (shouldRemove) it.fadeOutAndRemove() }
            }
        }

        // The working copy replaces the tracked list only after all three steps have run.
        markers = markersDiff
    }
}

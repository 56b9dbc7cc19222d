/*
 * Wraps a Google map shown by a MapView: it forwards each MapView lifecycle call, catching and
 * logging any Exception under the details error category, sets gestures and map type, and places
 * one titled location marker. A caller first passes the MapView through the create and resume
 * wrappers. Once the map is ready, it calls setupMapUi, setupMarkerCallbacks, setMapType and
 * showLocationMarker. The controller holds no fields, and the marker lives only in the map click
 * listener that showLocationMarker installs.
 */
package details.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import android.content.Context
import android.os.Bundle
import android.view.View
import app.errors2.logThrowable
import com.teldevo.R as AppResources
import app.ui.common.toLatLng
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.ui.views.MapView
import com.teldevo.ui.views.MapWrapper
import com.teldevo.ui.views.markers.MapMarkerTooltipView

/**
 * Shows a tooltip above a marker only when its title is neither null nor blank. With no text,
 * getInfoWindow returns null, and getInfoContents always returns null.
 */
private class MarkerInfoAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * A new tooltip view is built on every call, tinted with the primary color, with no shadow and
     * not clickable, and shows the marker's title as its text.
     */
    override fun getInfoWindow(marker: Marker): View? {
      val visible = !marker.title.isNullOrBlank()
      return when {
        visible -> {
          MapMarkerTooltipView(context).apply {
            setColorRes(AppResources.color.primary_normal)
            setTitle(marker.title)
            showShadow(false)
            isClickable = false
          }
        }

        else -> {
          null
        }
      }
    }

    override fun getInfoContents(marker: Marker): View? {
      return null
    }
  }

class MapController {

  /**
   * A non-blank title gives the active marker icon plus that title, so MarkerInfoAdapter draws a
   * tooltip. A null or blank title, such as "  ", gives a marker at the position with the default
   * icon and no title, so no tooltip appears.
   */
  private fun createMarkerOptions(context: Context, lon: LatLon, string: String?): MarkerOptions {
    return when (!string.isNullOrBlank()) {
      true -> {
        MarkerOptions()
          .position(lon.toLatLng())
          .icon(BitmapDescriptorFactory.fromResource(AppResources.drawable.map_marker_active))
          .title(string)
      }

      else -> {
        MarkerOptions()
          .position(lon.toLatLng())
      }
    }
  }

  private fun logError(e: Throwable) {
    e.logThrowable(AppErrorCategory.details)
  }

  /**
   * Allows scroll, zoom and rotate gestures but not tilt, and hides the map toolbar and the zoom
   * buttons.
   */
  fun setupMapUi(mapWrapper: MapWrapper) {
    with(mapWrapper.map) {
      uiSettings.isScrollGesturesEnabled = true
      uiSettings.isZoomGesturesEnabled = true
      uiSettings.isRotateGesturesEnabled = true
      uiSettings.isTiltGesturesEnabled = false
      uiSettings.isMapToolbarEnabled = false
      uiSettings.isZoomControlsEnabled = false
    }
  }

  fun shouldShowMap(): Boolean {
    return true
  }

  /**
   * Each lifecycle wrapper below catches any Exception thrown by the MapView, logs it and returns
   * normally, so a failing map call does not propagate into the fragment's lifecycle method.
   */
  fun onCreateMapView(mapView: MapView, bundle: Bundle?) {
    try {
      mapView.onCreate(bundle)
    } catch (e: Exception) {
      logError(e)
    }
  }

  fun onDestroyMapView(mapView: MapView) {
    try {
      mapView.onDestroy()
    } catch (e: Exception) {
      logError(e)
    }
  }

  fun onLowMemoryMapView(mapView: MapView) {
    try {
      mapView.onLowMemory()
    } catch (e: Exception) {
      logError(e)
    }
  }

  fun onPauseMapView(mapView: MapView) {
    try {
      mapView.onPause()
    } catch (e: Exception) {
      logError(e)
    }
  }

  fun onResumeMapView(mapView: MapView) {
    try {
      mapView.onResume()
    } catch (e: Exception) {
      logError(e)
    }
  }

  fun onSaveMapState(mapView: MapView, outState: Bundle) {
    try {
      mapView.onSaveInstanceState(outState)
    } catch (e: Exception) {
      logError(e)
    }
  }

  /**
   * Info window clicks call onMarkerInfoClick with this map, which animates the camera to the
   * marker and then sends the infobox tracking event.
   */
  fun setupMarkerCallbacks(context: Context, viewModel: MapViewModel, mapWrapper: MapWrapper) {
    with(mapWrapper.map) {
      setInfoWindowAdapter(MarkerInfoAdapter(context))
      setOnInfoWindowClickListener { marker -> onMarkerInfoClick(this, viewModel, marker) }
    }
  }

  /**
   * Each call adds a new marker and replaces the map click listener, so map clicks then reopen
   * only the newest marker's window.
   */
  fun showLocationMarker(context: Context, mapWrapper: MapWrapper, locationPosition: LatLon, markerTitle: String?) {
    with(mapWrapper.map) {
      // addMarker may return null, so the info window opens only when a marker was actually created.
      val marker = addMarker(createMarkerOptions(context, locationPosition, markerTitle))?.also {
        it.showInfoWindow()
      }

      // Clicks on the map open the same marker's info window again, if there is one.
      setOnMapClickListener { onMapClick(marker) }
      // Jumps to the location without animation, at zoom level 13.
      moveCamera(CameraUpdateFactory.newLatLngZoom(locationPosition.toLatLng(), 13.0f))
    }
  }

  /**
   * isChecked true maps to 1 and false to 4; MapDetailsFragment passes the toggle's first-selected
   * state here.
   */
  fun setMapType(mapWrapper: MapWrapper, isChecked: Boolean) {
    // 1 = normal map, 4 = hybrid map
    mapWrapper.map.setMapType(
      when (isChecked) {
        true -> 1
        else -> 4
      }
    )
  }

  private fun onMarkerInfoClick(map: GoogleMap, viewModel: MapViewModel, marker: Marker) {
    map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    viewModel.trackSelectInfobox()
  }

  private fun onMapClick(marker: Marker?) {
    marker?.showInfoWindow()
  }

  companion object
}

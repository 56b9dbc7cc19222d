package details.map

import C2.b_2
import C2.c_2
import E2.h_2
import E2.i_2
import android.content.Context
import android.os.Bundle
import android.view.View
import app.errors2.logging.logToCrashlytics
import app.resources.R as AppResources
import app.ui.common.DrawableResolver
import app.ui.common.toLatLng
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.ui.views.MapView
import com.teldevo.ui.views.MapWrapper
import com.teldevo.ui.views.markers.MapMarkerTooltipView

/**
 * Shows a tooltip above a marker only when d() is neither null nor blank. With no text, b returns
 * null, and a always returns null.
 */
private class MarkerInfoAdapter(private val context: Context) : c_2.b_2 {

    override fun b(marker: h_2): View? {
      val visible = !marker.d().isNullOrBlank()
      return when {
        visible -> {
          MapMarkerTooltipView(context).apply {
            setColorRes(AppResources.color.primary_normal)
            setTitle(marker.d())
            showPointer(true)
            showShadow(false)
            // The tooltip is only for display and does not take touches itself.
            isClickable = false
          }
        }

        else -> {
          null
        }
      }
    }

    override fun a(marker: h_2): View? {
      return null
    }
  }

class MapController {

  /**
   * With a non-blank string, the marker gets the active drawable and that string. With a null or
   * blank one, only the position is set.
   */
  private fun createMarkerOptions(context: Context, lon: LatLon, string: String?): i_2 {
    return when (!string.isNullOrBlank()) {
      true -> {
        i_2()
          .W(lon.toLatLng())
          .S(DrawableResolver.resolveDrawable(context, AppResources.drawable.map_marker_active))
          .X(string)
      }

      else -> {
        i_2()
          .W(lon.toLatLng())
      }
    }
  }

  /**
   * Every failure in a map lifecycle call is logged under the details2 category.
   */
  private fun logError(e1: Throwable) {
    e1.logToCrashlytics(AppErrorCategory.details)
  }

  fun setupMapUi(mapWrapper: MapWrapper) {
    with(mapWrapper.map) {
      h().f(true)
      h().j(true)
      h().e(true)
      h().h(false)
      h().c(false)
      h().i(false)
    }
  }

  fun shouldShowMap(): Boolean {
    return true
  }

  /**
   * Each lifecycle wrapper below logs any Exception instead of rethrowing it, so a failing map
   * call does not crash the fragment.
   */
  fun onCreateMapView(mapView: MapView, bundle: Bundle?) {
    try {
      mapView.b(bundle)
    } catch (e1: Exception) {
      logError(e1)
    }
  }

  fun onDestroyMapView(mapView: MapView) {
    try {
      mapView.c()
    } catch (e1: Exception) {
      logError(e1)
    }
  }

  fun onLowMemoryMapView(mapView: MapView) {
    try {
      mapView.d()
    } catch (e1: Exception) {
      logError(e1)
    }
  }

  fun onPauseMapView(mapView: MapView) {
    try {
      mapView.e()
    } catch (e1: Exception) {
      logError(e1)
    }
  }

  fun onResumeMapView(mapView: MapView) {
    try {
      mapView.f()
    } catch (e1: Exception) {
      logError(e1)
    }
  }

  fun onSaveMapState(mapView: MapView, outState: Bundle) {
    try {
      mapView.g(outState)
    } catch (e1: Exception) {
      logError(e1)
    }
  }

  fun setupMarkerCallbacks(context: Context, viewModel: MapViewModel, mapWrapper: MapWrapper) {
    with(mapWrapper.map) {
      m(MarkerInfoAdapter(context))
      // The map itself (the receiver of with) is passed along so the click handler can act on it.
      B { marker -> onMarkerInfoClick(this, viewModel, marker) }
    }
  }

  fun showLocationMarker(context: Context, mapWrapper: MapWrapper, locationPosition: LatLon, markerTitle: String?) {
    with(mapWrapper.map) {
      // a may return null, so j() runs only when a marker was actually created.
      val marker = a(createMarkerOptions(context, locationPosition, markerTitle))?.also {
        it.j()
      }

      // Clicks on the map call j() again on the same marker, if there is one.
      E { onMapClick(marker) }
      i(b_2.d(locationPosition.toLatLng(), 13.0f))
    }
  }

  fun setMapType(mapWrapper: MapWrapper, isChecked: Boolean) {
    // 1 = normal map, 4 = hybrid map
    mapWrapper.map.q(
      when (isChecked) {
        // A checked toggle gives the normal map. MapTypeEmitter tracks the same mapping as
        // "normal".
        true -> 1
        else -> 4
      }
    )
  }

  private fun onMarkerInfoClick(map: c_2, viewModel: MapViewModel, marker: h_2) {
    map.b(b_2.b(marker.b()))
    viewModel.trackSelectInfobox()
  }

  private fun onMapClick(marker: h_2?) {
    marker?.j()
  }

  companion object
}

/*
 * Shows one location on a map that arrives asynchronously through requestMap. showLocation stores
 * the location and title. Once googleMap is set, it builds marker options from them and keeps the
 * result in selectedMarker. If showLocation runs before the map is ready, setupMap replays the
 * stored pair. Non-compact controllers load an active marker icon in setupMap and use it for those
 * options, and map clicks dismiss whichever Dismissible is set at that moment.
 */
package app.map

import android.content.Context
import android.view.View
import com.teldevo.R
import app.ui.common.MarkerIcons
import app.ui.common.toLatLng
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.ui.views.Dismissible
import com.teldevo.ui.views.MapView
import com.teldevo.ui.views.markers.MapMarkerTooltipView

class MapMarkerController(
    private val mapView: MapView,
    private var zoomLevel: Float
) {

    private var isCompact: Boolean = false
    /**
     * Null until onMapReady, so clearMarker and the map work in showLocation do nothing before
     * then.
     */
    private var googleMap: C2.c_2? = null
    private var activeIcon: E2.b_2? = null
    private var clickListener: Dismissible? = null
    private var selectedMarker: E2.h_2? = null
    /**
     * Kept with title so that a showLocation call made before the map arrives is applied in
     * setupMap.
     */
    private var location: LatLon? = null
    private var title: String? = null

    constructor(
        mapView: MapView,
        zoomLevel: Float,
        isCompact: Boolean
    ) : this(mapView, zoomLevel) {
        // Runs after the primary constructor, so isCompact stays false unless this constructor is
        // used.
        this.isCompact = isCompact
    }

    private fun onMapReady(initializedMap: C2.c_2) {
        setupMap(initializedMap)
    }

    private fun setupMap(map: C2.c_2) = with(mapView) {
        C2.f_2.a(context.applicationContext)
        googleMap = map
        // The label makes this read the controller's flag rather than any member of the with
        // receiver.
        if (!this@MapMarkerController.isCompact) {
            activeIcon = MarkerIcons.loadMarkerIcon(context, R.drawable.map_marker_active)
        }
        map.m(MarkerInfoWindowAdapter(context))
        map.E {
            // clickListener is read at click time, so a later setMapClickListener call takes
            // effect.
            clickListener?.dismiss()
            selectedMarker?.j()
        }
        map.h().c(false)
        location?.let { showLocation(it, title) }
    }

    fun clearMarker() {
        googleMap?.run {
            e()
            q(0)
        }
    }

    fun requestMap() {
        mapView.clearOnMapReady(null)
        mapView.getMapAsync(::onMapReady)
    }

    fun setMapClickListener(clickListener: Dismissible?) {
        this.clickListener = clickListener
    }

    fun showLocation(geoLocation: LatLon, title: String?) {
        location = geoLocation
        this.title = title

        googleMap?.run {
            val options = E2.i_2()
                .W(geoLocation.toLatLng())
                .X(title)
            activeIcon?.let {
                options.S(it)
            }
            selectedMarker = a(options)
            selectedMarker!!.j()
            q(1)
            i(C2.b_2.d(geoLocation.toLatLng(), zoomLevel))
        }
    }

    // Shows the marker title in a tooltip view; markers without a title get none
    private class MarkerInfoWindowAdapter(private val context: Context) :
        C2.c_2.b_2 {

        override fun a(marker: E2.h_2): View? {
            return null
        }

        override fun b(marker: E2.h_2): View? {
            if (marker.d().isNullOrBlank()) return null
            val tooltipView = MapMarkerTooltipView(context).apply {
                colorRes = R.color.primary_normal
                title = marker.d()
                isLightTheme = true
                isIconVisible = false
                isClickable = false
            }
            return tooltipView
        }
    }

}

package com.teldevo.ui.views

import maps.MapController
import maps.MapReadyListener

internal class MapReadyAdapter(private val mapReadyCallback: ResultCallback) : MapReadyListener {
    override fun onMapReady(googleMap: MapController) {
        // Each ready map is wrapped in a new MapWrapper before being passed on.
        mapReadyCallback.onResult(MapWrapper(googleMap))
    }
}

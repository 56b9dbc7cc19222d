/*
 * Receives the ready GoogleMap, wraps it in a MapWrapper and passes it to the given
 * ResultCallback.
 */
package com.teldevo.ui.views

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class MapReadyAdapter(private val mapReadyCallback: ResultCallback) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        mapReadyCallback.onResult(MapWrapper(googleMap))
    }
}

/*
 * Extends the Google Maps view so that, once the map is ready, a night style loaded from a raw
 * resource is applied when the configuration is in night mode; otherwise the default style stays.
 * setOnMapReady wraps the caller's callback in MapReadyAdapter before requesting the map.
 */
package com.teldevo.ui.views

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import android.content.Context
import android.util.AttributeSet
import app.resources.RawRes
import app.theme.isNightMode

class MapView(
    context: Context,
    attributeSet: AttributeSet?
) : com.google.android.gms.maps.MapView(context, attributeSet) {

    init {
        getMapAsync { applyMapStyle(it) }
    }

    private fun applyMapStyle(map: GoogleMap) {
        val configuration = resources.configuration
        if (configuration.isNightMode()) {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    RawRes.googlemap_style_night
                )
            )
        }
    }

    fun setOnMapReady(onMapReadyCallback: ResultCallback) {
        super.getMapAsync(MapReadyAdapter(onMapReadyCallback))
    }
}

package com.teldevo.ui.views

import C2.c_2
import C2.e
import E2.g_2
import android.content.Context
import android.util.AttributeSet
import app.resources.RawRes
import theme.isNightMode

class MapView(
    context: Context,
    attributeSet: AttributeSet?
) : e(context, attributeSet) {

    init {
        a { applyMapStyle(it) }
    }

    private fun applyMapStyle(map: c_2) {
        val configuration = resources.configuration
        // The night style is applied only in night mode. Otherwise the map keeps its default
        // style.
        if (configuration.isNightMode()) {
            map.p(
                g_2.f(
                    context,
                    RawRes.googlemap_style_night
                )
            )
        }
    }

    fun setOnMapReady(onMapReadyCallback: ResultCallback) {
        super.a(MapReadyAdapter(onMapReadyCallback))
    }
}

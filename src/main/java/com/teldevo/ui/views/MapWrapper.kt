package com.teldevo.ui.views

import maps.MapController

data class MapWrapper(val map: MapController) {
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Forwards the padding to the wrapped controller unchanged.
        map.setPadding(left, top, right, bottom)
    }
}

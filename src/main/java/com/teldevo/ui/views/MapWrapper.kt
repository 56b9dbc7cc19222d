/*
 * Holds a GoogleMap and passes padding changes straight through to it.
 */
package com.teldevo.ui.views

import com.google.android.gms.maps.GoogleMap

data class MapWrapper(val map: GoogleMap) {
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map.setPadding(left, top, right, bottom)
    }
}

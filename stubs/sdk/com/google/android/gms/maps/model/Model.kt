// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), which needs Play services (absent
// under Robolectric): the model classes the app calls. Only the members the app calls.
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class LatLng(val latitude: Double, val longitude: Double)

/** South-west and north-east corners; the east edge may lie west of the west edge when it crosses 180°. */
data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    init {
        require(southwest.latitude <= northeast.latitude) { "southern latitude exceeds northern latitude" }
    }

    val center: LatLng
        get() {
            val east = northeast.longitude + if (crossesDateLine) 360 else 0
            val lng = (southwest.longitude + east) / 2
            return LatLng((southwest.latitude + northeast.latitude) / 2, if (lng > 180) lng - 360 else lng)
        }

    private val crossesDateLine get() = southwest.longitude > northeast.longitude

    fun contains(point: LatLng): Boolean {
        val lng = point.longitude
        val inLng = if (crossesDateLine) lng >= southwest.longitude || lng <= northeast.longitude
        else lng in southwest.longitude..northeast.longitude
        return inLng && point.latitude in southwest.latitude..northeast.latitude
    }

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
            )
        }
    }
}

data class CameraPosition(val target: LatLng, val zoom: Float) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)
    }
}

/** The map has no tilt or bearing, so the far corners are the bounds' north-west and north-east corners. */
class VisibleRegion(val latLngBounds: LatLngBounds) {
    val farLeft = LatLng(latLngBounds.northeast.latitude, latLngBounds.southwest.longitude)
    val farRight = latLngBounds.northeast
}

class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, 0)
    fun fromResource(resourceId: Int) = BitmapDescriptor(null, resourceId)
}

/** The style JSON; the stand-in draws no tiles, so no style shows. */
class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set
    var zIndex = 0f; private set
    var alpha = 1f; private set
    var title: String? = null; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun zIndex(z: Float) = apply { zIndex = z }
    fun alpha(a: Float) = apply { alpha = a }
    fun title(text: String?) = apply { title = text }
}

/**
 * A marker on a map's list; [remove] takes it off. Its alpha, icon and z-index are snapshot state, so a drawn map redraws
 * it.
 */
class Marker internal constructor(options: MarkerOptions, private val markers: MutableList<Marker>) {
    val position: LatLng = options.position ?: error("MarkerOptions has no position")
    val title: String? = options.title
    private var iconState by mutableStateOf(options.icon)
    val icon: BitmapDescriptor? get() = iconState
    val anchorU = options.anchorU
    val anchorV = options.anchorV
    var zIndex by mutableFloatStateOf(options.zIndex)
    var alpha by mutableFloatStateOf(options.alpha)
    var tag: Any? = null
    var isInfoWindowShown = false; private set

    fun setIcon(descriptor: BitmapDescriptor?) { iconState = descriptor }

    fun showInfoWindow() { isInfoWindowShown = true }

    fun remove() { markers.remove(this) }
}

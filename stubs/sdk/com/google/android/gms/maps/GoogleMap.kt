// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), which needs Play services (absent
// under Robolectric): the map, its view and camera updates. It renders no tiles: a map is a plain background. It keeps
// the camera (target and zoom, on the Web Mercator projection of the map's size and padding), the markers in a list
// and the listeners, and a tap on the map goes to the nearest marker's click listener, else to the map click listener.
// A camera move tells the camera listeners it started (as a developer move) and that the camera is idle.
// Only the members the app calls.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateListOf
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** What a camera update does, given the map it moves. */
class CameraUpdate internal constructor(internal val apply: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate { CameraPosition(latLng, it.cameraPosition.zoom) }

    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    /** The bounds fitted into the map's size less its padding and [padding] px on each side. */
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { it.fit(bounds, padding) }

    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate { cameraPosition }
}

class GoogleMapOptions {
    var backgroundColor: Int? = null; private set

    fun backgroundColor(color: Int?) = apply { backgroundColor = color }
}

class UiSettings {
    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isMapToolbarEnabled = true
    var isZoomControlsEnabled = false
    var isCompassEnabled = true
}

class Projection internal constructor(val visibleRegion: VisibleRegion)

class GoogleMap internal constructor() {
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }
    fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: Marker) }
    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    /** Snapshot state, so a drawn map redraws when markers come and go. */
    val markers = mutableStateListOf<Marker>()
    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM); private set
    var mapType = 1; private set
    var mapStyle: MapStyleOptions? = null; private set
    var infoWindowAdapter: InfoWindowAdapter? = null; private set
    var onInfoWindowClickListener: OnInfoWindowClickListener? = null; private set
    var isBuildingsEnabled = true
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var onMapClickListener: OnMapClickListener? = null
    private var onCameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var padding = IntArray(4)
    private var width = 0
    private var height = 0
    private var tileSize = 256f

    fun addMarker(options: MarkerOptions): Marker? = Marker(options, markers).also { markers += it }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { onMarkerClickListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { onMapClickListener = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { onCameraMoveStartedListener = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { onCameraIdleListener = listener }
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) { onInfoWindowClickListener = listener }
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) { infoWindowAdapter = adapter }
    fun setMapStyle(style: MapStyleOptions?): Boolean { mapStyle = style; return true }
    fun setMapType(type: Int) { mapType = type }
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { padding = intArrayOf(left, top, right, bottom) }

    /** Takes all markers off the map. */
    fun clear() { markers.clear() }

    /** The camera jumps to the update's position; the listeners hear a developer move start, then the camera idle. */
    fun moveCamera(update: CameraUpdate) {
        val position = update.apply(this)
        onCameraMoveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        cameraPosition = position
        onCameraIdleListener?.onCameraIdle()
    }
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    /** Null until the map has a size. */
    val projection: Projection?
        get() {
            if (width == 0 || height == 0) return null
            val sw = toLatLng(0f, height.toFloat())
            val ne = toLatLng(width.toFloat(), 0f)
            return Projection(VisibleRegion(LatLngBounds(sw, ne)))
        }

    /** The size the view or composable showing the map lays it out at, in px, and its density. */
    fun setSize(widthPx: Int, heightPx: Int, density: Float) {
        width = widthPx; height = heightPx; tileSize = 256f * density
    }

    /** A tap at (x, y) px: the click listener of the marker drawn there, else the map click listener. */
    fun tap(x: Float, y: Float) {
        val hit = markers.filter { m -> toPx(m.position).let { hypot(it.first - x, it.second - y) < tileSize / 8 } }
            .maxByOrNull { it.zIndex }
        if (hit != null && onMarkerClickListener?.onMarkerClick(hit) == true) return
        if (hit != null) hit.showInfoWindow() else onMapClickListener?.onMapClick(toLatLng(x, y))
    }

    private val scale get() = tileSize * 2.0.pow(cameraPosition.zoom.toDouble()).toFloat()
    private val centerX get() = (padding[0] + width - padding[2]) / 2f
    private val centerY get() = (padding[1] + height - padding[3]) / 2f

    /** Where [latLng] shows on the map, in px. */
    fun toPx(latLng: LatLng): Pair<Float, Float> {
        val target = cameraPosition.target
        return Pair(
            centerX + ((mercX(latLng.longitude) - mercX(target.longitude)) * scale).toFloat(),
            centerY + ((mercY(latLng.latitude) - mercY(target.latitude)) * scale).toFloat(),
        )
    }

    private fun toLatLng(x: Float, y: Float): LatLng {
        val target = cameraPosition.target
        val mx = mercX(target.longitude) + (x - centerX) / scale
        val my = mercY(target.latitude) + (y - centerY) / scale
        return LatLng(lat(my), ((mx * 360 - 180 + 540) % 360) - 180)
    }

    internal fun fit(bounds: LatLngBounds, pad: Int): CameraPosition {
        check(width > 0 && height > 0) { "Map size can't be 0" }
        val west = mercX(bounds.southwest.longitude)
        val east = mercX(bounds.northeast.longitude).let { if (it < west) it + 1 else it }
        val north = mercY(bounds.northeast.latitude)
        val south = mercY(bounds.southwest.latitude)
        val w = width - padding[0] - padding[2] - 2 * pad
        val h = height - padding[1] - padding[3] - 2 * pad
        val zoom = min(ln(w / ((east - west) * tileSize)), ln(h / ((south - north) * tileSize))) / ln(2.0)
        val center = LatLng(lat((north + south) / 2), ((west + east) / 2 * 360 - 180 + 540) % 360 - 180)
        return CameraPosition(center, zoom.coerceIn(MIN_ZOOM.toDouble(), MAX_ZOOM.toDouble()).toFloat())
    }

    private companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f

        fun mercX(lng: Double) = (lng + 180) / 360
        fun mercY(lat: Double) = 0.5 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / (2 * PI)
        fun lat(y: Double) = Math.toDegrees(2 * atan(exp((0.5 - y) * 2 * PI)) - PI / 2)
    }
}

/**
 * The map view: a plain background with the map's markers drawn on it (lowest z-index first) when the view draws;
 * [getMapAsync] hands over its map on the main thread.
 */
open class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val map = GoogleMap()
    private val markerPaint = Paint()

    init {
        setBackgroundColor(Color.rgb(229, 227, 223))
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        map.markers.sortedBy { it.zIndex }.forEach { m ->
            val icon = m.icon?.let { it.bitmap ?: BitmapFactory.decodeResource(resources, it.resourceId) } ?: return@forEach
            val (x, y) = map.toPx(m.position)
            markerPaint.alpha = (m.alpha * 255).toInt()
            canvas.drawBitmap(icon, x - icon.width * m.anchorU, y - icon.height * m.anchorV, markerPaint)
        }
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        map.setSize(w, h, resources.displayMetrics.density)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) map.tap(event.x, event.y)
        return true
    }
}

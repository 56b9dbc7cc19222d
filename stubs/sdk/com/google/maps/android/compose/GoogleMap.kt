// Stand-in for Maps Compose (com.google.maps.android:maps-compose) over the stand-in Google Maps SDK, which needs Play
// services (absent under Robolectric): the GoogleMap composable draws a plain background in the options' colour and the
// markers' icons where they lie, lays its map out at its size and padding, composes its content (MapEffect hands that
// map over) and takes taps; the camera state moves the map's camera. Gestures and controls (MapUiSettings) don't exist
// here. Only the members the app calls.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.CoroutineScope

@RequiresOptIn
annotation class MapsComposeExperimentalApi

enum class CameraMoveStartedReason { NO_MOVEMENT_YET, GESTURE, DEVELOPER_ANIMATION }

data class MapProperties(val mapStyleOptions: MapStyleOptions? = null)

data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
)

/** The camera of a [GoogleMap]; a move made before the map has a size waits for it. */
class CameraPositionState {
    var position by mutableStateOf(CameraPosition(LatLng(0.0, 0.0), 2f)); private set
    var cameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET); private set

    /** Moves are instant and there are no gestures, so the camera is never seen moving. */
    val isMoving: Boolean get() = false

    private var map: GoogleMap? = null
    private var pending: CameraUpdate? = null

    /** Null until the map is laid out. */
    val projection: Projection? get() = map?.projection

    fun move(update: CameraUpdate) {
        val map = map?.takeIf { it.projection != null } ?: run { pending = update; return }
        map.moveCamera(update)
        position = map.cameraPosition
        cameraMoveStartedReason = CameraMoveStartedReason.DEVELOPER_ANIMATION
    }

    suspend fun animate(update: CameraUpdate) = move(update)

    internal fun attach(map: GoogleMap?) {
        this.map = map
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(position.target, position.zoom))
        pending?.let { pending = null; move(it) }
    }
}

@Composable
fun rememberCameraPositionState(): CameraPositionState = remember { CameraPositionState() }

private val LocalMap = staticCompositionLocalOf<GoogleMap?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    googleMapOptionsFactory: () -> GoogleMapOptions = { GoogleMapOptions() },
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit = {},
) {
    val map = remember { GoogleMap() }
    val color = remember { googleMapOptionsFactory().backgroundColor } ?: 0xFFE5E3DF.toInt()
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    SideEffect {
        with(density) {
            map.setPadding(
                contentPadding.calculateStartPadding(direction).roundToPx(), contentPadding.calculateTopPadding().roundToPx(),
                contentPadding.calculateEndPadding(direction).roundToPx(), contentPadding.calculateBottomPadding().roundToPx(),
            )
        }
        map.setMapStyle(properties.mapStyleOptions)
        map.setOnMapClickListener(onMapClick?.let { GoogleMap.OnMapClickListener(it) })
    }
    DisposableEffect(cameraPositionState) { onDispose { cameraPositionState.attach(null) } }
    Box(
        modifier
            .fillMaxSize()
            .background(Color(color))
            .drawBehind {
                cameraPositionState.position // redraws when the camera moves
                map.markers.sortedBy { it.zIndex }.forEach { m ->
                    val icon = m.icon?.bitmap ?: return@forEach
                    val (x, y) = map.toPx(m.position)
                    drawImage(icon.asImageBitmap(), Offset(x - icon.width * m.anchorU, y - icon.height * m.anchorV), alpha = m.alpha)
                }
            }
            .onSizeChanged {
                map.setSize(it.width, it.height, density.density)
                cameraPositionState.attach(map)
            }
            .pointerInput(map) { detectTapGestures { map.tap(it.x, it.y) } },
    ) {
        CompositionLocalProvider(LocalMap provides map, content = content)
    }
}

/** Runs [block] with the map of the enclosing [GoogleMap] once it is composed. */
@MapsComposeExperimentalApi
@Composable
fun MapEffect(block: suspend CoroutineScope.(GoogleMap) -> Unit) {
    val map = LocalMap.current ?: return
    LaunchedEffect(map) { block(map) }
}

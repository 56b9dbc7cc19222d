/*
 * Shows list items as markers on a Google map and keeps the map, the list selection and the camera
 * in step. attach wires the camera, marker-click and price-update listeners and starts the
 * collectors, and reloadMap rebuilds clusters, bounds and markers from the list manager. Marker
 * lookups, icons and z-order work on the shared markerHolders, clusterItems, selectedIndex and
 * bounds state. attach must run before reloadMap, because it sets needsInitialFit, which
 * startSelectionSync relies on to place the first camera. Every launched coroutine is tracked in
 * jobs and cancelled when attach runs again.
 */
package app.map

import android.graphics.RectF
import app.context.catchUnlessCancelled
import app.errors2.HtgErrorUtils
import app.maplist.MapListManager
import app.ui.common.toGeoBounds
import app.ui.common.toLatLng
import app.ui.common.toLatLngBounds
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.GeoBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import maps.MapEventListener
import kotlin.math.roundToInt

class MapController(
    private val mapPromise: () -> GoogleMap,
    private val mapListManager: MapListManager,
    private val eventListener: MapEventListener,
    private val coroutineScope: CoroutineScope,
    private val moveCameraController: CameraUpdateController,
    private val mapViewController: MapControlsAnimator,
    private var pendingSelectedId: Long,
    private val markerDrawingInteractor: MapMarkerUpdater2,
    private val mapMarkerController: MapMarkersLoader,
    private val overlapThreshold: Int = 0,
    currentBounds: GeoBounds? = null,
    selectedIndex: Int = 0
) {

    /**
     * With no replay, an index emitted while nothing is collecting is not delivered to collectors
     * that subscribe later.
     */
    private val selectedIndexFlow = MutableSharedFlow<Int>()
    val selectedIndexState = selectedIndexFlow.asSharedFlow()

    var selectedIndex = selectedIndex
        private set
    var currentBounds = currentBounds
        private set
    /**
     * Reference area for the overlap check in onCameraIdle. reloadMap resets it to null, and
     * updateBoundsFromMarkers fills it only while it is null, so it keeps the first bounds
     * computed after a reload.
     */
    private var fitBounds = currentBounds
    /**
     * Set only when a gesture starts a camera move, so onCameraIdle ignores idles that follow
     * programmatic moves.
     */
    private var lastZoom: Float? = null
    private var markerHolders: Map<SearchFeedIndex, MapMarker> = LinkedHashMap()
    private var clusterItems: Map<SearchFeedIndex, MapMarker> = emptyMap()
    private val jobs = mutableListOf<Job>()

    /**
     * The first successful camera change jumps with moveCamera, and later ones animate.
     */
    private var isCameraInitialized = false
    private var pendingJob: Job? = null
    private var needsInitialFit = false

    companion object {
        private const val DEFAULT_PADDING = 8
    }

    /**
     * Bounds are built only if some cluster item has a location, because
     * LatLngBounds.Builder.build throws when nothing was included.
     */
    private fun updateBoundsFromMarkers() {
        val builder = LatLngBounds.Builder()
        if (clusterItems.values.find { it.latLon != null } != null) {
            clusterItems.values.forEach { item ->
                item.latLon?.let { latLon ->
                    builder.include(latLon.toLatLng())
                }
            }
            val bounds = builder.build().toGeoBounds()
            currentBounds = bounds
            if (fitBounds == null) {
                fitBounds = bounds
            }
        }
    }

    /**
     * Errors are logged and swallowed. isCameraInitialized turns true only after a move returns
     * normally, so a failed first move is retried as a jump.
     */
    private fun moveCamera(update: CameraUpdate) {
        try {
            if (isCameraInitialized) {
                mapPromise().animateCamera(update)
            } else {
                mapPromise().moveCamera(update)
                isCameraInitialized = true
            }
        } catch (e: Exception) {
            HtgErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.map)
        }
    }

    private fun applyInitialCamera() {
        if (needsInitialFit) {
            // The let block returns Unit, so this branch is taken whenever bounds exist and the
            // item count is not exactly one. A single item falls through to centering at zoom 15,
            // because its bounds have no extent.
            if (clusterItems.size != 1 && currentBounds?.let { bounds ->
                    val bounds = bounds.toLatLngBounds()
                    val update = CameraUpdateFactory.newLatLngBounds(bounds, DEFAULT_PADDING)
                    moveCamera(update)
                    // Stays true if the move threw, so the next startSelectionSync tries again.
                    needsInitialFit = !isCameraInitialized
                } != null) {
                return
            }

            val center = currentBounds?.center
            if (center != null) {
                val update =
                    CameraUpdateFactory.newLatLngZoom(center.toLatLng(), 15.0f)
                moveCamera(update)
                needsInitialFit = !isCameraInitialized
            }
        }
    }

    /**
     * The selection is stored before restyling. Both markers are restyled only for a code1/code15
     * item, a missing item or an index of 0 or below, and only when its location has nonzero
     * latitude and longitude; otherwise only the previous marker is reset.
     */
    private fun updateSelectedMarker(index: Int) {
        val prevIndex = selectedIndex
        setSelectedIndex(index)
        val item = mapListManager.getItemAt(index)
        if (index <= 0 || item == null || item.type.isCode1OrCode15()) {
            val camera = cameraPositionFor(index)
            val position = camera?.target
            if (position != null && position.latitude != 0.0 && position.longitude != 0.0) {
                findMarker(prevIndex)?.let {
                    it.setIcon(
                        markerDrawingInteractor.createDefaultIcon(
                            prevIndex,
                            mapListManager.getPriceTextAt(prevIndex)
                        )
                    )
                    // Unselected markers get -latitude as zIndex, so southern markers draw over
                    // northern ones: latitude -5 gives 5, which is above latitude 10 at -10.
                    it.zIndex = -it.position.latitude.toFloat()
                }

                // The selected marker is drawn above all others
                findMarker(index)?.let {
                    it.setIcon(
                        markerDrawingInteractor.createActiveIcon(
                            index,
                            mapListManager.getPriceTextAt(index)
                        )
                    )
                    it.zIndex = Int.MAX_VALUE.toFloat()
                }
            }
        } else {
            findMarker(prevIndex)?.let {
                it.setIcon(
                    markerDrawingInteractor.createDefaultIcon(
                        prevIndex,
                        mapListManager.getPriceTextAt(prevIndex)
                    )
                )
                it.zIndex = -it.position.latitude.toFloat()
            }
        }

    }

    private fun onPositionSettled() {
    }

    private fun onMapStateChanged() {
    }

    private fun refreshMarkers() {
        // Only the latest load may write markerHolders, so any load still running is cancelled
        // first.
        pendingJob?.cancel()
        pendingJob = trackJob(
            coroutineScope.launch {
                markerHolders = mapMarkerController.loadMarkers(
                    selectedIndex, markerHolders, clusterItems
            )
            }
        )
    }

    private fun refreshClusters() {
        clusterItems = mapMarkerController.buildMarkerMap()
    }

    /**
     * The active icon is used when index is the current selection, so a price update does not
     * unhighlight the selected marker.
     */
    private fun setMarkerPrice(index: Int, price: String) {
        val selected = selectedIndex == index
        findMarker(index)?.let { marker ->
            try {
                marker.setIcon(
                    if (selected) markerDrawingInteractor.createActiveIcon(index, price)
                    else markerDrawingInteractor.createDefaultIcon(index, price))
            } catch (e: IllegalArgumentException) {
                // When setIcon throws, the holder keeps its entry but loses its marker, so
                // findMarker returns null for that index afterwards.
                markerHolders = markerHolders.map { (position, holder) ->
                    if (holder.marker == marker) {
                        position to holder.copy(marker = null)
                    } else {
                        position to holder
                    }
                }.toMap()
            }
        }
    }

    /**
     * Returns the job so that callers such as refreshMarkers can also keep their own handle to it.
     */
    private fun <T : Job> trackJob(job: T): T {
        jobs.add(job)
        return job
    }

    private fun cancelJobs() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    private fun rectArea(rect: RectF) = rect.width() * rect.height()

    /**
     * Keeps the map's current zoom and returns null when the item has no location.
     */
    private fun cameraPositionFor(index: Int): CameraPosition? {
        val latLon = mapListManager.getLatLonAt(index)
        return latLon?.let { loc ->
            val zoom = mapPromise().cameraPosition.zoom
            CameraPosition.fromLatLngZoom(loc.toLatLng(), zoom)
        }
    }

    /**
     * Gives the percentage of bounds1's area that bounds2 does not cover, or 100 when they are
     * disjoint. RectF.intersect shrinks r1 to the intersection, which is why area1 is taken before
     * it. Example: area1 4 and intersection 1 give 100 - 25 = 75.
     */
    private fun overlapPercent(
        bounds1: GeoBounds,
        bounds2: GeoBounds
    ): Int {
        val r1 = bounds1.toRectF()
        val r2 = bounds2.toRectF()
        val max = 100f
        val area1 = rectArea(r1)
        val overlap: Int
        if (r1.intersect(r2)) {
            val overlapArea = rectArea(r1)
            overlap = (max - ((max * overlapArea) / area1)).roundToInt()
        } else {
            overlap = 100
        }
        return overlap
    }

    private fun findMarker(index: Int): Marker? =
        markerHolders.values.find { it.position == index }?.marker

    /**
     * Longitude is x and latitude is y, with the southern latitude as top, so a north-over-south
     * bounds gives a rect with positive width and height for intersect and the area calculation.
     */
    private fun GeoBounds.toRectF() = RectF(
        topLeft.lon.toFloat(),
        bottomRight.lat.toFloat(),
        bottomRight.lon.toFloat(),
        topLeft.lat.toFloat()
    )

    private fun onZoomChanged(reason: Int) {
        if (reason == OnCameraMoveStartedListener.REASON_GESTURE) {
            lastZoom = mapPromise().cameraPosition.zoom
            eventListener.onCameraMoveStarted()
        }
    }

    private fun onCameraIdle() {
        val lastZoom = lastZoom ?: return

        // With no reference bounds and an empty list there is nothing to compare.
        if (fitBounds == null && mapListManager.isEmpty()) {
            onMapStateChanged()
            return
        }

        val currentZoom = mapPromise().cameraPosition.zoom
        if (lastZoom == currentZoom) {
            val visibleRegion = mapPromise().projection!!.visibleRegion.latLngBounds
            val overlappedBounds = visibleRegion.toGeoBounds()
            val currBounds = fitBounds
            if (currBounds != null) {
                val percent = overlapPercent(currBounds, overlappedBounds)
                // The percent is the part of fitBounds that lies outside the visible region. With
                // the default threshold of 0, any part off screen counts as a state change.
                if (percent > overlapThreshold) {
                    onMapStateChanged()
                } else {
                    onPositionSettled()
                }
            } else {
                onMapStateChanged()
            }
        } else {
            onMapStateChanged()
            // A zoom change skips the overlap check, reports the zoom delta and reloads markers
            // for the new zoom.
            val delta = currentZoom - lastZoom
            eventListener.onZoomed(delta)
            refreshMarkers()
        }
        this.lastZoom = null
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the click, so the map's default click handling does not run. A
        // tag at or beyond the item count still collapses the controls but selects nothing.
        if (marker.tag != null && marker.tag is Int) {
            (marker.tag as? Int)?.takeIf { it < mapListManager.getItemCount() }?.let { index ->
                eventListener.onMarkerClicked(index)
                updateSelectedMarker(index)
                trackJob(coroutineScope.launch { selectedIndexFlow.emit(index) })
            }
            mapViewController.collapse(true)
            return true
        }
        return false
    }

    fun clearMap() {
        markerHolders = emptyMap()
        clusterItems = emptyMap()
        mapPromise().clear()
        onPositionSettled()
    }

    fun reloadMap() {
        onPositionSettled()
        // The map is cleared when the list is empty or its first item is not a code1/code15 type.
        if (mapListManager.getItemCount() <= 0 || mapListManager.getItemAt(0)?.type?.isCode1OrCode15() != true) {
            clearMap()
        } else {
            fitBounds = null
            // Clusters are refreshed before bounds, because updateBoundsFromMarkers reads
            // clusterItems. Bounds are recomputed only when none are known.
            refreshClusters()
            if (currentBounds == null) {
                updateBoundsFromMarkers()
            }
            startSelectionSync()
            refreshMarkers()
        }
    }

    fun selectMarker(index: Int) {
        val prev = selectedIndex
        // Reselecting the current index does nothing, so no events, marker reloads or camera moves
        // happen.
        if (index == prev) {
            return
        }

        eventListener.onMarkerSelected(index, index - prev)
        updateSelectedMarker(index)
        refreshMarkers()
        trackJob(coroutineScope.launch {
            // The camera move is only published here; the collector started in attach performs it.
            moveCameraController.publish(index)
        })
    }

    fun setSelectedIndex(index: Int) {
        // While selectedIndex is negative, calls leave it unchanged.
        if (selectedIndex >= 0) {
            selectedIndex = index
        }
    }

    private fun startSelectionSync() {
        // The initial camera is attempted on each sync until it has been applied.
        applyInitialCamera()
        // A value of -1 means no pending id. An id not yet found in the list stays pending and is
        // looked up again on the next reload.
        val selectedId = pendingSelectedId
        if (selectedId != -1L) {
            val offerIndex = mapListManager.findPositionById(selectedId)
            if (offerIndex != -1) {
                setSelectedIndex(offerIndex)
                pendingSelectedId = -1
            }
        }
        // The selection is emitted and restyled only when it falls inside the list.
        if (selectedIndex < mapListManager.getItemCount()) {
            trackJob(coroutineScope.launch {
                selectedIndexFlow.emit(selectedIndex)
            })
            updateSelectedMarker(selectedIndex)
        }
    }

    fun attach() {
        // Collectors from a previous attach are cancelled first, so each flow has only one
        // collector.
        cancelJobs()
        mapViewController.onFabClick()
        mapPromise().setOnCameraMoveStartedListener { reason -> onZoomChanged(reason) }
        mapPromise().setOnCameraIdleListener { onCameraIdle() }
        mapPromise().setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        mapPromise().uiSettings.isZoomControlsEnabled = false
        mapPromise().uiSettings.isCompassEnabled = false
        mapPromise().isBuildingsEnabled = false
        jobs +=
            coroutineScope.launch {
                moveCameraController.observeUpdates().collect { index ->
                    moveCameraController.moveCamera(
                        index, currentBounds, mapPromise(), mapListManager
                    )
                }
            }

        // These flags are reset on each attach. When no bounds are known yet, the initial camera
        // waits for startSelectionSync.
        needsInitialFit = true
        isCameraInitialized = false
        if (currentBounds != null) {
            applyInitialCamera()
        }

        jobs +=
            coroutineScope.launch {
                mapListManager.getPriceUpdates().asFlow()
                    .catchUnlessCancelled {
                        it?.let { HtgErrorUtils.logThrowableWithDefaults(
                            it, AppErrorCategory.map
                        ) }
                    }
                    .collect { event ->
                        val index = mapListManager.findPositionByOfferId(event.offerId)
                        // A price is dropped when its offer is not in the list or its display text
                        // is blank.
                        event.display
                            ?.takeIf { index != -1 && it.isNotBlank() }
                            ?.let { marker -> setMarkerPrice(index, marker) }
                    }
            }
    }
}

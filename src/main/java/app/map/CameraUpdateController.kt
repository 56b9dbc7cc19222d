/*
 * Turns list positions into camera moves on a GoogleMap. Callers publish an index and collect
 * observeUpdates to get the settled value. They then pass it to moveCamera, which centres on that
 * item at the current zoom or else on the centre of the bounds.
 */
package app.map

import app.context.catchUnlessCancelled
import app.errors2.logThrowable
import app.maplist.MapListManager
import app.ui.common.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.filters.GeoBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.retry

class CameraUpdateController {
    private val updates = MutableSharedFlow<Int>(1)

    /**
     * Only an index followed by 333 ms with no newer one passes, so publishing 3, 4 and 5 quickly
     * delivers just 5; retry() resubscribes after errors that reach it.
     */
    fun observeUpdates(): Flow<Int> = updates
        .debounce(333)
        .catchUnlessCancelled { throwable -> throwable?.logThrowable(AppErrorCategory.map) }
        .retry()

    suspend fun publish(index: Int) = updates.emit(index)

    fun moveCamera(index: Int, bounds: GeoBounds?, map: GoogleMap, mapListManager: MapListManager) {
        val position = mapCameraFor(index, map, mapListManager)
        if (position?.target != null) {
            val target = position.target
            // A target with either coordinate exactly 0.0 falls through to the bounds centre, and
            // with no bounds centre the camera does not move.
            if (target.latitude != 0.0 && target.longitude != 0.0) {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position))
                return
            }
        }
        bounds?.center?.let {
            val updateFactory = CameraUpdateFactory.newLatLng(it.toLatLng())
            map.animateCamera(updateFactory)
        }
    }

    private fun mapCameraFor(index: Int, map: GoogleMap, mapListManager: MapListManager) = mapListManager.getLatLonAt(index)
        ?.let {
            CameraPosition.fromLatLngZoom(
                it.toLatLng(),
                map.cameraPosition.zoom
            )
        }

    private companion object
}

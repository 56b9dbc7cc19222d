/*
 * Runs MapSearchController on a search service backed by the stub server and checks the
 * displayBounds it writes into the shared MapViewState flow. Once a location's results have fully
 * loaded, the state holds ProvidedBounds with that location's geoBounds. After the map reports a
 * visible region and setGeoBounds(null) is called, the state holds AppliedBounds with that region.
 */
package app.map.search

import android.os.Looper
import app.search.awaitAllLoaded
import app.search.stubSearchService
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.DisplayBounds
import com.teldevo.shared.common.model.filters.GeoBounds
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The map fits its camera to the bounds of the results' location (ProvidedBounds), then keeps the
 * region the map reports as shown (AppliedBounds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapSearchControllerTest {

    @Test
    fun cameraFitsTheResultsBoundsThenKeepsTheVisibleRegion() {
        StubServer().start().use { server ->
            val service = stubSearchService(server)
            val state = MutableStateFlow(MapViewState())
            val controller = MapSearchController(state, service, CoroutineScope(Dispatchers.Main), {})

            service.setSearchParams(SearchParamsBuilder.forLocation("56a734605eeb5"))
            val bounds = service.awaitAllLoaded().sections.first().descriptor.filterDetails!!.location!!.geoBounds!!
            // The controller runs on Dispatchers.Main, which under Robolectric only advances when
            // the main looper is idled, so the state is read after this call.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(DisplayBounds.ProvidedBounds(bounds, false), state.value.displayBounds)

            // Only the top-left latitude moves, by one degree, which is enough to make the region
            // differ from the results' bounds.
            val visible = GeoBounds(bounds.center, LatLon(bounds.topLeft.lat + 1, bounds.topLeft.lon), bounds.bottomRight)
            controller.onMapBoundsChanged(visible)
            controller.setGeoBounds(null)
            assertEquals(DisplayBounds.AppliedBounds(visible), state.value.displayBounds)
        }
    }
}

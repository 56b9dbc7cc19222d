/*
 * Exercises MapController on Robolectric against a real MapView and GoogleMap, with one
 * MapListManager shared by the marker updater, the loader and the controller, and an event
 * listener that records each callback as a string. Every collaborator reads the map through the
 * lambda `{ map }`, so the map must be delivered before `attach()`. The test sets the list items
 * and calls `reloadMap()`, then waits for markers to appear. It then checks their tags and the
 * camera, taps one marker and checks what the listener, the controller and the markers show.
 */
package com.teldevo.map

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.databinding.ObservableInt
import app.feed.model.CacheKey
import app.listing2.PriceFormatter
import app.map.CameraUpdateController
import app.map.DistanceCalculator
import app.map.MapController
import app.map.MapControlsAnimator
import app.map.MapMarkerUpdater
import app.map.MapMarkerUpdater2
import app.map.MapMarkersLoader
import app.map.MarkerClusterer
import app.map.MarkerIconFactory
import app.map.MarkerOverlapInteractor
import app.maplist.MapListManager
import app.offers.price.OfferPriceModelFactory
import app.offers2.OfferView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.teldevo.R
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.model.offers.Offer
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import maps.MapEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The wish-list map: the list's offers become markers tagged with their list position, the camera fits
 * them, and a tapped marker is reported to the screen and drawn selected (active icon, on top).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapControllerTest {

    private val munich = LatLon(48.137, 11.575)
    private val berlin = LatLon(52.52, 13.405)

    @Test
    fun offersBecomeTaggedMarkersAndATappedMarkerIsSelected() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Gives the view a real size: the marker updater reads `mapView.width`, which is 1080
        // here.
        val mapView = MapView(context, null).apply { layout(0, 0, 1080, 1920) }
        lateinit var map: GoogleMap
        mapView.getMapAsync { map = it }
        // The map callback is delivered through the main looper, so `map` stays uninitialized
        // until this idle runs.
        idle()

        // Answers only the named methods; any other call on the proxy returns null.
        val offerView = Proxy.newProxyInstance(OfferView::class.java.classLoader, arrayOf(OfferView::class.java)) { _, m, _ ->
            when (m.name) {
                "getPriceVisibility" -> ObservableInt()
                "observeOfferPrice" -> Observable.never<Any>()
                "isEmpty", "isFavorite" -> false
                else -> null
            }
        } as OfferView
        val manager = MapListManager(offerView, OfferPriceModelFactory(PriceFormatter()))
        val events = mutableListOf<String>()
        val listener = object : MapEventListener {
            override fun onCameraMoveStarted() { events += "moveStarted" }
            override fun onZoomed(delta: Float) { events += "zoomed" }
            override fun onMarkerClicked(index: Int) { events += "clicked $index" }
            override fun onMarkerSelected(index: Int, delta: Int) { events += "selected $index" }
            override fun onExpand() { events += "expand" }
            override fun onCollapse() { events += "collapse" }
        }
        // The controls animator only needs some view to animate, so a bare View is enough.
        val container = View(context)
        val updater = MapMarkerUpdater2(manager, MarkerIconFactory(context)) { map }
        val clusterer = MarkerClusterer(DistanceCalculator(), context.resources, MarkerOverlapInteractor(DistanceCalculator()))
        val loader = MapMarkersLoader({ map }, manager, MapMarkerUpdater(clusterer, updater) { mapView.width }, Dispatchers.Main)
        val controller = MapController(
            { map }, manager, listener, CoroutineScope(Dispatchers.Main), CameraUpdateController(),
            MapControlsAnimator(listener, { container }), -1L, updater, loader
        )

        controller.attach()
        // Three items but only two offers: the test expects markers tagged 0 and 1 and none for
        // the CacheKey at position 2.
        manager.setItems(listOf(offer("a", munich), offer("b", berlin), CacheKey(0)))
        controller.reloadMap()
        val deadline = System.currentTimeMillis() + 10_000
        // Markers are built asynchronously, so this polls the looper every 20 ms until both exist
        // or 10 seconds pass; on a timeout the next assertion fails.
        while (map.markers.size < 2 && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }

        assertEquals(setOf(0, 1), map.markers.map { it.tag }.toSet())
        val visible = map.projection!!.visibleRegion.latLngBounds
        // Checks that the camera was fitted to both markers, since each position lies inside the
        // visible bounds.
        assertTrue(visible.contains(marker(map, 0).position) && visible.contains(marker(map, 1).position))

        // Keeps the icon from before the tap, so the check below can see that selecting the marker
        // replaced it.
        val berlinIcon = marker(map, 1).icon
        val (x, y) = map.toPx(marker(map, 1).position)
        map.tap(x, y)
        idle()

        // Only the click is expected: any camera move or selection event would also land in this
        // list.
        assertEquals(listOf("clicked 1"), events)
        assertEquals(1, controller.selectedIndex)
        assertEquals(Int.MAX_VALUE.toFloat(), marker(map, 1).zIndex)
        // An unselected marker's zIndex is its negated latitude: Munich at 48.137 gives -48.137f,
        // which stays below the selected Int.MAX_VALUE.
        assertEquals(-munich.lat.toFloat(), marker(map, 0).zIndex)
        assertNotSame(berlinIcon, marker(map, 1).icon)
    }

    private fun offer(id: String, location: LatLon) =
        OfferItem(Offer(id = id, geoLocation = location), true, null, SearchFeedIndex("wishlist", id))

    /**
     * Looks up markers by list-position tag; `first` throws if no marker has that tag.
     */
    private fun marker(map: GoogleMap, index: Int): Marker = map.markers.first { it.tag == index }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

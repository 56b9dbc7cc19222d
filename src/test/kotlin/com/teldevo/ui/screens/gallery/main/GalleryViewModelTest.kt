/*
 * Tests GalleryViewModel with a proxied Tracker. Its only allowed method, beginScreen, returns a
 * real TrackingParams.Builder over a recording sink, so every tracked event is kept in order.
 * actions() reads each event's ACTION param, so a test can compare the whole sequence in one
 * assertion. The tests cover zoom tracking once per position, swipe tracking, and the media item
 * list.
 */
package com.teldevo.ui.screens.gallery.main

import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.tracking.TrackingScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalleryViewModelTest {

    /**
     * Recorded events as screen and params, in the order they were sent.
     */
    private val sent = mutableListOf<Pair<TrackingScreen, TrackingParams>>()

    private val sink = object : TrackingSink {
        override fun dispatch(tracks: List<UserAttribute>) = Unit
        override fun setUserId(userId: String) = Unit
        override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
            sent += screen to params
        }
    }

    // Only beginScreen is used by the view model; it hands out the real builder.
    private val tracker = Proxy.newProxyInstance(
        Tracker::class.java.classLoader, arrayOf(Tracker::class.java)
    ) { _, method, args ->
        require(method.name == "beginScreen") { "unexpected ${method.name}" }
        // Expects beginScreen's first argument to be the TrackingScreen the events belong to.
        TrackingParams.Builder(sink, InternalEvent.STRUCTURED_EVENT, args[0] as TrackingScreen)
    } as Tracker

    private fun actions() = sent.map { it.second.getParam(EventParam.ACTION) }

    /**
     * Position is the starting gallery index. Unless a test passes its own, the offer has only the
     * id 42.
     */
    private fun viewModel(position: Int, offer: Offer = Offer("42")) =
        GalleryViewModel(tracker, position, offer, "nice-42")

    @Test
    fun zoomIsTrackedOncePerPositionUntilThePositionChanges() {
        val vm = viewModel(3)

        // Trace: at position 3 the first zoom is tracked and the second is not. The swipe to 4 is
        // tracked and moves the position. At 4, one more zoom is tracked and the next is not,
        // giving three actions.
        vm.onZoomChanged()
        vm.onZoomChanged()
        vm.onImageSwiped(4)
        vm.onZoomChanged()
        vm.onZoomChanged()

        assertEquals(4, vm.positionFlow.value.currentGalleryPosition)
        assertEquals(listOf("image_zoom_in", "image_swipe", "image_zoom_in"), actions())
        // Every recorded event belongs to the gallery screen with category gallery.
        sent.forEach {
            assertEquals(TrackingScreen.GALLERY, it.first)
            assertEquals("gallery", it.second.getParam(EventParam.CATEGORY))
        }
    }

    @Test
    fun swipeToTheSamePositionIsTrackedButDoesNotReopenZoomTracking() {
        val vm = viewModel(0)

        vm.onZoomChanged()
        // A swipe to the position already shown is still tracked, but the zoom after it is not.
        // Only a real change of position allows zoom to be tracked again.
        vm.onImageSwiped(0)
        vm.onZoomChanged()

        assertEquals(0, vm.positionFlow.value.currentGalleryPosition)
        assertEquals(listOf("image_zoom_in", "image_swipe"), actions())
    }

    @Test
    fun mediaItemsKeepTheImageOrderAndANullListCountsAsEmpty() {
        val first = Image("s1", "m1", "l1")
        val second = Image("s2", "m2", "l2")

        // Images come back in the offer's order, and null images give an empty list rather than an
        // error.
        assertEquals(listOf(first, second), viewModel(0, Offer("42", images = listOf(first, second))).getMediaItems().toList())
        assertEquals(emptyList<Any>(), viewModel(0, Offer("43", images = null)).getMediaItems().toList())
    }
}

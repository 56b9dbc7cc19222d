/*
 * Holds the gallery's state for GalleryActivity: the current page as a StateFlow of GalleryState,
 * the fullscreen flag as an ObservableBoolean, and the offer's media as one list. The activity
 * writes the position through onImageSwiped and the flag through setFullscreen, then reads both
 * back to update its UI. Swipes and zooms also send tracking events.
 */
package com.teldevo.ui.screens.gallery.main

import app.actions.FinishActivityAction
import androidx.databinding.ObservableBoolean
import app.ui4.BaseViewModel
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context.toBroadcastFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.tracking.ScreenTracked
import app.tracking.Tracker

@ScreenTracked(TrackingScreen.GALLERY)
class GalleryViewModel(tracker: Tracker,
                       position: Int,
                       private val offer: Offer,
                       val niceId: String?) : BaseViewModel(tracker) {

    /**
     * Equality compares only the position, so a StateFlow value with the same position counts as
     * unchanged and is not emitted again.
     */
    class GalleryState(val currentGalleryPosition: Int) {
        fun withPosition(currentPosition: Int): GalleryState {
            return GalleryState(currentPosition)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GalleryState) return false

            if (currentGalleryPosition != other.currentGalleryPosition) return false

            return true
        }

        override fun hashCode(): Int {
            return currentGalleryPosition
        }

        override fun toString(): String {
            return "State(currentGalleryPosition=$currentGalleryPosition)"
        }
    }

    private val positionState = MutableStateFlow(GalleryState(position))
    val positionFlow: StateFlow<GalleryState>
        get() = positionState.toBroadcastFlow()

    val fullscreenState = ObservableBoolean(false)
    /**
     * Starts at -1, which no page index matches, so the first zoom on any page is tracked.
     */
    private var lastZoomPosition = -1

    override fun onBackPressed(): Boolean {
        navigate(FinishActivityAction())
        return true
    }

    fun getMediaItems(): Collection<Any> {
        // Videos come before images, and missing lists count as empty: 2 videos and 3 images give
        // 5 items, with the videos at indexes 0 and 1.
        val size = (offer.videos?.size ?: 0) + (offer.images?.size ?: 0)

        val items = ArrayList<Any>(size)
        offer.videos?.let {
            items.addAll(it)
        }
        offer.images?.let {
            items.addAll(it)
        }
        return items
    }

    fun onImageSwiped(position: Int) {
        this.positionState.value = positionState.value.withPosition(position)
        // A tracking event is sent on every page selection, even when the position is unchanged
        // and the state does not emit.
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel("gallery", "image_swipe")
            .send()
    }

    fun setFullscreen(isFullscreen: Boolean) {
        fullscreenState.set(isFullscreen)
    }

    fun onZoomChanged() {
        val position = positionFlow.value.currentGalleryPosition
        // Tracks one zoom per run of zooms on the same page: zooming page 2 twice sends one event,
        // then page 3 sends another, and returning to page 2 sends a third.
        if (position != lastZoomPosition) {
            getTracker().beginScreen(trackingScreen).withCategoryActionLabel("gallery", "image_zoom_in").send()
            lastZoomPosition = position
        }
    }
}

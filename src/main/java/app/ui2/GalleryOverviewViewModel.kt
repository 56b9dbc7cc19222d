package app.ui2

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.context.toBroadcastFlow
import app.flow.FlowFactory
import app.flow.MutableFlow
import app.flow.StateFlow2
import app.gallery2.GalleryNavigator
import app.gallery2.GalleryOverviewOfferDestination
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.parcelize.Parcelize

class GalleryOverviewViewModel(savedStateHandle: SavedStateHandle) : TrackedViewModel(savedStateHandle) {

    /**
     * Offer, niceId and start position come from the navigation arguments in savedStateHandle.
     */
    private val args = GalleryOverviewOfferDestination.argsFrom(savedStateHandle)

    /**
     * Kept under this key so the current position survives state restoration instead of resetting
     * to args.galleryPosition.
     */
    private val uiState: MutableFlow<State> = restoring(
        FlowFactory.create(State(args.niceId, args.galleryPosition)),
        "gallery_overview_vm_state"
    )

    val state: StateFlow2<State>
        get() = uiState.toBroadcastFlow()

    val galleryItems: Collection<Any>
        get() = args.offer.run {
            // Videos come first, so a position counts through all videos before the first image.
            videos.orEmpty() + images.orEmpty()
        }

    fun onImageSelected(position: Int) {
        emitRoute(GalleryNavigator(args.offer, args.niceId, position))
    }

    override fun getTrackingState(): ScreenTracking {
        return createTrackingState(TrackingScreen.GALLERY_OVERVIEW)
    }

    @Parcelize
    data class State(val niceId: String?, val currentGalleryPosition: Int) : Parcelable

    fun updateGalleryPosition(position: Int) {
        // copy() keeps niceId and replaces only the position.
        uiState.value = uiState.value.copy(currentGalleryPosition = position)
    }

    companion object
}

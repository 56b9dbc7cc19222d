/*
 * Holds the gallery overview screen's state: the offer's media list, the selected position and the
 * niceId, all read from navigation arguments. The state starts from those arguments and passes
 * through restoreStateFlow with a fixed key. Position updates replace it by copy, and selecting an
 * image emits a route to the gallery.
 */
package app.ui2

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.context.toBroadcastFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.gallery2.GalleryNavigator
import app.gallery2.GalleryOverviewOfferDestination
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.parcelize.Parcelize

class GalleryOverviewViewModel(savedStateHandle: SavedStateHandle) : TrackedViewModel(savedStateHandle) {

    private val args = GalleryOverviewOfferDestination.argsFrom(savedStateHandle)

    private val uiState: MutableStateFlow<State> = (
        MutableStateFlow(State(args.niceId, args.galleryPosition))).restoreStateFlow(
        "gallery_overview_vm_state"
    )

    val state: StateFlow<State>
        get() = uiState.toBroadcastFlow()

    val galleryItems: Collection<com.teldevo.shared.common.model.Media>
        get() = args.offer.run {
            // Videos come before images, and a null list adds nothing.
            videos.orEmpty() + images.orEmpty()
        }

    fun onImageSelected(position: Int) {
        emitRoute(GalleryNavigator(args.offer, args.niceId, position))
    }

    override val trackingState: ScreenTracking by lazy {
        TrackingScreen.GALLERY_OVERVIEW.remember()
    }

    @Parcelize
    data class State(val niceId: String?, val currentGalleryPosition: Int) : Parcelable

    fun updateGalleryPosition(position: Int) {
        // Only the position changes; niceId keeps its initial value.
        uiState.value = uiState.value.copy(currentGalleryPosition = position)
    }

    companion object
}

/*
 * Feeds ListTracker.trackList with a visibility stream and an impression trigger. The stream is
 * true only while both the container and the bound screen view are visible, and the trigger fires
 * on each bind. Each input is a single-slot shared flow that replays its latest value, so updates
 * made before startTracking still reach the tracker. A tracking screen must be set through
 * setTrackingScreen before startTracking is called.
 */
package app.tracking5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.asObservable
import androidx.recyclerview.widget.RecyclerView
import app.tracking.Tracker
import app.tracking.list.ListItemSource
import app.tracking.list.ListTracker
import app.ui.recycler.ViewVisibility
import android.view.View
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable

/**
 * A helper class that creates a combined visibilityStream for the container and the page and passes it to
 * [ListTracker.trackList] on [startTracking] on [tracker].
 */
internal class ScreenVisibilityTracker(private val tracker: Tracker, private val impressionsTracker: ListTracker) {
    /**
     * Replay 1 with DROP_OLDEST keeps only the newest value, and tryEmit never fails, so later
     * subscribers see the current state.
     */
    private val containerVisibility =
        MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)

    private val screenVisibility =
        MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)

    private val impressionTrigger = MutableSharedFlow<EmptyBody>(1, 1, BufferOverflow.DROP_OLDEST)

    private var trackingScreen: TrackingScreen? = null

    private fun bothVisible(isContainerVisible: Boolean, isScreenVisible: Boolean) =
        isContainerVisible && isScreenVisible

    /**
     * combineLatest emits nothing until both flows have a value. For example, screen true and
     * container false give false, and a later setContainerVisible(true) turns the result true.
     */
    private fun visibilityStream(): Observable<Boolean> {
        return Observable.combineLatest(
            screenVisibility.asObservable(),
            containerVisibility.asObservable(),
            ::bothVisible,
        )
    }

    fun onViewBound(container: View) {
        screenVisibility.tryEmit(ViewVisibility.isVisible(container))
        impressionTrigger.tryEmit(EmptyBody.INSTANCE)
    }

    fun setContainerVisible(isVisible: Boolean) {
        containerVisibility.tryEmit(isVisible)
    }

    fun startTracking(
        recycler: RecyclerView,
        itemAllocator: ListItemSource,
    ) {
        val compositeVisibilityStream =
            trackingScreen?.let {
                impressionsTracker.trackList(
                    tracker,
                    it,
                    recycler,
                    itemAllocator,
                    visibilityStream(),
                    impressionTrigger.asObservable(),
                )
            }
        // Throws when no tracking screen is set, in which case trackList is never called.
        compositeVisibilityStream
            ?: throw IllegalStateException(
                "TrackingScreen is missing.",
            )
    }

    fun setTrackingScreen(trackingScreen: TrackingScreen?) {
        this.trackingScreen = trackingScreen
    }
}

/*
 * Exposes one static entry point that passes list impression tracking on to a single
 * ImpressionTracker, so Java callers need no instance.
 */
package app.impressions

import androidx.recyclerview.widget.RecyclerView
import app.tracking.Tracker
import app.tracking.list.ListItemSource
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable

object ImpressionTrackingHelper {

    /**
     * Created once with the object, so every track call shares this one tracker instance.
     */
    private val impressionTracker = ImpressionTracker()

    @JvmStatic
    fun track(tracker: Tracker,
              trackingScreen: TrackingScreen,
              recycler: RecyclerView,
              itemAllocator: ListItemSource,
              visibility: Observable<Boolean>) {

        return impressionTracker.trackList(tracker,
            trackingScreen,
            recycler,
            itemAllocator,
            visibility)
    }
}

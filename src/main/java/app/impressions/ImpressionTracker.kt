/*
 * Turns list and app-bar scroll activity into impression tracking. Each entry point builds a
 * ListImpressionTracker from a recycler, a visibility stream and a stream of extra change signals,
 * then passes its visibleItems and invisibleItems to trackSearch. trackSearch logs each appearing
 * item and starts a per-item timer. If no disappearing item with the same screenName arrives
 * before the timer fires, it calls the item's trackScreen with the tracker, screen and group id.
 * Disappearances are logged on a separate subscription, and errors on the appearing stream go to
 * the error logger under the tracker category.
 */
package app.impressions

import app.logging.AppLogger
import app.recycler.RecyclerScrollEvents
import app.appbar.offsetChanges
import app.errors2.HtgErrorUtils
import app.tracking.Tracker
import app.tracking.list.ListItemSource
import app.tracking.list.ListTracker
import app.tracking.screen.ScreenTracker
import app.ui.recycler.ViewVisibility
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.tracking.TrackingScreen
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

public class ImpressionTracker : ListTracker {
    override fun trackList(
        tracker: Tracker,
        trackingScreen: TrackingScreen,
        recycler: RecyclerView,
        itemAllocator: ListItemSource,
        visibility: Observable<Boolean>,
        additionalScrollChanges: Observable<EmptyBody>
    ) {
        // The caller's visibility and extra-change streams are used unchanged, and no group id is
        // passed.
        val listImpressionTracker =
            ListImpressionTracker(recycler, visibility, additionalScrollChanges, itemAllocator)
        trackSearch(tracker, trackingScreen, listImpressionTracker.visibleItems,
            listImpressionTracker.invisibleItems, null)
    }

    override fun trackSearch(tracker: Tracker, screen: TrackingScreen,
        appearingItem: Observable<ScreenTracker>,
        disappearingItem: Observable<ScreenTracker>, groupId:String?) {
        // Each appearing item gets its own timer subscription, so several items can wait at the
        // same time.
        appearingItem
            .doOnNext { logItemAppeared(it) }
            .subscribe({ scheduleVisibilityCheck(disappearingItem, tracker, screen,
                groupId, it) } ,{ logTrackingError(it) })
        disappearingItem
            .forEach { logItemDisappeared(it) }
    }

    private fun logItemDisappeared(item: ScreenTracker) {
        AppLogger.instance.log("Impressionable item disappeared: %s", item)
    }

    // Tracks the item only if it does not disappear before its delay has passed.
    private fun scheduleVisibilityCheck(disappearingItem: Observable<ScreenTracker>,
        tracker: Tracker, screen: TrackingScreen, screenName: String?, item: ScreenTracker) {
       // The delay in milliseconds equals the item's position. An item at position 3 waits 3 ms,
       // and one at position 0 fires at once. The timer's single 0L emission arrives as duration.
       Observable.timer(item.position.toLong(), TimeUnit.MILLISECONDS)
           .takeUntil(disappearingItem
               .filter { isSameItem(item, it) })
           .subscribe { trackItemVisible(item, tracker, screen, screenName, it) }
    }

    private fun isSameItem(item: ScreenTracker, candidate: ScreenTracker): Boolean {
        return candidate.screenName == item.screenName
    }

    private fun trackItemVisible(item: ScreenTracker, tracker: Tracker, screen: TrackingScreen, screenName: String?, duration: Long) {
        item.trackScreen(tracker, screen, screenName)
    }

    private fun logTrackingError(error: Throwable) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.tracker)
    }

    private fun logItemAppeared(item: ScreenTracker) {
        AppLogger.instance.log("Impressionable item appeared: %s", item)
    }

    override fun trackAppBar(
        tracker: Tracker,
        trackingScreen: TrackingScreen,
        recycler: RecyclerView,
        appBarLayout: AppBarLayout,
        itemAllocator: ListItemSource,
        visibility: Observable<Boolean>
        ) {

        // Scroll and offset events carry no data. Mapping them to EmptyBody only signals that
        // something moved, which gives the list tracker a reason to re-check visibility.
        val scrollEvents = RecyclerScrollEvents.scrollChanges(recycler).map { emptyBody()}
        val appBarChanges = appBarLayout.offsetChanges().map { emptyBody()}
        val additionalScrollChanges = Observable.merge(scrollEvents, appBarChanges)

        val listImpressionTracker =
            ListImpressionTracker(recycler, visibility, additionalScrollChanges, itemAllocator)
        trackSearch(tracker, trackingScreen, listImpressionTracker.visibleItems,
            listImpressionTracker.invisibleItems, null)
    }

    override fun trackAppBarWithKey(
        tracker: Tracker,
        trackingScreen: TrackingScreen,
        recycler: RecyclerView,
        appBarLayout: AppBarLayout,
        itemAllocator: ListItemSource,
        visibility: Observable<Boolean>,
        groupId: String?
    ) {
        // Each scroll or offset event is turned into a fresh ViewVisibility.isVisible result for
        // the recycler. These results are merged with the caller's visibility stream, so
        // visibility is re-evaluated on every movement.
        val scrollEvents = RecyclerScrollEvents.scrollChanges(recycler).map { isVisible (recycler, it) }
        val appBarChanges = appBarLayout.offsetChanges().map { isVisible(recycler, it) }
        val visibilityEvent = Observable.merge( visibility, scrollEvents, appBarChanges)
        // The extra-change stream is empty because movement already reaches the tracker through
        // visibilityEvent.
        val scrollChanges = Observable.empty<EmptyBody>()
        val listImpressionTracker =
            ListImpressionTracker(recycler, visibilityEvent, scrollChanges, itemAllocator)
        trackSearch(tracker, trackingScreen, listImpressionTracker.visibleItems,
            listImpressionTracker.invisibleItems, groupId)
    }

    private fun emptyBody() = EmptyBody.INSTANCE

    /**
     * The event argument is ignored, and the result depends only on recyclerView.
     */
    private fun isVisible(recyclerView: RecyclerView, it: Any) = ViewVisibility.isVisible(recyclerView)
}

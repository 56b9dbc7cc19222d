package app.tracking.list

import androidx.recyclerview.widget.RecyclerView
import app.tracking.Tracker
import app.tracking.screen.ScreenTracker
import com.teldevo.shared.common.model.EmptyBody
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable

/**
 * Tracking hooks for lists, search results and the app bar on one screen. Visibility and scroll
 * changes are given as streams rather than fixed values.
 */
interface ListTracker {

    /**
     * additionalScrollChanges defaults to an empty stream, so implementations must accept a stream
     * that emits nothing.
     */
    fun trackList(
        tracker: Tracker,
        trackingScreen: TrackingScreen,
        recycler: RecyclerView,
        itemAllocator: ListItemSource,
        visibility: Observable<Boolean>,
        additionalScrollChanges: Observable<EmptyBody> = Observable.empty()
    )

    fun trackSearch(
        tracker: Tracker,
        screen: TrackingScreen,
        appearingItem: Observable<ScreenTracker>,
        disappearingItem: Observable<ScreenTracker>,
        groupId: String?
    )

    fun trackAppBar(
        tracker: Tracker,
        trackingScreen: TrackingScreen,
        recycler: RecyclerView,
        appBarLayout: AppBarLayout,
        itemAllocator: ListItemSource,
        visibility: Observable<Boolean>
    )

    fun trackAppBarWithKey(
        tracker: Tracker,
        trackingScreen: TrackingScreen,
        recycler: RecyclerView,
        appBarLayout: AppBarLayout,
        itemAllocator: ListItemSource,
        visibility: Observable<Boolean>,
        groupId: String?
    )
}

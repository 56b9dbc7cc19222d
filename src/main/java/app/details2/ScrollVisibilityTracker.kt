package app.details2

import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.toObservable
import com.jakewharton.rxbinding3.view.scrollChangeEvents

class ScrollVisibilityTracker(
    scrollView: NestedScrollView,
    childGroup: ViewGroup,
    contentVisibilityChanges: Observable<Boolean>,
    screenHeightDelta: () -> Int = { 0 },
) {
    // Keyed by view id, so children sharing an id share one entry. Holds child visibility combined
    // with content visibility, for the tracker's lifetime.
    private val lastVisibility: MutableMap<Int, Boolean> = mutableMapOf()

    // Emits nothing until contentVisibilityChanges has emitted once. A child counts as visible
    // only while the content is visible too. Content changes also re-check every child.
    private val visibilityChanges: Observable<Pair<Int, Boolean>> = Observable.combineLatest(
        contentVisibilityChanges,
        Observable.merge(scrollView.scrollChangeEvents(), contentVisibilityChanges),
        BiFunction { isContentVisible: Boolean, _: Any -> isContentVisible }
    )
        .flatMap { isContentVisible ->
            // Only children whose visibility differs from the last known state are emitted.
            childGroup.children.map { childView ->
                childView.id to (isContentVisible && ViewVisibility.isViewVisibleAboveBottom(childView, screenHeightDelta()))
            }
                .filter { lastVisibility[it.first] != it.second }
                .onEach { lastVisibility[it.first] = it.second }
                .toObservable()
        }

    // A content visibility change re-emits every child pair whose combined value changes.
    fun distinctVisibilityChanges(): Observable<Pair<Int, Boolean>> = visibilityChanges.distinctUntilChanged()
}

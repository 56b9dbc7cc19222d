package visibility

import android.view.View
import androidx.core.widget.NestedScrollView
import app.details2.ViewVisibility
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Whether [view] shows on screen inside [scrollView]: checked again on each scroll and each
 * [contentVisibilityChanges] value, and true only while the content is visible too.
 */
class ViewVisibilityTracker(
    scrollView: NestedScrollView,
    private val view: View,
    contentVisibilityChanges: Observable<Boolean>,
) {
    private val changes: Observable<Boolean> = Observable.combineLatest(
        contentVisibilityChanges,
        Observable.merge(scrollView.scrollChangeEvents().map { Unit }, contentVisibilityChanges.map { Unit })
            .map { ViewVisibility.isViewVisibleAboveBottom(view, 0) },
        BiFunction { isContentVisible: Boolean, isViewVisible: Boolean -> isContentVisible && isViewVisible }
    )

    fun visibilityChanges(): Observable<Boolean> = changes
}

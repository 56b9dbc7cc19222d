package tabs

import app.tracking.Tracker
import app.ui4.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Presenter of a page shown in a tab. A tab page stays resumed while another tab is shown, so its
 * screen view is not sent on resume but each time BaseTabFragment reports the tab as visible.
 */
abstract class BaseScreenPresenter(tracker: Tracker) : BaseViewModel(tracker, false) {

    var isTabVisible: Boolean = false
        private set

    private val tabVisibility = BehaviorSubject.createDefault(false)

    /** Whether the tab is visible, as BaseTabFragment reports it (the current value first). */
    fun observeVisibility(): Observable<Boolean> = tabVisibility.distinctUntilChanged()

    open fun setTabVisible(visible: Boolean) {
        // Only a change to visible counts as a new view of the screen.
        if (visible && !isTabVisible && hasScreen) {
            trackScreen(getTrackingScreen())
        }
        isTabVisible = visible
        tabVisibility.onNext(visible)
    }
}

package tabs

import app.tracking.Tracker
import app.ui4.BaseViewModel

/**
 * Presenter of a page shown in a tab. A tab page stays resumed while another tab is shown, so its
 * screen view is not sent on resume but each time BaseTabFragment reports the tab as visible.
 */
abstract class BaseScreenPresenter(tracker: Tracker) : BaseViewModel(tracker, false) {

    var isTabVisible: Boolean = false
        private set

    open fun setTabVisible(visible: Boolean) {
        // Only a change to visible counts as a new view of the screen.
        if (visible && !isTabVisible && hasScreen) {
            trackScreen(getTrackingScreen())
        }
        isTabVisible = visible
    }
}

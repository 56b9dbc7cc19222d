/*
 * Holds observable state for a browser screen: the view layer reports progress through
 * reportLoadError, hideLoading and setCurrentUrl, and the JavaScript history interface reports
 * page history changes through onHistoryStateChanged. Pressing back finishes the activity.
 */
package app.browser

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.browser.BrowserLink
import app.errors2.HtgErrorUtils
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.browser.components.BrowserHistoryJsInterface

class BrowserViewModel(
    tracker: app.tracking.Tracker,
    val browserLink: BrowserLink,
    private val trackingScreen: TrackingScreen,
) : app.ui4.BaseViewModel(tracker),
    BrowserHistoryJsInterface.HistoryStateListener {
    /**
     * Set only by reportLoadError and never cleared in this class, so once a load fails the error
     * stays visible.
     */
    val loadError = ObservableField<Throwable?>()
    /**
     * Starts as true, so the screen counts as loading until hideLoading is called.
     */
    val loading = ObservableBoolean(true)
    val hasActiveModal = ObservableBoolean(false)
    private val currentUrl = ObservableField<String?>()

    init {
        // Writes the id into the shared TrackingScreen object itself. It runs only when the id is
        // null or blank, so an existing id is kept.
        if (trackingScreen.screenId.isNullOrBlank()) {
            trackingScreen.screenId = app.search.util.IdGenerator.randomUuid()
        }
    }

    override fun getTrackingScreen(): TrackingScreen = trackingScreen

    override fun isReady(): Boolean {
        navigate(app.actions.FinishActivityAction())
        return true
    }

    override fun onBackPressed(): Boolean {
        navigate(app.actions.FinishActivityAction())
        return true
    }

    fun reportLoadError(url: String) {
        val exception =
            IllegalArgumentException("WebView failed to load the requested URL ($url).")
        // The error is logged before loadError is set, so it is recorded even if an observer of
        // loadError ends the screen.
        HtgErrorUtils.logThrowableWithDefaults(
            exception,
            category = AppErrorCategory.browser
        )
        loadError.set(exception)
    }

    fun hideLoading() {
        loading.set(false)
    }

    fun setCurrentUrl(url: String) {
        currentUrl.set(url)
    }

    override fun onHistoryStateChanged(historyItem: BrowserHistoryJsInterface.HistoryItem) {
        // TextUtils.isEmpty is true for null or empty text. A missing or empty activeModal
        // therefore clears the flag, and any non-empty value sets it.
        hasActiveModal.set(!TextUtils.isEmpty(historyItem.state.activeModal))
    }
}

/*
 * Publishes whether the app is in the foreground, based on which activity is currently started. It
 * saves and restores search state whenever an activity's state is saved or recreated. It also
 * refreshes data repositories when environment settings change. Construction subscribes on the
 * main thread to two settings streams. Any update refreshes the wish list and orders feed and
 * clears support info, while reaching LOADED refreshes only the wish list, and errors on either
 * stream are logged. None of the lifecycle methods run until registerCallbacks is called with the
 * application.
 */
package app.resources2

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import app.format.EnvironmentSettings
import app.format.EnvironmentSettings.SettingsLoadState
import app.format.EnvironmentSettings.SettingsUpdateType
import app.booking.orders.FeedRepository
import app.config2.SupportInfoRepository
import app.errors2.HtgErrorUtils
import app.search.WishListStateHolder
import app.tracking2.ProcessDeathTracker
import com.teldevo.MainApplication
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class AppLifecycleObserver(
    private val environmentSettings: EnvironmentSettings,
    private val wishList: WishListRepository,
    private val ordersFeed: FeedRepository,
    private val customerSupport: SupportInfoRepository,
    private val processDeathManager: ProcessDeathTracker,
    private val searchStateManager: WishListStateHolder
) : Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    /**
     * Holds only the most recently started activity and can be changed only by the lifecycle
     * callbacks below.
     */
    var currentActivity: Activity? = null
        private set
    private val stateSubject = BehaviorSubject.create<AppState>()

    init {
        environmentSettings.observeUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { type -> refreshAllFeeds(type) },
                { this.handleEnvironmentError(it) }
            )

        environmentSettings.observeLoadState()
            .filter { this.isStatusLoaded(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { this.refreshWishList() },
                { this.handleStatusError(it) }
            )
    }

    fun getStateObservable(): Observable<AppState> {
        // The subject replays its last value, so a new subscriber gets the current state at once,
        // but only after at least one activity has started or stopped. Consecutive repeats are
        // dropped.
        return stateSubject.distinctUntilChanged()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // An empty bundle counts as a first launch, just like a null one.
        val firstLaunch = savedInstanceState == null || savedInstanceState.isEmpty()
        processDeathManager.handleActivityStart(activity, firstLaunch)
        searchStateManager.restoreState(savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        updateAppState()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // If activity A starts, then B starts, then A stops, B stays current and the app stays in
        // the foreground. The repeated FOREGROUND value is then filtered out by
        // distinctUntilChanged.
        if (activity == currentActivity) {
            currentActivity = null
        }
        updateAppState()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        searchStateManager.saveState(outState)
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    private fun updateAppState() {
        val state = if (isInForeground()) AppState.FOREGROUND else AppState.BACKGROUND
        stateSubject.onNext(state)
    }

    private fun isInForeground(): Boolean {
        return currentActivity != null
    }

    /**
     * The update type is ignored, so every kind of settings update triggers the same three
     * actions.
     */
    private fun refreshAllFeeds(type: SettingsUpdateType) {
        wishList.refresh()
        ordersFeed.refresh()
        customerSupport.clear()
    }

    private fun refreshWishList() {
        wishList.refresh()
    }

    private fun handleEnvironmentError(throwable: Throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.unspecified)
    }

    private fun isStatusLoaded(state: SettingsLoadState): Boolean {
        // Identity comparison works here because enum constants are singletons.
        return state === SettingsLoadState.LOADED
    }

    private fun handleStatusError(throwable: Throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.unspecified)
    }

    fun registerCallbacks(application: MainApplication) {
        application.registerActivityLifecycleCallbacks(this)
        application.registerComponentCallbacks(this)
    }
}

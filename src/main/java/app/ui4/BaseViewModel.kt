/*
 * Provides a base presenter that turns host lifecycle calls into a stream of Stage values and
 * exposes navigation requests as a hot stream of routes. The lifecycle stream is a
 * BehaviorSubject, so a new subscriber at once gets the latest stage. untilEvent and untilDestroy
 * build RxLifecycle transformers from it that end bound streams when that stage arrives. navigate
 * pushes into a PublishSubject, which the host reads through getRouteEvents; only subscribers
 * present at emit time see a route. release emits DESTROY and cancels the coroutine scope, so it
 * must come last.
 */
package app.ui4

import android.content.Intent
import android.os.Bundle
import androidx.databinding.BaseObservable
import app.base2.Route
import app.tracking.InternalEvent
import app.tracking.ScreenTracked
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import app.ui4.ScreenPresenter.Stage

abstract class BaseViewModel protected constructor(
    private val tracker: Tracker,
    private val autoTrackScreen: Boolean
) : BaseObservable(), ScreenPresenter {

    private val lifecycleSubject: BehaviorSubject<Stage> = BehaviorSubject.create()
    private val routeSubject: PublishSubject<Route> = PublishSubject.create()

    /**
     * Runs on the main dispatcher; cancelled in release, after which coroutines launched from
     * getScope no longer run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Shorthand that turns automatic screen tracking on.
     */
    constructor(tracker: Tracker) : this(tracker, true)

    override fun isReady(): Boolean = onBackPressed()

    override fun navigate(route: Route) {
        routeSubject.onNext(route)
    }

    open fun <T> untilDestroy(): LifecycleTransformer<T> = untilEvent(Stage.DESTROY)

    open fun <T> untilEvent(event: Stage): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    open val lifecycleEvents: Observable<Stage>
        get() = lifecycleSubject

    open fun getTracker(): Tracker = tracker

    protected fun getScope(): CoroutineScope = scope

    open val hasScreen: Boolean
        get() = getTrackingScreen() != TrackingScreen.UNKNOWN

    protected open fun trackScreen(screen: TrackingScreen) {
        getTracker().trackEvent(InternalEvent.SCREEN_VIEW, screen).send()
    }

    override fun getTrackingScreen(): TrackingScreen {
        // Reads the annotation from the runtime subclass, not from this base type.
        val annotation = javaClass.getAnnotation(ScreenTracked::class.java)
        return annotation?.value ?: TrackingScreen.UNKNOWN
    }

    override fun getRouteEvents(): Observable<Route> {
        return routeSubject
    }

    override fun initialize(savedInstanceState: Bundle?) {
        lifecycleSubject.onNext(Stage.CREATE)
    }

    override fun release() {
        lifecycleSubject.onNext(Stage.DESTROY)
        scope.cancel()
    }

    override fun onPause() {
        lifecycleSubject.onNext(Stage.PAUSE)
    }

    override fun onResume() {
        // Each resume sends one screen view before RESUME is emitted, unless tracking is off or no
        // screen is set.
        if (autoTrackScreen && hasScreen) {
            trackScreen(getTrackingScreen())
        }
        lifecycleSubject.onNext(Stage.RESUME)
    }

    override fun onStart() {
        lifecycleSubject.onNext(Stage.START)
    }

    override fun onBackPressed(): Boolean {
        // false lets the host fall back to its default handling.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {}
}

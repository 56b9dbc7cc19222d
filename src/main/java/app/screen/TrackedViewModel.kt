/*
 * Base ViewModel that exposes one-shot route and error streams and a loading flag to its UI. It is
 * also the coroutine scope: launches run in viewModelScope with an ErrorHandler that logs uncaught
 * failures and publishes them on errorLiveData. Extension helpers mirror StateFlow, LiveData and
 * delegated properties into the SavedStateHandle. Screen views are sent through tracker using
 * trackingState, so subclasses must set tracker and supply trackingState before calling
 * trackScreenView.
 */
package app.screen

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base2.Route
import app.context.asLiveData
import app.context.toStateAdapter
import app.errors2.HtgErrorUtils
import app.lifecycle2.NonNullLiveData
import app.lifecycle2.SingleEventLiveData
import app.tracking.InternalEvent
import app.tracking.Tracker
import com.teldevo.feature.shared.FeatureSharedErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import fragmentviewmodel.NetworkStateSource
import fragmentviewmodel.doWhenActive
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class TrackedViewModel(savedStateHandle: SavedStateHandle)
    : ViewModel(), CoroutineScope {

    protected val savedState: SavedStateHandle = savedStateHandle

    open protected val isTrackingEnabled: Boolean = true

    open lateinit var tracker: Tracker

    /**
     * Rebuilt on every access from viewModelScope's context, which is cancelled when the ViewModel
     * is cleared, plus the handler. Uncaught exceptions from launch in this scope therefore reach
     * ErrorHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler
    private val exceptionHandler = ErrorHandler()

    private val routeInternal = SingleEventLiveData<Route>()
    val routeLiveData: LiveData<Route> = routeInternal.asLiveData()

    /**
     * Starts false; launchWithLoading, bindJob and doOnActive all write this single flag.
     */
    private val loadingInternal = NonNullLiveData<Boolean>(false)
    val loadingLiveData = loadingInternal.toStateAdapter()
    private val errorInternal = SingleEventLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = errorInternal.asLiveData()
    /**
     * These are forever-observers added by restoreLoadingState; onCleared removes them so they
     * stop writing to the saved state.
     */
    private val observers = mutableListOf<Pair<MutableLiveData<*>, Observer<Any>>>()

    protected open fun emitRoute(route: Route) {
        routeInternal.value = route
    }

    /**
     * Does nothing when tracking is disabled. It throws for UNKNOWN, and reading tracker before it
     * is assigned fails because it is lateinit.
     */
    open fun trackScreenView() {
        if (!isTrackingEnabled) {
            return
        }
        if (trackingState.trackingScreen == TrackingScreen.UNKNOWN) {
            throw IllegalStateException("TrackingScreen.UNKNOWN is deprecated and can't be used")
        }
        tracker.trackEvent(InternalEvent.SCREEN_VIEW, trackingState.trackingScreen)
            .send()
    }

    /**
     * A non-null saved value replaces the flow's current one. The collector then writes every
     * value back, starting with the current one, until this scope is cancelled.
     */
    protected fun <T : Parcelable?> MutableStateFlow<T>.restoreStateFlow(key: String): MutableStateFlow<T> {
        savedState.get<T>(key)?.let {
            this.value = it
        }
        // Persist every emitted value into the saved state
        launch {
            collect {
                savedState[key] = it
            }
        }
        return this
    }

    /**
     * Restores the same way as restoreStateFlow but with a forever-observer, which is kept in
     * observers so it can be removed on clear.
     */
    protected fun <T : Parcelable> NonNullLiveData<T>.restoreLoadingState(
            key: String): NonNullLiveData<T> {
        savedState.get<T>(key)?.let {
            this.value = it
        }
        @Suppress("UNCHECKED_CAST")
        (Observer<T> {
            savedState[key] = it
        } as Observer<Any>).let {
            observers += (this to it)
            observeForever(it)
        }
        return this
    }

    override fun onCleared() {
        super.onCleared()
        clearObservers()
    }

    private fun clearObservers() {
        observers.forEach { it.first.removeObserver(it.second) }
    }

    protected fun remember(
            value: Any?,
            onChange: ((Any?) -> Any)? = null
    ): SavedStateProperty<Any?> {
        return SavedStateProperty(savedState, value, onChange)
    }

    /**
     * A property kept in the saved state: read from it on first get, written to it on every set,
     * then onChange is called with the new value.
     */
    protected fun <T> savedStateProperty(defaultValue: T, onChange: ((T) -> Unit)? = null): SavedStateProperty<T> =
        SavedStateProperty(savedState, defaultValue, onChange)

    /**
     * Same as savedStateProperty with a nullable type, so null is a valid stored value.
     */
    protected fun <T> nullableSavedStateProperty(defaultValue: T?, onChange: ((T?) -> Unit)? = null): SavedStateProperty<T?> =
        savedStateProperty(defaultValue, onChange)

    protected fun <T : Parcelable> savedParcelable(defaultValue: T): SavedStateDelegate<T> {
        return SavedStateDelegate(savedState, defaultValue)
    }

    protected open fun emitError(error: Throwable) {
        errorInternal.value = error
    }

    /**
     * Loading is reset only when the job ends with a cause, such as a failure or cancellation.
     * Normal completion leaves the flag unchanged.
     */
    open fun Job.bindJob() {
        this.invokeOnCompletion {
            if (it != null) {
                loadingInternal.value = false
            }
        }
    }

    open fun NetworkStateSource.doOnActive(
            enabled: Boolean = true,
            finished: Boolean = false,
            callback: () -> Unit
    ): Job = doWhenActive(
            this@TrackedViewModel,
            {
                // When enabled, loading is set to the inverse of the boolean that doWhenActive
                // reports; when disabled, the flag is left alone.
                if (enabled) {
                    loadingInternal.value = !it
                }
            },
            finished,
            callback)

    /**
     * The screen id is persisted in this ViewModel's saved state, so recreation keeps the first
     * id.
     */
    fun TrackingScreen.remember(screenId: String? = null): ScreenTracking {
        return ScreenTracking(this, screenId, savedState)
    }

    open fun CoroutineScope.launchWithLoading(
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit) : Job {
        // Launches on the receiver scope, not necessarily this one.
        return launch(context, start) {
            loadingInternal.value = true
            try {
                block()
            } finally {
                // Runs in finally, so failure or cancellation also clears loading. With
                // overlapping blocks, the first one to finish clears the shared flag.
                loadingInternal.value = false
            }
        }
    }

    abstract val trackingState: ScreenTracking

    inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        /**
         * Logs the exception under the invalidState category, then emits it as a one-shot error.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HtgErrorUtils.logThrowable(exception, FeatureSharedErrorCategory.invalidState)
            emitError(exception)
        }

    }
}

package app.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors2.HtgErrorSubCategory
import app.errors2.logThrowableWithDefaults
import fragmentviewmodel.NetworkStateSource
import fragmentviewmodel.doWhenActive
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.routes.BackRoute
import app.base2.Route
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Navigation handling [ViewModel] that handles [NavigationEvent]s.
 */
abstract class NavViewModel(savedStateHandle: SavedStateHandle) : TrackedViewModel(savedStateHandle) {

    protected abstract val logger: HtgErrorSubCategory

    private val loadingState = MutableStateFlow(false)

    /**
     * Stream of loading state.
     */
    val loading: Flow<Boolean> = loadingState.asStateFlow()

    /**
     * One replayed value lets a collector that subscribes later, such as a recreated view, still
     * receive the last route; emitting null clears it so a handled route is not replayed.
     */
    private val routeChannel = MutableSharedFlow<Route?>(replay = 1)

    /**
     * Stream of navigation actions.
     */
    val navigation: Flow<Route?> = routeChannel.asSharedFlow()

    /**
     * Also replays its last value; OnErrorShown emits null so an error already shown is not
     * delivered again.
     */
    private val errorChannel = MutableSharedFlow<Throwable?>(replay = 1)

    /**
     * Stream of emitted errors.
     */
    val errors: Flow<Throwable?> = errorChannel.asSharedFlow()

    private val exceptionHandler = ErrorHandler(this)

    /**
     * Every launch in this class runs in viewModelScope, so it is cancelled with the view model,
     * and uncaught failures go to ErrorHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    /**
     * Send a [BaseEvent] to the view model.
     */
    fun dispatchEvent(event: BaseEvent) {
        // Runs for every event, navigation events included, before the navigation handling below.
        onEventReceived(event)

        if (event !is NavigationEvent) return
        handleNavigationEvent(event)
    }

    /**
     * Event dispatch function.
     * Override this handle other events passed to [dispatchEvent].
     */
    protected open fun onEventReceived(event: BaseEvent) = Unit

    /**
     * @param event The event to handle.
     *
     * Handle a [NavigationEvent].
     */
    protected open fun handleNavigationEvent(event: NavigationEvent) {
        // emit is a suspend function, so each emission runs in its own coroutine.
        launch {
            when (event) {
                NavigationEvent.GoBack -> routeChannel.emit(BackRoute())
                NavigationEvent.OnNavigationHandle -> routeChannel.emit(null)
                NavigationEvent.OnErrorShown -> errorChannel.emit(null)
            }
        }
    }

    /**
     * Set the loading state on this [ViewModel].
     */
    protected fun setLoading(isLoading: Boolean) {
        launch {
            loadingState.emit(isLoading)
        }
    }

    /**
     * Push a [Route] to the ui.
     */
    override fun emitRoute(route: Route) {
        launch {
            routeChannel.emit(route)
        }
    }

    override fun emitError(error: Throwable) {
        launch {
            errorChannel.emit(error)
        }
    }

    /**
     * Runs [callback] through [doWhenActive], updating [loading] when [showLoading] is set.
     */
    override fun NetworkStateSource.doOnActive(
        showLoading: Boolean,
        keepAlive: Boolean,
        callback: () -> Unit,
    ): Job {
        // When showLoading is false the reported value is ignored and loading is left as it is;
        // otherwise loading becomes its inverse.
        return doWhenActive(
            viewModel = this@NavViewModel,
            showLoading = { if (showLoading) loadingState.value = !it },
            keepAlive = keepAlive,
            callback = callback
        )
    }

    /**
     * Launches a coroutine that executes [`block`] while updating [loading].
     */
    override fun CoroutineScope.launchWithLoading(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        return launch(context, start) {
            // Set inside the coroutine, so loading turns on only once the coroutine starts, which
            // depends on start.
            loadingState.value = true
            try {
                block()
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * [CoroutineExceptionHandler] that logs the throwable with [logger].
     *
     * Pushes the throwable to the [emitError] method.
     */
    class ErrorHandler(private val viewModel: NavViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Logs first, then emits through emitError, which launches in the same context that
         * carries this handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logThrowableWithDefaults(exception, viewModel.logger)
            viewModel.emitError(exception)
        }
    }

    /**
     * A sealed class of events that handle navigation actions.
     */
    sealed class NavigationEvent : BaseEvent() {
        /**
         * Sent once the UI has acted on a route, to clear the replayed value.
         */
        data object OnNavigationHandle : NavigationEvent()
        data object OnErrorShown : NavigationEvent()

        data object GoBack : NavigationEvent()
    }
}

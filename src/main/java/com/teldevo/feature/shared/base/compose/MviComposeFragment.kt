/*
 * Base fragment that wires a NavViewModel into a Compose screen. Rendering stacks an opaque
 * background, the subclass content and a fading spinner driven by viewModel.loading. Once the view
 * exists it collects navigation routes and errors from the view model, sending an acknowledging
 * event before acting on each one. Back presses go through the view model until a BackRoute has
 * been navigated. Frame-rate tracking is attached in onCreate, so the injected tracer must be set
 * by then, and a screen view is reported on every resume.
 */
package com.teldevo.feature.shared.base.compose

import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModel
import android.os.Bundle
import android.view.View
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.FragmentViewModelProvider
import fragmentviewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import lifecycleutils.OnLifecycleEvent
import navigation.routes.BackRoute
import navigation.routes.RouteNavigator
import performance.screen.ScreenPerformanceTracker
import app.base2.Route
import app.di.orders.savedMainViewModelDelegate
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.holder.SnackbarFactory
import theme.HtgTheme

abstract class MviComposeFragment<VMFactory : ViewModelFactory> : BaseComposeFragment() {

    private val enabled: Boolean = true

    /**
     * When false, renderProgress draws nothing, so subclass content gets no opaque backdrop.
     */
    protected open val isLoadingEnabled: Boolean = true

    @Inject
    lateinit var savedViewModelFactory: VMFactory

    @Inject
    lateinit var navigationController: RouteNavigator

    @Inject
    lateinit var genericErrorSnackBarInteractor: SnackbarFactory

    @Inject
    lateinit var frameRateTracer: ScreenPerformanceTracker

    abstract val viewModel: NavViewModel

    // Set once a BackRoute has been navigated; back presses then use the default handling.
    private var backHandled = false

    @Composable
    private fun renderProgress() {
        // Drawn before super.renderContent so the primary background sits beneath the content.
        if (isLoadingEnabled) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HtgTheme.colors.background.primary),
            )
        }
    }

    @Composable
    private fun renderCenteredSpinner() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HtgTheme.colors.background.primary),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    @Composable
    protected open fun renderLoadingAnimation() {
        // collectAsState starts at false, so the spinner stays hidden until loading emits true; it
        // fades in over 300 ms and out over 500 ms.
        AnimatedVisibility(
            visible = viewModel.loading.collectAsState(false).value,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(500)),
            label = "LoadingAnimation",
        ) {
            renderCenteredSpinner()
        }
    }

    override fun onBackPressed(): Boolean {
        // The press is consumed and turned into a GoBack event; the actual navigation happens
        // later, when the view model emits a route to collectFlows.
        return if (!backHandled) {
            viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns a callback that dispatches the event each time it is invoked, not when the callback
     * is created.
     */
    protected fun eventAction(event: BaseEvent): () -> Unit {
        return { viewModel.dispatchEvent(event) }
    }

    protected fun Fragment.savedViewModel(kotlinClass: KClass<out ViewModel>): Lazy<ViewModel> = lazy {
        // The when has no else branch, so these two cases cover every ViewModelFactory;
        // FragmentState resolves through FragmentViewModelProvider with this fragment,
        // FactoryViewModelFactory through savedMainViewModelDelegate.
        when (val factory = savedViewModelFactory as ViewModelFactory) {
            is FragmentState -> {
                FragmentViewModelProvider.viewModel(this, kotlinClass) { factory }.value
            }
            is FactoryViewModelFactory -> {
                savedMainViewModelDelegate(kotlinClass, { factory }).value
            }
        }
    }

    private fun navigate(route: Route) {
        navigationController.navigateFragment(route, this)
    }

    open fun showError(view: View, error: Throwable) {
        genericErrorSnackBarInteractor.makeErrorSnackbar(error, requireContext(), view)
    }

    protected open fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Routes are handled only while RESUMED, and null values are skipped. Each route
                // is acknowledged before navigating.
                viewModel.navigation.filterNotNull().collect {
                    viewModel.dispatchEvent(NavViewModel.NavigationEvent.OnNavigationHandle)
                    // Set before navigate, so any later back press falls through to
                    // super.onBackPressed.
                    if (it is BackRoute) backHandled = true
                    navigate(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike navigation, errors are collected for the whole view lifecycle, not only while
            // resumed.
            viewModel.errors.filterNotNull().collect {
                viewModel.dispatchEvent(NavViewModel.NavigationEvent.OnErrorShown)
                // requireView is safe here because the coroutine is scoped to the view lifecycle.
                showError(requireView(), it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen name is passed as a lambda, so the view model is read only when the tracer
        // invokes it.
        frameRateTracer.attach(this) { viewModel.trackingState.trackingScreen.friendlyName }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlows()
    }

    @Composable
    override fun renderContent() {
        renderProgress()
        super.renderContent()

        renderLoadingAnimation()
    }

    @Composable
    override fun renderThemed() {
        OnLifecycleEvent { _, event ->
            if (event != Lifecycle.Event.ON_RESUME) return@OnLifecycleEvent
            // Runs on every ON_RESUME, so returning to this screen reports another view.
            viewModel.trackScreenView()
        }
        super.renderThemed()
    }

    private companion object
}

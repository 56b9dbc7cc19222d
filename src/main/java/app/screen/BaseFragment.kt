package app.screen

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import fragmentviewmodel.ViewModelFactory
import javax.inject.Inject
import performance.screen.ScreenPerformanceTracker

/**
 * Global base [fragment] with a few quality of life improvements on top of it.
 */
abstract class BaseFragment(@LayoutRes private val layoutId: Int) : fragment.BaseFragment(layoutId) {

    /**
     * Reference to the [ViewModel] backing this fragment.
     */
    abstract val viewModel: TrackedViewModel

    /**
     * Factory for saved-state view models.
     */
    lateinit var savedViewModelFactory: ViewModelFactory

    /**
     * Performance tracer attached to this fragment in [onCreate].
     */
    @Inject
    lateinit var frameRateTracer: ScreenPerformanceTracker

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // frameRateTracer must already be injected here; reading an unset lateinit throws. The
        // name is read through the lambda, not captured now.
        frameRateTracer.attach(this) {
            viewModel.trackingState.trackingScreen.friendlyName
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks another view.
        viewModel.trackScreenView()
    }

    /**
     * Just observes [TrackedViewModel.routeLiveData], [TrackedViewModel.errorLiveData], and [TrackedViewModel.loadingLiveData].
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    /**
     * Observe [viewModel]'s [TrackedViewModel.routeLiveData], [TrackedViewModel.errorLiveData],
     * and [TrackedViewModel.loadingLiveData].
     */
    @CallSuper
    private fun bindViewModel() {
        with(viewModel) {
            // Tied to viewLifecycleOwner, so observers are removed when the view is destroyed and
            // a recreated view does not get duplicates.
            routeLiveData.observe(viewLifecycleOwner, ::navigateTo)
            // requireView does not throw here, because viewLifecycleOwner only delivers values
            // while the view exists.
            errorLiveData.observe(viewLifecycleOwner) { showError(requireView(), it) }
            loadingLiveData.observe(viewLifecycleOwner) { showLoading(requireView(), it) }
        }
    }

    /**
     * Shows error using the given [view].
     * Override to customize implementation.
     */
    @CallSuper
    protected open fun showError(view: View, error: Throwable) {
        // Subclasses that override this must call super, as @CallSuper requires.
        showGenericError(view, error)
    }

    /**
     * Show loading indicator on the given [view] optionally.
     * Override to customize implementation.
     */
    @CallSuper
    protected open fun showLoading(view: View, isLoading: Boolean) {
        setLoadingVisible(isLoading)
    }
}

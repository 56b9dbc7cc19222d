/*
 * Base fragment that inflates a data-binding layout and drives a ScreenPresenter view model
 * through the fragment lifecycle. setLayoutId must be called before onCreateView, setViewModel
 * before onActivityCreated, and frameRateTracer must be assigned before onCreate. onAttach
 * collects result launchers and onCreateView inflates the binding. onActivityCreated then
 * initialises the view model, subscribes to its route events and passes each Route to navigate.
 * The remaining callbacks forward start, pause, resume and state saving to the view model. The
 * binding is dropped in onDestroyView and the view model is released in onDestroy.
 */
package app.ui4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base2.Route
import app.booking.util.SystemBarStyle
import app.context.getColor
import app.errors2.HtgErrorUtils
import app.fragments.HostFragment
import app.navigation.BackPressHandler
import app.resources.ColorRes2
import com.teldevo.feature.shared.base.activity.BaseActivity
import com.teldevo.logging.AppErrorCategory
import performance.screen.ScreenPerformanceTracker

/**
 * Base Fragment class that allows DataBinding.
 */
abstract class BaseBindingFragment<V : ScreenPresenter, B : ViewDataBinding> : HostFragment(), BackPressHandler {
    /**
     * Held only between onCreateView and onDestroyView. Outside that window, binding throws
     * IllegalStateException.
     */
    private var _binding: B? = null
    /**
     * Set by setViewModel and cleared in onDestroy. viewModel throws while this is null;
     * viewModelOrNull does not.
     */
    private var _viewModel: V? = null
    private var layoutId = 0
    /**
     * Read in onCreate, so accessing it before assignment makes this lateinit property throw.
     */
    lateinit var frameRateTracer: ScreenPerformanceTracker
    private var backEnabled = false
    /**
     * Keyed by the qualified class name of a Route and filled in onAttach. navigate looks a
     * launcher up here only for consumed routes.
     */
    private val activityLaunchers: MutableMap<String, ActivityResultLauncher<*>> = LinkedHashMap()

    val viewModel: V
        get() = _viewModel ?: throw IllegalStateException()

    protected val viewModelOrNull: V?
        get() = _viewModel

    val binding: B
        get() = _binding ?: throw IllegalStateException()

    /**
     * Lazy, so the style is built on first read in configureToolbar rather than when the fragment
     * is constructed.
     */
    protected open val backgroundDrawable: SystemBarStyle by lazy { createDefaultBackground() }

    protected open val toolbarBackground: SystemBarStyle by lazy { createGrayBackground() }

    protected abstract fun onAttachContext(context: Context)

    protected open fun onBindingCreated(binding: ViewDataBinding) {

    }

    /**
     * Each key must equal the qualifiedName of the Route class that navigate receives; otherwise
     * that launcher is never found.
     */
    protected open fun createActivityLaunchers(): Map<String, ActivityResultLauncher<*>> {
        return emptyMap()
    }

    /**
     * Sets the resource ID of layout file to use with binding.
     *
     * @param layoutId the layout resource ID.
     */
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setViewModel(viewModel: V) {
        this._viewModel = viewModel
    }

    protected fun setupToolbar(toolbar: Toolbar, isDisplayHomeAsUpEnabled: Boolean, isDisplayTitleEnabled: Boolean, isMenuItemSettingsEnabled: Boolean) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            val baseActivity = activity as BaseActivity?
            baseActivity?.setupToolbar(toolbar, isDisplayHomeAsUpEnabled, isDisplayTitleEnabled, isMenuItemSettingsEnabled)
        } else {
            throw UnsupportedOperationException("The parent Activity does not extend ViewActivity. Setup the ActionBar manually.")
        }
    }

    protected fun setupToolbarWithOptions(toolbar: Toolbar,
                                          isDisplayHomeAsUpEnabled: Boolean,
                                          isDisplayTitleEnabled: Boolean,
                                          isMenuItemSettingsEnabled: Boolean,
                                          navigationIcon: Int) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            val baseActivity = activity as BaseActivity?
            baseActivity?.setupToolbar(toolbar,
                    isDisplayHomeAsUpEnabled,
                    isDisplayTitleEnabled,
                    isMenuItemSettingsEnabled)
            toolbar.setNavigationIcon(navigationIcon)
        } else {
            throw UnsupportedOperationException("The parent Activity does not extend ViewActivity. Setup the ActionBar manually.")
        }
    }

    /**
     * A consumed route starts for a result through the launcher registered under its class name.
     * If no launcher is registered, nothing is started. Any other route starts directly from this
     * fragment.
     */
    protected fun navigate(route: Route) {
        if (route.isConsumed) {
            @Suppress("UNCHECKED_CAST")
            val launcher = activityLaunchers[route::class.qualifiedName] as ActivityResultLauncher<Intent>?
            if (launcher != null) {
                val activity = requireActivity()
                route.startForResult(activity, launcher)
            }
        } else {
            route.startFromFragment(this)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding exists here, and the subclass hook sees it
        // before the view model is initialised.
        onBindingCreated(binding)
        viewModel.initialize(savedInstanceState)

        // Each emitted route goes to navigate. An error is only logged, and by the Rx contract the
        // stream emits no further routes after it.
        viewModel.getRouteEvents()
            .compose(bindToLifecycle())
            .subscribe(
                { route -> navigateToRoute(route) },
                { handleNavigationError(it) }
            )

        binding.setVariable(59, viewModel)
        // Applies the pending binding values now instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun navigateToRoute(route: Route) {
        navigate(route)
    }

    private fun handleNavigationError(it: Throwable) {
        logNavigationError(it)
    }

    protected fun logNavigationError(throwable: Throwable) {
        val exception: Throwable = IllegalStateException("Navigation request has failed.", throwable)
        HtgErrorUtils.logThrowable(exception, AppErrorCategory.navigation)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees the result first. The superclass receives it only when the view
        // model returns false.
        val handled = viewModel.onActivityResult(requestCode, resultCode, data)
        if (!handled) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
        // Runs after onAttachContext, so the launchers can rely on whatever that hook set up.
        activityLaunchers.putAll(createActivityLaunchers())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passed as a supplier, so the screen name is read when needed. It is null while no view
        // model or tracking screen is set.
        frameRateTracer.attach(this, this::getScreenFriendlyName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        configureToolbar()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Makes LiveData in the layout follow the view lifecycle, which ends before the fragment's
        // own lifecycle does.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        _viewModel?.release()
        // Cleared after release, so any later read through viewModel throws instead of reaching
        // the released presenter.
        _viewModel = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the nullable field, so state saving after the view model was cleared is skipped
        // rather than throwing.
        _viewModel?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    protected fun configureToolbar() {
        val activity = requireActivity()
        val baseActivity = if (activity is BaseActivity) activity else null
        // Only a BaseActivity host gets the styles. Any other host is left unchanged, whereas
        // setupToolbar throws for it.
        baseActivity?.applySystemBarStyles(backgroundDrawable, toolbarBackground, isBackEnabled)
    }

    private fun createGrayBackground(): SystemBarStyle{
        return SystemBarStyle(getColor(ColorRes2.gray_background))
    }

    private fun createDefaultBackground(): SystemBarStyle{
        return SystemBarStyle(getColor(ColorRes2.gray_background))
    }

    protected open val isBackEnabled: Boolean
        get() = backEnabled

    private fun getScreenFriendlyName(): String? {
        return _viewModel?.trackingScreen?.friendlyName
    }
}

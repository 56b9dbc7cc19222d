/*
 * Abstract base activity that injects its dependencies, inflates the layout given to its
 * constructor and connects the view model that subclasses supply to shared screen behaviour. The
 * view model's route, loading and error LiveData are observed against the activity's lifecycle:
 * routes go to the navigator, loading flags to the loading-indicator holder and throwables to the
 * error snackbar. In onCreate, steps run in a fixed order: inject, super, inflate and set the
 * content, prepare the loading layout, call the subclass hook, register observers, then bind the
 * network banner. Activity results are passed on to the result hub inside a lifecycleScope
 * coroutine, and every resume tracks a screen view.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.holder.ContentViewHolder
import app.holder.SnackbarFactory
import app.screen.TrackedViewModel
import app.ui4.BaseActivity
import app.ui4.NetworkStatusBanner
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import fragmentviewmodel.FragmentState
import fragmentviewmodel.NetworkStateSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.routes.ActivityResultHub
import navigation.routes.RouteNavigator

abstract class BaseLayoutActivity(@param:LayoutRes private val layoutResId: Int) : BaseActivity(), HasAndroidInjector {

    /**
     * Supplied by the subclass and read from onCreate onward, both for observers and in onResume,
     * so it must be usable once injection has run.
     */
    abstract val viewModel: TrackedViewModel

    @Inject
    lateinit var viewModelFactory: NetworkStateSource
    @Inject
    lateinit var savedViewModelFactory: FragmentState
    @Inject
    lateinit var navigationController: RouteNavigator
    @Inject
    lateinit var activityResultController: ActivityResultHub

    @Inject
    lateinit var loadingIndicatorInteractor: ContentViewHolder
    @Inject
    lateinit var genericErrorSnackBarInteractor: SnackbarFactory
    @Inject
    lateinit var networkStatusIndicatorController: NetworkStatusBanner

    /**
     * Root view inflated in onCreate and null before that; the observers use ?.let, so any
     * emission that arrives while it is null is skipped.
     */
    private var contentView: View? = null

    /**
     * Each throwable is sent to onError together with the inflated root, so subclasses can
     * override the handling.
     */
    private fun observeErrors(viewModel: TrackedViewModel) = with(viewModel) {
        errorLiveData.observeLiveData { throwable ->
            contentView?.let { onError(it, throwable) }
        }
    }

    /**
     * Each loading flag is passed to onLoading with the root view; true shows the indicator and
     * false hides it.
     */
    private fun observeLoading(viewModel: TrackedViewModel) = with(viewModel) {
        loadingLiveData.observeLiveData { shouldShow ->
            contentView?.let { onLoading(it, shouldShow) }
        }
    }

    /**
     * Each emitted route is handed to the navigator, with this activity as the starting point.
     */
    private fun observeNavigation(viewModel: TrackedViewModel) = with(viewModel) {
        routeLiveData.observeLiveData { route ->
            navigationController.navigateActivity(route, this@BaseLayoutActivity)
        }
    }

    /**
     * Registers all three observers at once; onCreate calls it only after contentView is set.
     */
    private fun observeViewModel() {
        observeNavigation(viewModel)
        observeLoading(viewModel)
        observeErrors(viewModel)
    }

    /** Observes this LiveData with the activity as lifecycle owner. */
    fun <T> LiveData<T>.observeLiveData(observer: Observer<in T>) {
        // Because the activity is the lifecycle owner, LiveData delivers only while it is started
        // or resumed and removes the observer when it is destroyed.
        observe(this@BaseLayoutActivity, observer)
    }

    protected open fun onError(view: View, error: Throwable) {
        // Default error handling anchors a generic error snackbar to the given view; subclasses
        // may override it.
        genericErrorSnackBarInteractor.makeErrorSnackbar(error, this, view)
    }

    protected open fun onLoading(view: View, shouldShow: Boolean) {
        // Passes the root's parent, which is the container setContentView placed it in, as the
        // ViewGroup the indicator works with.
        loadingIndicatorInteractor.setLoading(shouldShow, view.parent as ViewGroup)
    }

    /**
     * Hook that runs once per onCreate, after the content view is set and before the view model is
     * observed.
     */
    protected open fun onViewCreated(view: View) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the emission is asynchronous and is cancelled if the
            // activity is destroyed first.
            activityResultController.emitActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that every @Inject field is set before
        // base-class or restored-state code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Inflated with no parent, then set as content, so contentView holds exactly the view that
        // becomes the screen's root.
        contentView = layoutInflater.inflate(layoutResId, null)
        setContentView(contentView)
        loadingIndicatorInteractor.inflateLayout(layoutInflater)
        // contentView was assigned two lines above, so the !! cannot meet null here.
        onViewCreated(contentView!!)
        observeViewModel()
        networkStatusIndicatorController.bindTo(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back to this screen records another view.
        viewModel.trackScreenView()
    }

}

/*
 * Gives activities a data-bound layout and a presenter of type VM, and forwards the activity's
 * lifecycle, back, up, result and save-state callbacks to that presenter. onCreate first asks
 * shouldCreate, then inflates and binds the layout and creates the view model. It then copies the
 * subclass launchers, initializes the presenter and subscribes to its route events. Last it sets
 * the binding variable and runs the bindViewModel and afterCreate hooks. The binding and view
 * model live in nullable fields set in onCreate and cleared in onDestroy, so the require methods
 * throw IllegalStateException outside that window.
 */
package app.ui4

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base2.Route
import app.errors2.HtgErrorUtils
import com.teldevo.logging.AppErrorCategory

abstract class BaseActivity2<B : ViewDataBinding, VM : ScreenPresenter> : BaseActivity() {

    private var _binding: B? = null
    private var _viewModel: VM? = null

    /** The layout's binding, between onCreate and onDestroy. */
    val binding: B
        get() = requireBinding()

    /** The screen's view model, between onCreate and onDestroy. */
    val viewModel: VM
        get() = requireViewModel()

    /**
     * Keys are route class qualified names, nullable because qualifiedName is null for anonymous
     * and local classes; dispatchRoute reads this map for routes started for a result.
     */
    private val launchers: MutableMap<String?, ActivityResultLauncher<*>> = mutableMapOf()

    /**
     * Called inside onCreate, so launchers returned here are registered before the activity
     * starts, as the Activity Result API requires.
     */
    protected open fun getLaunchers(): Map<String?, ActivityResultLauncher<*>> = emptyMap()

    protected abstract fun createViewModel(savedInstanceState: Bundle?): VM

    protected abstract fun getLayoutId(): Int

    protected open fun bindViewModel(binding: B, viewModel: VM) {}

    protected open fun afterCreate(savedInstanceState: Bundle?) {}

    /**
     * Returning false logs an IllegalStateException and finishes before any binding or view model
     * exists; onDestroy then copes through its null-aware release call.
     */
    protected open fun shouldCreate(savedInstanceState: Bundle?): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!shouldCreate(savedInstanceState)) {
            HtgErrorUtils.logThrowable(
                IllegalStateException(
                    "Preparation for the ${this::class.java.simpleName} failed. Activity can not be created."
                ),
                AppErrorCategory.unspecified
            )
            finish()
            return
        }
        val view: View = layoutInflater.inflate(getLayoutId(), null)
        // If bind yields null, every later requireBinding call throws.
        _binding = DataBindingUtil.bind(view)
        setContentView(view)
        _viewModel = createViewModel(savedInstanceState)
        launchers.putAll(getLaunchers())
        // initialize runs before the route subscription, so routes emitted from it are lost when
        // the route stream is a PublishSubject, as in BaseViewModel.
        requireViewModel().initialize(savedInstanceState)
        // An error ends the Rx stream after logNavigationFailure, so no later routes reach
        // dispatchRoute.
        requireViewModel().getRouteEvents()
            .compose(bindToLifecycle())
            .subscribe({ dispatchRoute(it) }, { logNavigationFailure(it) })

        // generated binding id of the layout's view model variable
        requireBinding().setVariable(59, requireViewModel())
        bindViewModel(requireBinding(), requireViewModel())
        // Flushes the bindings so the views show the presenter's values before afterCreate runs.
        requireBinding().executePendingBindings()
        afterCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The presenter is released before the fields are cleared and before super, so it sees
        // DESTROY while the activity still exists.
        _viewModel?.release()
        _viewModel = null
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        requireViewModel().onStart()
    }

    override fun onPause() {
        super.onPause()
        requireViewModel().onPause()
    }

    override fun onResume() {
        super.onResume()
        requireViewModel().onResume()
    }

    override fun onUpPressed() {
        // Default Up handling runs only when the presenter reports isReady as false.
        if (!requireViewModel().isReady) {
            super.onUpPressed()
        }
    }

    override fun onBackPressed() {
        // The presenter returns true when it consumed back; false falls through to the default
        // behaviour.
        if (!requireViewModel().onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!requireViewModel()
                .onActivityResult(requestCode, resultCode, data)
        ) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun requireBinding(): B = _binding ?: throw IllegalStateException()

    fun requireViewModel(): VM = _viewModel ?: throw IllegalStateException()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // super runs first so the platform's view state is saved before the presenter adds its own
        // keys.
        requireViewModel().onSaveInstanceState(outState)
    }

    protected fun dispatchRoute(route: Route) {
        // Consumed routes start for a result through the launcher registered under their class
        // name; with no such launcher, the route does nothing.
        if (route.isConsumed) {
            @Suppress("UNCHECKED_CAST")
            val launcher = launchers[route::class.qualifiedName] as ActivityResultLauncher<Intent>?

            if (launcher != null) {
                route.startForResult(this, launcher)
            }
        } else {
            route.startFromActivity(this)
        }
    }

    protected fun logNavigationFailure(throwable: Throwable) {
        HtgErrorUtils.logThrowable(
            IllegalStateException("Navigation request has failed.", throwable),
            AppErrorCategory.unspecified
        )
    }
}

/*
 * Base fragment that wires shared helpers into each screen: route navigation, error snackbars, a
 * loading overlay and system bar styling. The four lateinit helpers must be assigned before the
 * view lifecycle starts, because onCreateView, onViewCreated, onResume and onDestroyView call them
 * directly. Subclasses tune behaviour by overriding the open properties for background colour, bar
 * styles and whether styling runs. supportsBackNavigation returns false unless a subclass
 * overrides it.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import base.LayoutFragment
import app.delegates.DelegateListAdapter
import app.context.getColor
import app.holder.ContentViewHolder
import app.holder.SnackbarFactory
import app.holder.WindowStyler
import app.navigation.BackPressHandler
import app.resources.ColorRes2
import app.base2.Route
import navigation.routes.RouteNavigator
import app.booking.util.SystemBarStyle

abstract class BaseFragment(contentLayoutId: Int) : LayoutFragment(contentLayoutId), BackPressHandler {
    lateinit var navigationController: RouteNavigator
    lateinit var genericErrorSnackBarInteractor: SnackbarFactory
    lateinit var loadingIndicatorInteractor: ContentViewHolder
    lateinit var systemBarStyleInteractor: WindowStyler

    protected open val backgroundColor: Int = ColorRes2.gray_background


    override fun supportsBackNavigation(): Boolean = false

    protected open val primaryStyle: SystemBarStyle? = null

    protected open val secondaryStyle: SystemBarStyle? = null

    protected open val isSystemBarStyleEnabled: Boolean = true

    protected open val isWindowStyleEnabled: Boolean = true

    /**
     * Called from both onCreateView and onResume, so the window styling is applied again each time
     * the fragment resumes, not only when its view is first built.
     */
    private fun applySystemBarStyle() {
        // isWindowStyleEnabled set to false skips styling entirely, while isSystemBarStyleEnabled
        // is only passed on to the styler.
        if (!isWindowStyleEnabled) {
            return
        }
        systemBarStyleInteractor.applyStyle(
            requireActivity().window,
            requireContext(),
            primaryStyle,
            secondaryStyle,
            isSystemBarStyleEnabled,
        )
    }


    protected fun <T> bindList(
        adapter: DelegateListAdapter,
        recyclerView: RecyclerView,
        liveData: LiveData<T>,
        lifecycleOwner: LifecycleOwner = viewLifecycleOwner,
        listSelector: (T) -> List<Any>
    ) {
        // The default lifecycleOwner is viewLifecycleOwner, so call this only after the view
        // exists, for example from onViewCreated. Each LiveData emission is mapped by listSelector
        // and then submitted to the adapter.
        recyclerView.adapter = adapter
        liveData.observe(lifecycleOwner) { data -> adapter.submitList(listSelector(data)) }
    }

    fun showGenericError(view: View, error: Throwable) {
        genericErrorSnackBarInteractor.makeErrorSnackbar(error, requireContext(), view)
    }

    fun setLoadingVisible(isVisible: Boolean) {
        // The root view is cast to ViewGroup, so this needs a created view whose root is a
        // ViewGroup, or the cast throws.
        loadingIndicatorInteractor.setLoading(isVisible, view as ViewGroup)
    }

    fun navigateTo(route: Route) {
        navigationController.navigateFragment(route, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Styling happens before super inflates the layout.
        applySystemBarStyle()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with inflateLayout in onViewCreated, so the loading holder is told on every
        // view teardown.
        loadingIndicatorInteractor.onDestroyView()
    }

    override fun onResume() {
        applySystemBarStyle()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before super, so a subclass that calls super first gets its background and
        // loading layout in place before its own code runs.
        view.setBackgroundColor(getColor(backgroundColor))
        loadingIndicatorInteractor.inflateLayout(layoutInflater)
        super.onViewCreated(view, savedInstanceState)
    }
}

/*
 * Shows the orders screen as a two-page pager of upcoming and previous orders with tabs, a sign-in
 * prompt, a help menu item and an error snackbar. onAttachContext injects dependencies and builds
 * the view model. onViewCreated then installs the pager adapter, tab titles, page callback and
 * sign-in views before calling subscribeToStreams, which reads the pages from that adapter.
 * PageChangeListener reports tab switches to the view model and, once scrolling settles, marks
 * only the current page visible; onTabVisibilityChanged replays this path, using Int.MAX_VALUE as
 * a no-page marker. Error and refresh streams from every page are merged to show or dismiss a
 * single snackbar whose retry refreshes all pages.
 */
package orders

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.teldevo.MainApplication
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.ui.screens.main.tabs.OrdersTab.OrderTab
import com.teldevo.ui.screens.orders.OrdersNavigator
import com.teldevo.ui.screens.orders.OrdersViewModel
import com.teldevo.ui.screens.orders.pages.BaseOrdersPageFragment
import com.teldevo.ui.screens.orders.pages.PreviousOrdersTabFragment
import com.teldevo.ui.screens.orders.pages.UpcomingOrdersTabFragment
import com.teldevo.ui.views.ErrorSnackbar
import tabs.BaseTabFragment
import app.args.ClickNavigation
import app.args.HelpRouteFactory
import app.config.BookingConfirmationGate
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.context.onClick
import app.databinding.OrdersFragmentBinding
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.errors2.logThrowable
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent2
import app.messaging.BindingObservables
import app.resources.IdRes
import app.resources.IntegerRes
import app.resources.MenuRes
import app.resources.StringResourceIds
import app.resources2.LayoutIds
import app.tracking.Tracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass

class OrdersFragment : BaseTabFragment<OrderTab, OrdersViewModel, OrdersFragmentBinding>() {

    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var adminConfig: BookingConfirmationGate
    @Inject
    lateinit var remoteConfig: DataLoader
    @Inject
    lateinit var openLorroRixRouteFactory: ClickNavigation
    @Inject
    lateinit var openHelpRouteFactory: HelpRouteFactory
    /**
     * Holds the last snackbar made by showErrorSnackbar so that a later error or a refresh start
     * can dismiss it.
     */
    private var errorSnackbar: ErrorSnackbar? = null
    override val pageClass: KClass<OrderTab> = OrderTab::class

    private val pageChangeListener = PageChangeListener()

    /**
     * Builds its page fragments once, so getPage and createFragment hand out the same instances;
     * the list order must match the tab titles set by position in onViewCreated.
     */
    private inner class OrdersPagerAdapter constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

        private val pages = listOf(
            UpcomingOrdersTabFragment(),
            PreviousOrdersTabFragment()
        )

        fun getPage(position: Int): BaseOrdersPageFragment = pages[position]

        override fun createFragment(position: Int): Fragment = pages[position]

        override fun getItemCount(): Int = pages.size
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        private var currentPosition = 0
        /**
         * Starts at Int.MAX_VALUE, the same no-page marker that onTabVisibilityChanged sends, so
         * the first real selection is reported as a change away from no page.
         */
        private var lastSelectedPage = Int.MAX_VALUE
        /**
         * Set on each selection and cleared once visibility has been applied, so idle states
         * without a new selection do nothing.
         */
        private var pendingScrollSync = false

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Returning here also leaves pendingScrollSync unset, so the following idle callback
            // applies nothing.
            if (!isAdded || isRemoving) return

            // Example: the last page was 0 and the user swipes to 1, so the view model gets
            // onTabSelected(0, 1); a repeated selection of 1 is not reported again.
            if (position != lastSelectedPage) {
                viewModel.onTabSelected(lastSelectedPage, position)
                lastSelectedPage = position
            }

            currentPosition = position
            // Page visibility is deferred until scrolling goes idle.
            pendingScrollSync = true
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (isAdded && !isRemoving && state == ViewPager2.SCROLL_STATE_IDLE && pendingScrollSync) {
                applyPageSelection(currentPosition)
                pendingScrollSync = false
            }
        }
    }

    /**
     * Marks exactly the page at position visible and every other page hidden; for Int.MAX_VALUE no
     * index matches, so both pages are hidden. The safe cast makes this do nothing once the
     * adapter has been cleared.
     */
    private fun applyPageSelection(position: Int) {
        (binding.viewPager.adapter as? OrdersPagerAdapter)?.let { adapter ->
            (0 until adapter.itemCount).forEach { i ->
                adapter.getPage(i).setVisibleState(i == position)
            }
        }
    }

    private fun subscribeToStreams() {
        // Requires the adapter installed in onViewCreated, since the cast has no null check.
        val adapter = binding.viewPager.adapter as OrdersPagerAdapter
        val errors: MutableList<Observable<LocalizedException>> = mutableListOf()
        val loadings: MutableList<Observable<Boolean>> = mutableListOf()

        (0 until adapter.itemCount).forEach { i ->
            errors.add(adapter.getPage(i).errors())
            loadings.add(adapter.getPage(i).refreshes())
        }

        // mergeDelayError keeps delivering the other pages' errors if one stream fails and reports
        // that failure at the end. distinctUntilChanged drops an equal repeated exception, and
        // throttleFirst drops further ones inside the configured window after one is shown.
        Observable
            .mergeDelayError(errors)
            .compose(bindUntilEvent(LifecycleEvent2.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .throttleFirst(
                resources.getInteger(IntegerRes.throttle_error_duration).toLong(),
                TimeUnit.MILLISECONDS
            )
            .subscribe(
                ::showLocalizedError,
                ::reportError
            )

        // A refresh start (true) from any page dismisses the current error snackbar; false values
        // pass through but dismissErrorIfLoading ignores them.
        Observable
            .mergeDelayError(loadings)
            .compose(bindUntilEvent(LifecycleEvent2.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .throttleFirst(
                resources.getInteger(IntegerRes.throttle_generic_event_duration).toLong(),
                TimeUnit.MILLISECONDS
            )
            .subscribe(
                ::dismissErrorIfLoading,
                ::reportError
            )
    }

    private fun dismissErrorIfLoading(loading: Boolean) {
        if (loading) dismissErrorSnackbar()
    }

    private fun showLocalizedError(errors: LocalizedException) {
        // The field is overwritten by showErrorSnackbar, so the old snackbar is dismissed first to
        // keep only one on screen.
        dismissErrorSnackbar()
        showErrorSnackbar(errors)
    }

    private fun reportError(throwable: Throwable) {
        throwable.logThrowable(AppErrorCategory.orders)
    }

    private fun showErrorSnackbar(throwable: LocalizedException) {
        // The retry action posts refreshPages on the clicked view, to run 1000 ms later.
        errorSnackbar = ErrorSnackbar.make(binding.root, throwable) { view ->
            // Retry: refresh all pages after a short delay
            view.postDelayed({ refreshPages() }, 1000)
        }
        errorSnackbar?.show()
    }

    /**
     * The safe cast means a retry that fires after onDestroyView has cleared the adapter refreshes
     * nothing.
     */
    private fun refreshPages() {
        (binding.viewPager.adapter as? OrdersPagerAdapter)?.let { adapter ->
            (0 until adapter.itemCount).forEach { i -> adapter.getPage(i).refresh() }
        }
    }

    override fun onAttachContext(context: Context) {
        // Injection must come first, because the navigator and view model read lateinit fields
        // that throw if accessed before injection.
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.orders_fragment)
        val navigator = OrdersNavigator(this, adminConfig, userSession, openLorroRixRouteFactory)
        setViewModel(OrdersViewModel(tracker, navigator, userSession, remoteConfig))
        // Without this the fragment takes no part in the options menu, so the help item is never
        // inflated.
        setHasOptionsMenu(true)
    }

    override fun onTabVisibilityChanged(isVisible: Boolean) {
        super.onTabVisibilityChanged(isVisible)
        // Re-dispatch the page selection for the current visibility state
        if (isVisible && viewModel.signedIn.get()) {
            // Worked case: visible, signed in and with the pager on item 1 after the marker gives
            // onTabSelected(MAX_VALUE, 1), and the forced idle below marks page 1 visible and page
            // 0 hidden. When the tab is hidden or the user is signed out, the marker is sent
            // instead, so both pages are hidden.
            pageChangeListener.onPageSelected(binding.viewPager.currentItem)
        } else {
            // Use "no tab" as marker
            pageChangeListener.onPageSelected(Int.MAX_VALUE)
        }
        // Forces the deferred visibility update at once instead of waiting for a real scroll-state
        // change.
        pageChangeListener.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without the Help flag no menu is inflated, so the menu_help branch in
        // onOptionsItemSelected is never reached.
        if (remoteConfig.isConfigEnabled(FeatureFlag.Help)) {
            inflater.inflate(MenuRes.orders_fragment, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Clears the adapter before the view is torn down; refreshPages and applyPageSelection
        // treat a missing adapter as nothing to do.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == IdRes.menu_help -> {
                viewModel.navigate(openHelpRouteFactory.create(HelpRouteFactory.Source.BOOKING))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val toolbar = binding.toolbar
        setupToolbar(toolbar, false, false, true)
        binding.viewPager.adapter = OrdersPagerAdapter(this)
        // With two pages, a limit of 1 keeps both pages created while off screen.
        binding.viewPager.offscreenPageLimit = 1
        // Titles are set by position, so 0 and 1 must stay aligned with the order of the adapter's
        // pages list.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(StringResourceIds.app_post_booking_tab_upcoming_title)
                1 -> tab.setText(StringResourceIds.app_post_booking_tab_previous_title)
            }
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        binding.notSignedInView.eonsvLoginButton.onClick { viewModel.onSignInClick() }
        BindingObservables
            .fromBoolean(viewModel.signedIn)
            .compose(bindUntilEvent(LifecycleEvent2.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe {
                // On sign-out the app bar is expanded again; distinctUntilChanged above stops
                // repeated false values from expanding it again.
                if (!it) {
                    binding.appBar.setExpanded(true)
                }
            }
        binding.notSignedInView.eonsvOwnerLoginLayout.ollLoginButton.onClick { viewModel.onHostLoginClick() }
        // The HostLogin flag shows or hides the owner login block and its spacing together.
        binding.notSignedInView.eonsvOwnerLoginLayout.root.visibility =
            when (remoteConfig.isConfigEnabled(FeatureFlag.HostLogin)) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        binding.notSignedInView.eonsvOwnerLoginLayoutSpacing.visibility =
            when (remoteConfig.isConfigEnabled(FeatureFlag.HostLogin)) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        // Must run after the adapter is set above, because subscribeToStreams collects each page's
        // streams from it.
        subscribeToStreams()
    }

    private fun dismissErrorSnackbar() {
        // Only a snackbar that is shown is dismissed; a null or already hidden one is left alone.
        errorSnackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; dependencies arrive later through injection in onAttachContext.
         */
        @JvmStatic
        fun create(): OrdersFragment {
            return OrdersFragment()
        }
    }
}

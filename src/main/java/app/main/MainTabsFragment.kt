/*
 * Hosts the main bottom-navigation tabs and routes incoming requests to switch tab or open an
 * order. The tab list is rebuilt each time the view is created: search first, profile last, and
 * wish list, conversation and orders in between only when their remote config flags are on, so tab
 * positions shift with the flags. A TabController owns the tabs and handles back presses and page
 * registration, and its collection is paused in onPause and resumed in onResume. onViewCreated
 * binds the layout, adds the tabs to the bottom bar, reports the bar's height, and starts reading
 * tab requests from the state holder's flow.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.teldevo.data.user.WishListRepository
import com.teldevo.feature.conversation.ConversationTab
import com.teldevo.ui.screens.main.tabs.OrdersTab
import com.teldevo.ui.screens.main.tabs.ProfileTab
import com.teldevo.ui.screens.main.tabs.SearchTab
import com.teldevo.ui.screens.main.tabs.WishListTab
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.databinding.TabsFragmentBinding
import app.debugutil.FeatureFlag
import app.screen.BaseFragment
import app.state2.SearchStateHolder
import app.state2.StateHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import navbar.BottomNavigationBarHeightSetter
import app.bottomnav.BottomNavBuilder
import app.args.OrderNavigation
import app.pages.NavigationTracker
import app.pages.Page
import app.pages.PageFragment
import app.pages.TabHostFragment
import app.performance.PerformanceTracker
import app.resources2.LayoutIds
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import tabs.TabController
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import fragmentviewmodel.savedViewModel
import app.search.WishListService

/**
 * Extras key whose value names the tab to show; the name is compared, ignoring case, with each
 * tab's simple class name.
 */
private const val KEY_REQUEST_TAB = "requested_tab"

class MainTabsFragment : BaseFragment(LayoutIds.tabs_fragment), TabHostFragment {

    // the view model is created by the kind of factory the base fragment provides
    override val viewModel: MainTabsViewModel by lazy {
        // Created on first access, at the latest when onCreateView passes it to the TabController;
        // only the FactoryViewModelFactory branch reads searchViewModel.
        when (val factory = savedViewModelFactory as ViewModelFactory) {
            is FragmentState ->
                lazyViewModel(this, MainTabsViewModel::class) { factory }.value
            is FactoryViewModelFactory ->
                savedViewModel(MainTabsViewModel::class, factory, searchViewModel).value
        }
    }

    private val searchViewModel: SearchDataViewModel by mainViewModelDelegate()

    @Inject
    lateinit var bottomNavigationInteractor: BottomNavBuilder

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var searchPageArgumentProvider: SearchStateHolder

    @Inject
    lateinit var wishList: WishListRepository

    @Inject
    lateinit var wishListService: WishListService

    @Inject
    lateinit var fragmentIntentHandler: StateHolder

    @Inject
    lateinit var conversationTab: ConversationTab

    @Inject
    lateinit var bottomNavigationBarHeightSetter: BottomNavigationBarHeightSetter

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    /**
     * Non-null only from onViewCreated until onDestroyView; reading binder outside that window
     * throws.
     */
    private var binding: TabsFragmentBinding? = null

    /**
     * Created in onCreateView; the lifecycle callbacks and indexOfTab assume it is initialized.
     */
    private lateinit var tabController: TabController

    /**
     * A tab's index in this list is treated as its bottom bar position by observeRequestedTab and
     * onResume. For example, with only WishList and PostBooking enabled the list is search, wish
     * list, orders, profile, so orders sits at 2.
     */
    private fun buildTabs() = ArrayList<NavigationTracker>().apply {
        add(SearchTab(searchPageArgumentProvider, searchViewModel, performanceTracker))

        if (remoteConfig.isConfigEnabled(FeatureFlag.WishList)) {
            add(WishListTab(wishList, viewModel.tracker, wishListService))
        }

        if (remoteConfig.isConfigEnabled(FeatureFlag.ConversationAi)) {
            add(conversationTab)
        }

        if (remoteConfig.isConfigEnabled(FeatureFlag.PostBooking)) {
            add(OrdersTab())
        }

        add(ProfileTab())
    }

    private val binder: TabsFragmentBinding get() = binding!!

    private fun observeRequestedTab() {
        // Tied to the view lifecycle, so reading stops when the view is destroyed and starts again
        // from the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each received extras Bundle is handled in turn until the scope is cancelled.
            for (extras in fragmentIntentHandler.flow) {
                // Order details are opened only when the extras also carry a tab request.
                if (extras.containsKey(KEY_REQUEST_TAB)) {
                    val tabTag = extras.getString(KEY_REQUEST_TAB)
                    val tabIndex = indexOfTab(tabTag)
                    // An unknown tag yields -1 and leaves the current tab as it is.
                    if (tabIndex != -1 && binder.tfBottomNavigation.currentItemPosition != tabIndex) {
                        selectTabIfChanged(tabIndex)
                    }

                    // Runs after any tab switch; a missing parcelable is passed on as null.
                    if (extras.containsKey("key_order_details")) {
                        val orderArgs =
                            extras.getParcelable<OrderNavigation.OrderArgs>("key_order_details")
                        viewModel.openOrderDetails(orderArgs)
                    }
                }
            }
        }
    }

    /**
     * Linear scan over the tabs; a null tag matches nothing, and "profiletab" matches ProfileTab
     * at the last index.
     */
    private fun indexOfTab(tag: String?): Int {
        for (i in 0 until tabController.tabs.size) {
            if (tabController.tabs[i].javaClass.simpleName.equals(
                    tag,
                    ignoreCase = true
                )
            ) {
                return i
            }
        }
        return -1
    }

    private fun selectTabIfChanged(position: Int) {
        if (binder.tfBottomNavigation.currentItemPosition != position) {
            setCurrentTab(position)
        }
    }

    fun setCurrentTab(position: Int) {
        binder.tfBottomNavigation.setCurrentItemPosition(position)
    }

    override fun supportsBackNavigation(): Boolean =
        tabController.handleBackPressed(binder.tfBottomNavigation)

    override fun <T : Page> addPage(pageFragment: PageFragment<T>) {
        tabController.assignTabState(pageFragment)
    }

    fun setActivePageVisible(visible: Boolean) {
        val page = tabController.currentTab?.currentPage

        if (visible) {
            page?.getTrackingTitle()
        } else {
            page?.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built before super.onCreateView so it exists when onViewCreated binds the bottom bar;
        // building the tabs evaluates the feature flags and may read the view model's tracker.
        tabController = TabController(
            fragmentManager = childFragmentManager,
            scope = lifecycleScope,
            viewModel = viewModel,
            tabs = buildTabs()
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Collection stays paused until the next onResume.
        tabController.cancelCollection()
    }

    override fun onResume() {
        super.onResume()
        tabController.resumeCollection()

        // force a refresh for the search tab if resumed
        if (binder.tfBottomNavigation.currentItemPosition == 0) {
            val tab = tabController.currentTab
            if (tab?.currentPage is SearchTab.SearchPage) {
                tabController.refreshCurrentTab()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super.onViewCreated but stored afterwards, so binder cannot be used during
        // the super call.
        val binding = TabsFragmentBinding.bind(view)

        super.onViewCreated(view, savedInstanceState)
        this.binding = binding

        // Reports the height after every layout change, so the stored height follows resizes.
        binding.tfBottomNavigation.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            bottomNavigationBarHeightSetter.setHeight(view.height)
        }

        bottomNavigationInteractor.addTabs(
            viewLifecycleOwner,
            requireContext(),
            binding.tfBottomNavigation,
            viewModel
        )

        // The controller binds to the bar only after the tabs have been added to it.
        tabController.bindNavigation(binding.tfBottomNavigation)

        observeRequestedTab()

        binding.composeView.setContent { TabsFragmentContent() }
    }

    companion object
}

/**
 * The compose layer over the tabs: an empty box that fills the fragment.
 */
@Composable
fun TabsFragmentContent() {
    Box(Modifier.fillMaxSize())
}

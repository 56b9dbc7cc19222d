/*
 * Shows one wish list as a scrolling feed of offers, with date, guest, map and compare pills, a
 * toolbar menu and swipe-to-refresh. Dependencies are injected in onAttach. onBindingCreated then
 * builds a SingleWishListViewModel from them and wires the binding, adapter and streams to it, so
 * methods that touch viewModel or the binding depend on that call having run. Results from the
 * dates, guests and comparison screens reach the view model through listeners registered in
 * onAttachContext. Activity results come both through onActivityResult and through the hub's flow,
 * which re-enters that same method. Feed items, snackbars and errors reach the view as Rx streams,
 * and visibility tracking reports each offer's visits and leaves to the wish list service.
 */
package di.injectors

import androidx.databinding.ViewDataBinding
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.args.CalendarResultArgs
import app.args.GuestsResultArgs
import app.args.SearchArgs
import app.args.SearchFiltersNavigation
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.databinding.WishListBinding
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.fieldstore.ValueStore
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.impression.ImpressionListener
import app.impression.ScrollTracker
import app.impression.VisibilityState
import app.impressions.ImpressionTrackingHelper
import app.offers.price.OfferPriceModelFactory
import app.search.WishListService
import app.search.util.ResourceFlags
import app.search.util.ScreenMetrics
import app.serp.feed.SearchLabelFormatter
import app.share.ShareLinkBuilder
import app.tracking.Tracker
import app.tracking.list.ListItemSource
import app.tracking.screen.ScreenTracker
import app.ui.common.ErrorEmitter
import app.ui.common.SnackBarMessageBus
import app.ui.common.ViewBinder
import app.ui.common.ViewUtils
import app.wishlist.SingleWishListDelegates
import navigation.routes.ActivityResultHub
import app.snackbar.SnackbarDisplay
import tracking.impression.FeedItemImpression
import comparison.MaxComparisonToaster
import comparison2.ComparisonResultRequest
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.search.KeyFilters
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.ui.screens.main.tabs.WishListTab
import com.teldevo.ui.screens.search.SearchComparisonManager
import com.teldevo.ui.screens.wishlist.SingleWishListViewModel
import com.teldevo.R
import com.teldevo.R as appR
import com.teldevo.R as iconsR
import app.context.onClick
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.insets.InsetsTracker
import javax.inject.Inject
import app.messaging.BindingObservables.fromBoolean
import app.messaging.BindingObservables.fromField
import search.result.SearchRequest
import tabs.BaseTabFragment
import ui.search.SelectedItemsViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import state.PersistentStateHelper
import grid.ResultsSpanSizeLookup
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent

@Suppress("TooManyFunctions", "LargeClass")
class SingleWishListFragment : BaseTabFragment<WishListTab.SingleWishListPage, SingleWishListViewModel, WishListBinding>(),
    HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var savedViewModelFactory: FragmentState

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var wishlistService: WishListService

    @Inject
    lateinit var wishList: WishListRepository

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var comparisonUiHelper: MaxComparisonToaster

    @Inject
    lateinit var offerSharingHelper: ShareLinkBuilder

    @Inject
    lateinit var openDetailsRouteFactory: SearchArgs

    @Inject
    lateinit var offerPriceFeedCollection: OfferPriceFeedCollection

    @Inject
    lateinit var viewedOffersHistory: ViewedOffersHistory

    @Inject
    lateinit var mediaPositionLocator: ValueStore

    @Inject
    lateinit var searchFilters: EnvironmentSettings

    @Inject
    lateinit var openGuestsForResultRouteFactory: SearchFiltersNavigation

    @Inject
    lateinit var guestsResultRouteFactory: GuestsResultArgs

    @Inject
    lateinit var activityResultController: ActivityResultHub

    @Inject
    lateinit var openCalendarForResultRouteFactory: CalendarResultArgs

    @Inject
    lateinit var appDateFormatters: DateFormatters

    @Inject
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory

    @Inject
    lateinit var localConfig: AppConfig

    @Inject
    lateinit var searchbarBindingHelper: SearchLabelFormatter

    /**
     * Created lazily from the injected factory, so it must not be read before onAttach has
     * injected savedViewModelFactory; its first read is in onBindingCreated.
     */
    private val selectedItemsViewModel: SelectedItemsViewModel by lazyViewModel(this, SelectedItemsViewModel::class) {
        savedViewModelFactory
    }

    /**
     * Stays null until onBindingCreated creates it, so saving or restoring state before that point
     * does nothing.
     */
    private var stateHelper: PersistentStateHelper? = null

    /**
     * The adapter delegates, snackbar bus and error emitter belong to the fragment, not the view,
     * so each view model built in onBindingCreated is handed the same instances.
     */
    private val feedAdapter = SingleWishListDelegates()
    private val eventRelay = SnackBarMessageBus()
    private val eventHub = ErrorEmitter()

    override val pageClass = WishListTab.SingleWishListPage::class

    /**
     * Registers three result listeners, all under the WISHLIST key, that push returned data into
     * the view model. Comparison results keep only SearchFeedIndex entries, and a guests result is
     * cast to GuestsResultArgs.Arguments, which throws if any other type arrives.
     */
    private fun bindActivityEvents() {
        ComparisonResultRequest.register(
            owner = this,
            resultKey = ComparisonResultRequest.ResultKey.WISHLIST
        ) { viewModel.updateComparison(it.list.filterIsInstance<SearchFeedIndex>()) }
        SearchRequest.register(
            owner = this,
            resultKey = CalendarResultArgs.CalendarResultKey.WISHLIST
        ) { viewModel.applySearchParams(it.searchParams) }
        guestsResultRouteFactory.registerResultListener(
            fragment = this,
            resultKey = GuestsResultArgs.GuestsResultKey.WISHLIST
        ) { viewModel.applyGuestsResult(it as GuestsResultArgs.Arguments) }
    }

    /**
     * Places the item a quarter of the screen height below the top; on a 1920 px tall screen the
     * offset is 480 px. If the layout manager is not a LinearLayoutManager the cast yields null
     * and nothing scrolls.
     */
    private fun scrollToPosition(position: Int) {
        val manager = binding.rvItemsList.layoutManager as? LinearLayoutManager
        manager?.scrollToPositionWithOffset(
            position,
            ScreenMetrics.getScreenHeight(requireActivity().windowManager) / 4
        )
    }

    /**
     * Sets icons, labels and click actions for the four pills. The pill labels and states are then
     * driven by LiveData observers tied to the view lifecycle, so they stop when the view is
     * destroyed.
     */
    private fun setupPills(binding: WishListBinding) {
        binding.swfPillMap.setImage(R.drawable.ic_map_16dp)
        binding.swfPillDates.setImage(R.drawable.ic_calendar_today)
        binding.swfPillGuests.setImage(iconsR.drawable.ic_group_2)
        binding.swfPillMap.setLabel(getString(R.string.app_list_show_map))

        binding.swfPillMap.onClick { onMapPillClicked(binding) }
        binding.swfPillDates.onClick { viewModel.onFiltersClicked() }
        binding.swfPillGuests.onClick { viewModel.openGuests() }
        binding.swfPillCompare.onClick { viewModel.openComparison() }

        binding.swfPillCompare.setLabel(resources.getString(R.string.app_offer_comparison_compare))

        viewModel.getKeyFilters().observe(viewLifecycleOwner, Observer { updateFilterPills(binding, it) })
        viewModel.getComparisonCount().observe(viewLifecycleOwner, Observer { updateCompareCount(binding, it) })
    }

    /**
     * Opens the first fully visible item. Both "no fully visible item" (-1) and a missing or
     * non-linear layout manager fall back to -1, which coerceAtLeast turns into position 0.
     */
    private fun onMapPillClicked(binding: WishListBinding) {
        val manager = binding.rvItemsList.layoutManager as? LinearLayoutManager
        val firstVisiblePosition = manager?.findFirstCompletelyVisibleItemPosition() ?: -1
        viewModel.openItemAtPosition(firstVisiblePosition.coerceAtLeast(0))
    }

    /**
     * A count of 0 hides the compare pill and deactivates it; a count of 3 shows it activated with
     * amount 3.
     */
    private fun updateCompareCount(binding: WishListBinding, count: Int) {
        binding.swfPillCompare.setAmount(count)
        binding.swfPillCompare.setVisibility(if (count > 0) View.VISIBLE else View.GONE)
        binding.swfPillCompare.setActivated(count > 0)
    }

    /**
     * Rebuilds both filter pill labels from the key filters. The dates pill is activated only when
     * the helper finds a date range, and the guests pill only when guestsValue is above 0.
     */
    private fun updateFilterPills(binding: WishListBinding, filters: KeyFilters) {
        val dateRangeLabel = searchbarBindingHelper.formatDateRange(
            resources,
            filters.dateFromLabel,
            filters.dateToLabel,
            filters.additionalDaysLabel,
            filters.isFlexibleDates,
            filters.isAdditionalDays
        )
        val guestsLabel = searchbarBindingHelper.formatGuests(resources, filters.guestsValue)

        binding.swfPillDates.setActivated(searchbarBindingHelper.hasDateRange(filters.dateFromLabel, filters.dateToLabel))
        binding.swfPillGuests.setActivated(filters.guestsValue > 0)

        binding.swfPillDates.setLabel(dateRangeLabel)
        binding.swfPillGuests.setLabel(guestsLabel)
    }

    /**
     * The clear and delete dialogs share one message and cancel label. Only the positive button
     * calls the view model, and the negative button has no listener, so it just dismisses.
     */
    private fun showClearWishlistDialog() {
        AlertDialog.Builder(requireActivity(), appR.style.Htg_Alert_Dialog_Light)
            .setMessage(R.string.app_wishlist_delete_dialog_message)
            .setTitle(R.string.app_wishlist_clear_dialog_title)
            .setPositiveButton(R.string.app_wishlist_clear_action) { _, _ ->
                viewModel.clearWishList()
            }
            .setNegativeButton(R.string.app_wishlist_delete_dialog_cancel, null)
            .show()
    }

    private fun showDeleteWishlistDialog() {
        AlertDialog.Builder(requireActivity(), appR.style.Htg_Alert_Dialog_Light)
            .setMessage(R.string.app_wishlist_delete_dialog_message)
            .setTitle(R.string.app_wishlist_delete_dialog_title)
            .setPositiveButton(R.string.app_wishlist_delete_action) { _, _ -> viewModel.deleteWishList() }
            .setNegativeButton(R.string.app_wishlist_delete_dialog_cancel, null)
            .show()
    }

    /**
     * Wide layouts get a grid whose span count and per-item span sizes come from a lookup over the
     * feed adapter; other layouts get a vertical list. A GridLayoutManager is a
     * LinearLayoutManager, so both paths satisfy the return type and the casts in scrollToPosition
     * and onMapPillClicked.
     */
    private fun getLayoutManager(): LinearLayoutManager {
        return if (ResourceFlags.isWide(resources)) {
            ResultsSpanSizeLookup(
                itemProvider = feedAdapter,
                context = requireContext()
            ).let { spanSizeLookup ->
                GridLayoutManager(
                    requireActivity(),
                    spanSizeLookup.spanCount,
                    GridLayoutManager.VERTICAL,
                    false
                ).apply {
                    this.setSpanSizeLookup(spanSizeLookup)
                }
            }
        } else {
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Reads the saved position, defaulting to 0 when the bundle or key is missing, then refreshes
     * the feed. It scrolls once, on the first emission that reports loading as false. The
     * subscription is disposed at DESTROY, and stream errors are ignored.
     */
    private fun restoreScrollPosition(bundle: Bundle?) {
        val position = bundle?.getInt("current_offer_position", 0) ?: 0
        viewModel.refreshFeed()
        fromBoolean(viewModel.getLoading())
            .compose(bindUntilEvent(LifecycleEvent.DESTROY))
            .filter { loading -> !loading }
            .take(1)
            .subscribe(
                { scrollToPosition(position) },
                { }
            )
    }

    /**
     * Sets the layout id and registers the result listeners when the base fragment reports the
     * context attach.
     */
    override fun onAttachContext(context: Context) {
        setLayoutId(appR.layout.single_wishlist_fragment)
        bindActivityEvents()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Results other than RESULT_OK are ignored. For OK results, request code 108 hands the extras
     * to the view model's restoreState, 109 restores the scroll position from them, and any other
     * code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                108 -> {
                    viewModel.restoreState(data?.extras)
                }

                109 -> {
                    restoreScrollPosition(data?.extras)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clears any items already in the menu before inflating this screen's menu, so repeated
        // calls don't add duplicates.
        menu.clear()
        inflater.inflate(R.menu.single_wishlist_fragment, menu)

        // The share action is visible only while the OfferSharing flag is enabled in remote
        // config.
        menu.findItem(R.id.menu_share).isVisible = remoteConfig.isConfigEnabled(FeatureFlag.OfferSharing)
    }

    /**
     * Each handled item returns true after acting. Delete and clear first ask for confirmation
     * through a dialog, while share and rename go straight to the view model.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_share -> {
                viewModel.shareWishList()
                true
            }

            R.id.menu_delete -> {
                showDeleteWishlistDialog()
                true
            }

            R.id.menu_rename -> {
                viewModel.renameWishList()
                true
            }

            R.id.menu_clear -> {
                showClearWishlistDialog()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Scroll state is written to the bundle before the base class saves, and only once stateHelper
     * exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        stateHelper?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        stateHelper?.restoreState(savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }

    @Suppress("LongMethod")
    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        // The cast throws if the base class hands over any other binding type.
        val binding = viewBinding as WishListBinding
        // The comparison manager wraps the shared selected-items view model, so selections made
        // here are seen by whoever else reads that view model.
        val offerComparison = SearchComparisonManager(selectedItemsViewModel)
        // A new view model is built on every binding creation, and it must be set before the calls
        // below that read viewModel.
        setViewModel(
            SingleWishListViewModel(
                tracker = tracker,
                wishListService = wishlistService,
                wishList = wishList,
                viewedOffersHistory = viewedOffersHistory,
                snackBarManager = eventRelay,
                offerSharingHelper = offerSharingHelper,
                errorService = eventHub,
                comparisonManager = offerComparison,
                offerPriceFeedCollection = offerPriceFeedCollection,
                openDetailsRouteFactory = openDetailsRouteFactory,
                mediaPositionLocator = mediaPositionLocator,
                appDateFormatters = appDateFormatters,
                openGuestsForResultRouteFactory = openGuestsForResultRouteFactory,
                openCalendarForResultRouteFactory = openCalendarForResultRouteFactory
            )
        )

        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed.
        // Each result emitted by the hub is routed through onActivityResult.
        viewLifecycleOwner.lifecycleScope.launch {
            activityResultController.results.collect(ActivityResultForwarder(this@SingleWishListFragment))
        }

        setupPills(binding)
        // Only the left inset is applied, as padding on the app bar; the right inset is ignored.
        InsetsTracker(root = binding.root, listener = { left, right ->
            ViewUtils.applyInsetPadding(binding.appBar, left)
        })
        setupToolbarWithOptions(
            toolbar = binding.toolbar,
            isDisplayTitleEnabled = true,
            isDisplayHomeAsUpEnabled = true,
            isMenuItemSettingsEnabled = true,
            navigationIcon = R.drawable.ic_arrow_left_light_24dp
        )
        // Without this call the framework would not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)

        // The snackbar and error streams are disposed at DESTROY_VIEW, and their errors are swallowed
        // so they don't crash the screen.
        eventRelay.observeMessages()
            .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
            .subscribe(
                { display: SnackbarDisplay ->
                    display.show(requireContext(), binding.root)
                },
                { }
            )
        // Each binder from the error emitter renders itself against the current root view.
        eventHub.subjectObservable
            .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
            .subscribe(
                { binder: ViewBinder ->
                    binder.bind(requireContext(), binding.root)
                },
                { }
            )
        // The adapter is bound to the freshly built view model before it is attached to the
        // recycler below.
        feedAdapter.bindAdapter(
            viewModel = viewModel,
            remoteConfig = remoteConfig,
            mediaPositionLocator = mediaPositionLocator,
            compositionPriceStateFactory = compositionPriceStateFactory
        )

        // The layout manager is chosen per view, so a width change that recreates the view can
        // switch between grid and list.
        binding.rvItemsList.layoutManager = getLayoutManager()
        binding.rvItemsList.adapter = feedAdapter.adapter
        binding.rvItemsList.addOnScrollListener(OfferScrollListener(binding))

        // The helper is tied to this view's recycler, so onSaveInstanceState and
        // onViewStateRestored act only after a binding exists.
        stateHelper = PersistentStateHelper(binding.rvItemsList)

        // Pulling to refresh asks the view model to show loading and reload the feed.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.showLoadingAndRefresh()
        }
        binding.swipeRefresh.setColorSchemeResources(
            R.color.primary_light,
            R.color.primary_normal,
            R.color.primary_dark,
            R.color.secondary_light,
            R.color.secondary_normal,
            R.color.secondary_dark
        )

        // Every emission of the feed field replaces the adapter's items. The subscription ends at
        // DESTROY_VIEW, and its errors are ignored.
        fromField(viewModel.getFeedItems())
            .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
            .subscribe(
                { feedItems ->
                    feedAdapter.setItems(feedItems)
                },
                { }
            )

        // Tracks each view holder's visibility as the list scrolls. VISIBLE reports a visit and
        // INVISIBLE reports a leave for the offer's feed index; other states are ignored. A
        // position whose item is not an offer yields null, so nothing is reported for it.
        val impressionObserver = ScrollTracker().apply {
            setImpressionListener(object : ImpressionListener {
                override fun onVisibilityChanged(
                    viewHolder: RecyclerView.ViewHolder,
                    visibilityState: VisibilityState
                ) {
                    if (visibilityState === VisibilityState.VISIBLE) {
                        feedAdapter.getOfferItem(viewHolder.absoluteAdapterPosition)?.let { item: OfferItem ->
                            wishlistService.visit(item.searchFeedIndex)
                        }
                    }
                    if (visibilityState === VisibilityState.INVISIBLE) {
                        feedAdapter.getOfferItem(viewHolder.absoluteAdapterPosition)?.let { item: OfferItem ->
                            wishlistService.leave(item.searchFeedIndex)
                        }
                    }
                }
            })
        }.apply {
            // The tracker observes this view's recycler only after the adapter and layout manager
            // are set.
            attach(binding.rvItemsList)
        }

        // Impressions are produced per position: offer items become FeedItemImpression entries
        // with the configured delay, and any other position yields null. The view model's
        // visibility stream is passed along with them.
        ImpressionTrackingHelper.track(
            tracker = tracker,
            trackingScreen = viewModel.trackingScreen,
            recycler = binding.rvItemsList,
            itemAllocator = object : ListItemSource {
                override fun getItem(position: Int): ScreenTracker? {
                    return feedAdapter.getOfferItem(position)?.let { item: OfferItem ->
                        FeedItemImpression(
                            item = item,
                            position = position,
                            delay = localConfig.searchListImpressionDelayMillis
                        )
                    }
                }
            },
            visibility = viewModel.observeVisibility()
        )

        // Each emitted count of compared offers is passed to the max comparison toaster.
        viewModel.getComparedOffers().observe(viewLifecycleOwner, Observer(::showComparisonBadge))
    }

    private fun showComparisonBadge(count: Int) {
        comparisonUiHelper.showMaxComparisonMessage(requireContext(), count)
    }

    companion object {
        /**
         * Creates the fragment with no arguments; everything it needs comes from injection and the
         * view model.
         */
        fun newInstance(): SingleWishListFragment {
            return SingleWishListFragment()
        }
    }
}

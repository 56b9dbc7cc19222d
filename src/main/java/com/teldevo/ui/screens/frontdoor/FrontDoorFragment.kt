/*
 * Shows the search tab's front door and connects it to its view model. onAttachContext injects the
 * fields and builds the view model, and it has to run first because every later step reads them.
 * onCreate registers the new-search location result listener. onBindingCreated then connects the
 * view model's adapters, banners, story feed and section visibility to the views. The Komoot
 * banner has one piece of shared state, the view model's state flow: the presenter writes it and
 * the banner's close button changes it.
 */
package com.teldevo.ui.screens.frontdoor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityActionViewModel
import app.adapter.ItemAdapter
import app.args.CalendarResultArgs
import app.args.GuestsResultArgs
import app.args.LocationResultNav
import app.args.OrderNavigation
import app.args.SearchArgs
import app.args.SearchFiltersNavigation
import app.args.SearchNavigationArgs
import app.args.UriArgs
import app.autocomplete2.AutocompleteResultLauncher
import androidx.compose.runtime.collectAsState
import app.banner.Action2
import app.banner.FortuneBanner
import app.banner.KomootBanner
import app.banner.WishlistSearchFeed
import app.booking.orders.FeedRepository
import app.config2.DataLoader
import app.config2.OrderService
import app.config2.SearchService2
import app.databinding.FrontDoorBinding
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.UserSession
import app.di.search.StoryTrackingReporter
import app.feed.offers.OfferCollection
import app.feed.offers.StoredOffersSource
import app.feed.offers.ViewedOffersSource
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.format.SettingsFlags
import app.frontdoor.FrontDoorViewModelFactory
import app.frontdoor2.BindingFrontDoorViews
import app.frontdoor2.FrontDoorHeaderPresenter
import app.frontdoor2.FrontDoorVisibilityManager
import app.navigation2.ActionFactory
import app.offer.price.UnavailableOfferCache
import app.offers.price.OfferPriceModelFactory
import app.performance.PerformanceTracker
import app.resources2.LayoutIds
import app.state.AppPersistentState
import app.state2.SearchStateHolder
import app.story.StoryElementItem
import app.story.StoryElementLoaderFactory
import app.story.element.StoryElementRouter
import app.tracking.Tracker
import app.tracking.list.ListTracker
import app.tracking5.ScreenVisibilityTracker
import app.ui.setComposeContent
import com.teldevo.MainApplication
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.main.tabs.SearchTab.FrontDoorPage
import login.SignInSource
import tabs.BaseTabFragment
import tabs.TabsNavigationHelper
import javax.inject.Provider
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlin.reflect.KClass

/**
 * The search tab's first page. Its fields are set by app.frontdoor.FrontdoorInjector, its view model
 * comes from the injected FrontDoorViewModelFactory, and it draws through the front door's views
 * (app.frontdoor2). The new-search location result comes back here and opens the search page of the tab.
 */
class FrontDoorFragment : BaseTabFragment<FrontDoorPage, FrontDoorViewModel, ViewDataBinding>() {

    /**
     * Only the inject call in onAttachContext sets these fields. Reading any lateinit field here
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var trackerProvider: Provider<Tracker>
    lateinit var locationResultNav: LocationResultNav
    lateinit var searchHistory: SearchHistory
    lateinit var searchStateHolder: SearchStateHolder
    lateinit var searchService: SearchService2
    internal lateinit var screenVisibilityTracker: ScreenVisibilityTracker
    lateinit var storyElementLoaderFactory: StoryElementLoaderFactory
    lateinit var storyTrackingReporter: StoryTrackingReporter
    internal lateinit var secondaryScreenVisibilityTracker: ScreenVisibilityTracker
    lateinit var tabNavigation: TabsNavigationHelper
    lateinit var storedOffersSource: StoredOffersSource
    lateinit var tracker: Tracker
    lateinit var userSession: UserSession
    lateinit var viewedOffersSource: ViewedOffersSource
    lateinit var wishListRepository: WishListRepository
    lateinit var analyticsSink: AnalyticsSink
    lateinit var activityActionViewModel: ActivityActionViewModel
    lateinit var settingsFlags: SettingsFlags
    lateinit var dateFormatters: DateFormatters
    lateinit var appPersistentState: AppPersistentState
    lateinit var signInSource: SignInSource
    lateinit var orderService: OrderService
    lateinit var offerPriceModelFactory: OfferPriceModelFactory
    lateinit var environmentSettings: EnvironmentSettings
    internal lateinit var frontDoorViewModelFactory: FrontDoorViewModelFactory
    lateinit var guestsResultArgs: GuestsResultArgs
    lateinit var listTracker: ListTracker
    lateinit var appConfig: AppConfig
    lateinit var offerCollection: OfferCollection
    lateinit var unavailableOfferCache: UnavailableOfferCache
    lateinit var searchNavigationArgs: SearchNavigationArgs
    lateinit var calendarResultArgs: CalendarResultArgs
    lateinit var uriArgs: UriArgs
    lateinit var searchArgs: SearchArgs
    lateinit var searchFiltersNavigation: SearchFiltersNavigation
    lateinit var orderNavigation: OrderNavigation
    lateinit var feedRepository: FeedRepository
    lateinit var performanceTracker: PerformanceTracker
    lateinit var wishlistSearchFeed: WishlistSearchFeed
    lateinit var offerPriceFeedCollection: OfferPriceFeedCollection
    lateinit var dataLoader: DataLoader

    /** Opens a story element's link as a deep link. */
    lateinit var navigationTarget: ActionFactory

    override val pageClass: KClass<FrontDoorPage> = FrontDoorPage::class

    override fun onAttachContext(context: Context) {
        // Injection first: the view model's factory is an injected field.
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.front_door_fragment)
        // The lambda looks up currentTab each time it runs, so it does nothing if currentTab is
        // null at that moment. The view model runs it after a recent-search click and after a
        // location result.
        setViewModel(frontDoorViewModelFactory.createViewModel(lifecycleScope, Action2 { currentTab?.openSearch() }))
    }

    /**
     * The sections' lists get their adapters; the promotions list shows itself once it has cards
     * (an upcoming trip card opens its booking); the header follows the app bar and the other
     * sections follow the visibility manager.
     */
    override fun onBindingCreated(binding: ViewDataBinding) {
        super.onBindingCreated(binding)
        // The cast works only because the layout id set in onAttachContext inflates a
        // FrontDoorBinding; any other binding would throw ClassCastException here.
        val views = BindingFrontDoorViews(binding as FrontDoorBinding)
        // Recent searches is the only vertical list; the offer sections and the promotions use
        // horizontal().
        views.recentSearches.layoutManager = LinearLayoutManager(requireContext())
        views.recentSearches.adapter = viewModel.recentSearchesAdapter
        horizontal(views.topOffers).adapter = viewModel.topOffersAdapter
        horizontal(views.viewedOffers).adapter = viewModel.viewedOffersAdapter
        horizontal(views.recentWishlistOffers).adapter = viewModel.wishListAdapter
        // The promotions list also goes through horizontal(), and each card the lambda receives
        // becomes an order route for navigate.
        viewModel.komootBannerDelegate.attachTo(horizontal(views.promotions), false) {
            navigate(orderNavigation.create(it))
        }
        bindStoryFeed(views.storyContent)
        bindBanners(views)
        FrontDoorHeaderPresenter(this, views, dataLoader).bind()
        val visibilityManager = FrontDoorVisibilityManager(viewModel, awaitIdle = false)
        views.bindVisibilityManager(visibilityManager)
        visibilityManager.subscribe()
    }

    /**
     * Returns the same list after giving it a non-reversed horizontal layout manager, so a caller
     * can set the adapter in the same expression.
     */
    private fun horizontal(list: RecyclerView): RecyclerView = list.apply {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The partner (Komoot) banner follows the view model's state: its button asks for the user's voucher
     * (signed in) or opens the sign-in sheet; close hides it. The fortune banner shows while its delegate
     * says so: signed in, its button opens the wheel, else the sign-in sheet (its label follows the session's
     * sign-ins and sign-outs); close dismisses it.
     */
    private fun bindBanners(views: BindingFrontDoorViews) {
        val presenter = viewModel.komootBannerPresenter
        views.komootBanner.setComposeContent {
            // collectAsState recomposes this block on every new State2. When isVisible turns
            // false, nothing is drawn in the banner's place.
            val banner = viewModel.state.collectAsState().value.komootBannerState
            // Close replaces only isVisible through update, copying the rest of the banner state,
            // so the banner disappears on the next composition.
            if (banner.isVisible) KomootBanner(
                banner,
                onFreeAction = { lifecycleScope.launch { presenter.checkAssignedVoucher() } },
                onLoginAction = presenter::openSignInSheet,
                onCloseAction = { viewModel.state.update { it.copy(komootBannerState = it.komootBannerState.copy(isVisible = false)) } },
                onDismissAction = presenter::dismissError,
            )
        }
        val fortune = viewModel.fortuneBannerDelegate
        // Each session change is mapped to a fresh read of isSignedIn, and the value the change
        // carries is ignored. collectAsState starts from the current isSignedIn because this flow
        // emits nothing until a change.
        val signedIn = userSession.observeChanges().asFlow().map { userSession.isSignedIn }
        views.fortuneBanner.setComposeContent {
            // The whole fortune banner is shown or hidden by the delegate's signInSheetVisible
            // flow.
            if (fortune.signInSheetVisible.collectAsState().value) FortuneBanner(
                isCashBack = signedIn.collectAsState(userSession.isSignedIn).value,
                onPrimaryButtonClick = {
                    if (userSession.isSignedIn) {
                        // The session is read at click time rather than from signedIn, so the
                        // chosen route matches the current sign-in even if the label has not
                        // recomposed yet. The route is marked as seen before navigating to it.
                        fortune.markFortuneRouteSeen()
                        viewModel.navigate(fortune.openFortuneRoute())
                    } else {
                        viewModel.navigate(fortune.signInBottomSheetRoute())
                    }
                },
                onCloseClick = fortune::dismissSignInSheet,
            )
        }
    }

    /**
     * The story feed's elements, drawn by the story screen's delegates; their links and cards open
     * as deep links, as on the story screen.
     */
    private fun bindStoryFeed(storyList: RecyclerView) {
        val storyAdapter = ItemAdapter()
        // One handler serves both the link and the card callbacks passed to registerDelegates
        // below. The view model tracks the click before this handler opens the URL.
        val openUrl = { item: StoryElementItem, url: String ->
            viewModel.onStoryElementClick(item, url) {
                // The URL string is parsed into a Uri and turned into an action, with navigation
                // errors sent to logNavigationError. The action is posted through the activity's
                // view model instead of navigating from this fragment.
                activityActionViewModel.postActivityAction(navigationTarget.create(Uri.parse(it), false) { logNavigationError(it) })
            }
        }
        StoryElementRouter.registerDelegates(storyAdapter, screenVisibilityTracker, StoryElementRouter.StoryTheme.STANDARD, openUrl, openUrl)
        // The same tracker the delegates were given is pointed at the front door screen.
        screenVisibilityTracker.setTrackingScreen(TrackingScreen.FRONT_DOOR)
        storyList.layoutManager = LinearLayoutManager(requireContext())
        storyList.adapter = storyAdapter
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // new binding registers a fresh one. Each emission replaces every item and redraws the
        // whole list.
        viewModel.storyFeedLiveData.observe(viewLifecycleOwner) { items ->
            storyAdapter.setItems(items)
            storyAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model already exists at this point because onAttachContext runs earlier. The
        // NEW_SEARCH key must match the one onComposeButtonClick passes to the autocomplete; the
        // result then updates the search state and opens the search page.
        AutocompleteResultLauncher.launch(this, LocationResultNav.LocationResultKey.NEW_SEARCH) {
            viewModel.onLocationResult(it)
        }
    }

    companion object {
        /**
         * Lets Java code call execute as a static method. It returns a new fragment with no
         * arguments.
         */
        @JvmStatic
        fun execute(): FrontDoorFragment = FrontDoorFragment()
    }
}

package com.teldevo.ui.screens.frontdoor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityActionViewModel
import app.adapter.ItemAdapter
import app.args.LocationResultNav
import app.args.OrderNavigation
import app.args.SearchArgs
import app.args.SearchNavigationArgs
import app.autocomplete2.AutocompleteResultLauncher
import app.databinding.FrontDoorBinding
import app.feed.offers.StoredOffersSource
import app.format.DateFormatters
import app.frontdoor2.FrontDoorVisibilityManager
import app.navigation2.ActionFactory
import app.offers.price.OfferPriceModelFactory
import app.promotions.PromotionsController
import app.resources2.LayoutIds
import app.state2.SearchStateHolder
import app.story.StoryElementItem
import app.story.element.StoryElementRouter
import app.tracking.Tracker
import app.tracking5.ScreenVisibilityTracker
import com.teldevo.MainApplication
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.feature.story.api.StorySearchService
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.main.tabs.SearchTab.FrontDoorPage
import tabs.BaseTabFragment
import kotlin.reflect.KClass

/**
 * The search tab's first page. The layout's binding calls the view model's onComposeButtonClick;
 * the new-search location result comes back here and opens the search page of the tab.
 */
class FrontDoorFragment : BaseTabFragment<FrontDoorPage, FrontDoorViewModel, ViewDataBinding>() {

    lateinit var tracker: Tracker
    lateinit var searchStateHolder: SearchStateHolder
    lateinit var searchNavigationArgs: SearchNavigationArgs
    lateinit var appDateFormatters: DateFormatters
    lateinit var searchHistory: SearchHistory
    lateinit var viewedOffersHistory: ViewedOffersHistory
    lateinit var wishList: WishListRepository
    lateinit var topOffers: StoredOffersSource
    lateinit var storyFeed: StorySearchService
    lateinit var openDetailsRouteFactory: SearchArgs
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory
    lateinit var topOffersPriceFeed: OfferPriceFeedCollection
    lateinit var viewedOffersPriceFeed: OfferPriceFeedCollection
    lateinit var wishListOfferPriceFeed: OfferPriceFeedCollection
    lateinit var komootBannerDelegate: PromotionsController
    lateinit var orderNavigation: OrderNavigation
    internal lateinit var storyImpressionsTracker: ScreenVisibilityTracker
    lateinit var navigationTarget: ActionFactory
    lateinit var activityActions: ActivityActionViewModel

    override val pageClass: KClass<FrontDoorPage> = FrontDoorPage::class

    override fun onAttachContext(context: Context) {
        // Injection first: the view model is built from the injected fields.
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.front_door_fragment)
        setViewModel(
            FrontDoorViewModel(
                tracker, searchStateHolder, searchNavigationArgs, { currentTab?.openSearch() },
                appDateFormatters, searchHistory, viewedOffersHistory, wishList, topOffers, storyFeed,
                openDetailsRouteFactory, compositionPriceStateFactory, topOffersPriceFeed, viewedOffersPriceFeed,
                wishListOfferPriceFeed,
                komootBannerDelegate,
            )
        )
    }

    /**
     * The recent searches and top offers lists get their adapters; the promotions list shows itself once it has
     * cards (an upcoming trip card opens its booking); the other sections follow the visibility
     * manager.
     */
    override fun onBindingCreated(binding: ViewDataBinding) {
        super.onBindingCreated(binding)
        val frontDoorBinding = binding as FrontDoorBinding
        frontDoorBinding.recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
        frontDoorBinding.recyclerCategories.adapter = viewModel.recentSearchesAdapter
        frontDoorBinding.recyclerReviews.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        frontDoorBinding.recyclerReviews.adapter = viewModel.topOffersAdapter
        frontDoorBinding.recyclerBanner.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewModel.komootBannerDelegate.attachTo(frontDoorBinding.recyclerBanner, false) {
            navigate(orderNavigation.create(it))
        }
        bindStoryFeed(frontDoorBinding)
        val visibilityManager = FrontDoorVisibilityManager(viewModel, awaitIdle = false)
        frontDoorBinding.setPresenter(visibilityManager)
        visibilityManager.subscribe()
    }

    /**
     * The story feed's elements in the story content list (fdfStoryContent), drawn by the story screen's
     * delegates; their links and cards open as deep links, as on the story screen.
     */
    private fun bindStoryFeed(frontDoorBinding: FrontDoorBinding) {
        val storyAdapter = ItemAdapter()
        val openUrl = { _: StoryElementItem, url: String ->
            activityActions.postActivityAction(navigationTarget.create(Uri.parse(url), false) { logNavigationError(it) })
        }
        StoryElementRouter.registerDelegates(storyAdapter, storyImpressionsTracker, StoryElementRouter.StoryTheme.STANDARD, openUrl, openUrl)
        storyImpressionsTracker.setTrackingScreen(TrackingScreen.FRONT_DOOR)
        frontDoorBinding.recyclerPopular.layoutManager = LinearLayoutManager(requireContext())
        frontDoorBinding.recyclerPopular.adapter = storyAdapter
        viewModel.storyFeedLiveData.observe(viewLifecycleOwner) { story ->
            storyAdapter.setItems(story.storyElements.orEmpty().mapIndexed { i, element -> StoryElementItem(element, i, story.storyId) })
            storyAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutocompleteResultLauncher.launch(this, LocationResultNav.LocationResultKey.NEW_SEARCH) {
            viewModel.onLocationResult(it)
        }
    }

    companion object {
        @JvmStatic
        fun execute(): FrontDoorFragment = FrontDoorFragment()
    }
}

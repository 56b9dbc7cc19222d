package ui.search

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.CalendarResultArgs
import app.args.SearchArgs
import app.args.UriArgs
import app.config2.DataLoader
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenterFactory
import app.csat2.CsatStateMapper
import app.databinding.CollapsingAppBarBinding
import app.di.UserSession
import app.di.search.StoryTrackingReporter
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import app.feed.offers.CsatCardInjector
import app.feed.offers.OfferCollection
import app.di.EnvironmentProvider
import app.fieldstore.ValueStore
import app.filters.PriceFormatter
import app.format.DateFormatters
import app.navigation2.ActionFactory
import app.offers.price.OfferPriceModelFactory
import app.resources2.LayoutIds
import app.serp.feed.SearchFeedAdapter
import app.share.ShareLinkBuilder
import app.tracking.Tracker
import app.tracking.list.ListTracker
import app.tracking5.ScreenVisibilityTracker
import com.teldevo.MainApplication
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.search.SearchSharedDataInterface
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.main.tabs.SearchTab.SearchPage
import com.teldevo.ui.screens.search.SearchComparisonManager
import com.teldevo.ui.screens.search.SearchViewModel
import app.errors2.logThrowableWithDefaults
import com.teldevo.logging.AppErrorCategory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import search.SearchArguments
import search.result.SearchRequest
import tabs.BaseTabFragment
import kotlin.reflect.KClass
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent

/**
 * The search tab's results page. Its arguments (under the SearchArguments class name) name the
 * shared search data of MainActivity and the search to start; the list shows that data's feed.
 */
class SearchFragment : BaseTabFragment<SearchPage, SearchViewModel, CollapsingAppBarBinding>() {

    lateinit var tracker: Tracker
    lateinit var appDateFormatters: DateFormatters
    lateinit var savedViewModelFactory: FragmentState
    lateinit var viewedOffersHistory: ViewedOffersHistory
    lateinit var wishList: WishListRepository
    lateinit var offerSharingHelper: ShareLinkBuilder
    lateinit var openDetailsRouteFactory: SearchArgs
    lateinit var openCalendarForResultRouteFactory: CalendarResultArgs
    lateinit var mediaPositionLocator: ValueStore
    lateinit var remoteConfig: DataLoader
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory
    lateinit var userSession: UserSession
    lateinit var storyElementsTracker: StoryTrackingReporter
    lateinit var resolveDeepLinkActivityActionFactory: ActionFactory
    lateinit var openCustomTabRouteFactory: UriArgs
    lateinit var csatSheetPresenterFactory: CsatSheetPresenterFactory
    lateinit var searchSessionInfo: SearchSessionInfo
    lateinit var searchHistory: SearchHistory
    lateinit var environmentProvider: EnvironmentProvider
    lateinit var impressionsTracker: ListTracker
    lateinit var nearbyTracker: OfferCollection

    private val mainViewModel: SearchDataViewModel by mainViewModelDelegate()

    private val selectedItemsViewModel: SelectedItemsViewModel by lazyViewModel(this, SelectedItemsViewModel::class) {
        savedViewModelFactory
    }

    /**
     * Created once, after injection, so a recreated view gets the same adapter and delegates. Its
     * tracker records the impressions of the story elements' nested lists on this screen.
     */
    private val feedAdapter by lazy {
        SearchFeedAdapter(ScreenVisibilityTracker(tracker, impressionsTracker).apply { setTrackingScreen(TrackingScreen.SEARCH) })
    }

    override val pageClass: KClass<SearchPage> = SearchPage::class

    override fun onAttachContext(context: Context) {
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.search_fragment)
        SearchRequest.register(owner = this, resultKey = CalendarResultArgs.CalendarResultKey.SERP) {
            viewModel.applySearchParams(it.searchParams)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model reads MainActivity's search data, which exists once the activity is
        // created. It is built once; a recreated view keeps it.
        if (viewModelOrNull == null) {
            setViewModel(createViewModel())
            registerDelegates()
        }
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = feedAdapter.adapter
        viewModel.items
            .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items -> feedAdapter.setItems(items) },
                { it.logThrowableWithDefaults(AppErrorCategory.search) }
            )
    }

    private fun createViewModel(): SearchViewModel {
        val args = requireArguments().getParcelable<SearchArguments>(SearchArguments::class.java.name)!!
        val searchData = mainViewModel.getSearchDataProvider().loadSharedData(args.sharedDataId) as SearchSharedDataInterface
        return SearchViewModel(
            tracker = tracker,
            appDateFormatters = appDateFormatters,
            searchData = searchData,
            args = args,
            comparisonManager = SearchComparisonManager(selectedItemsViewModel),
            viewedOffersHistory = viewedOffersHistory,
            wishListRepository = wishList,
            offerSharingHelper = offerSharingHelper,
            openDetailsRouteFactory = openDetailsRouteFactory,
            openCalendarForResultRouteFactory = openCalendarForResultRouteFactory,
            mediaPositionLocator = mediaPositionLocator,
            userSession = userSession,
            storyElementsTracker = storyElementsTracker,
            resolveDeepLinkActivityActionFactory = resolveDeepLinkActivityActionFactory,
            openCustomTabRouteFactory = openCustomTabRouteFactory,
            nearbyTracker = nearbyTracker,
            csatCardComponentHandlerFactory = csatSheetPresenterFactory,
            csatSearchFeedDecorator = CsatCardInjector(),
            searchSessionInfo = searchSessionInfo,
            searchHistory = searchHistory,
            priceFormatter = PriceFormatter(resources, environmentProvider),
        )
    }

    private fun registerDelegates() {
        feedAdapter.registerItemDelegates(
            viewModel, remoteConfig, mediaPositionLocator, compositionPriceStateFactory,
            viewModel.csatPresenter, CsatCardContent(CsatStateMapper()),
        )
    }
}

package ui.search

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.args.CalendarResultArgs
import app.args.SearchArgs
import app.args.UriArgs
import app.config2.DataLoader
import app.databinding.CollapsingAppBarBinding
import app.di.UserSession
import app.di.search.StoryTrackingReporter
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import app.feed.model.EmptySearchItem
import app.feed.model.InlineFiltersItem
import app.fieldstore.ValueStore
import app.format.DateFormatters
import app.navigation2.ActionFactory
import app.offers.adapter.EmptySearchAdapter
import app.offers.adapter.OfferCardAdapterDelegate
import app.offers.adapter.SearchResultsAdapter
import app.offers.price.OfferPriceModelFactory
import app.resources2.LayoutIds
import app.share.ShareLinkBuilder
import app.tracking.Tracker
import com.teldevo.MainApplication
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.search.SearchSharedDataInterface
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

    private val mainViewModel: SearchDataViewModel by mainViewModelDelegate()

    private val selectedItemsViewModel: SelectedItemsViewModel by lazyViewModel(this, SelectedItemsViewModel::class) {
        savedViewModelFactory
    }

    /**
     * Created with the fragment, so a recreated view gets the same adapter and delegates.
     */
    private val feedAdapter = ItemAdapter()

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
        binding.recyclerView.adapter = feedAdapter
        viewModel.items
            .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    feedAdapter.setItems(items)
                    feedAdapter.notifyDataSetChanged()
                },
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
        )
    }

    private fun registerDelegates() {
        feedAdapter.register(
            OfferItem::class.java,
            OfferCardAdapterDelegate(viewModel, remoteConfig, mediaPositionLocator, compositionPriceStateFactory),
        )
        // An empty result offers two recoveries: other dates, or no filters.
        feedAdapter.register(
            EmptySearchItem::class.java,
            EmptySearchAdapter(
                changeDatesListener = { viewModel.onChangeDatesClick() },
                changeFiltersListener = { viewModel.removeAllFilters() },
                filtersEnabled = true,
            ),
        )
        // The inline filters card: its values toggle properties, its close button hides it.
        feedAdapter.register(InlineFiltersItem::class.java, SearchResultsAdapter(viewModel))
    }
}

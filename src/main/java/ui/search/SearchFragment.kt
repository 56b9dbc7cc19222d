package ui.search

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.CalendarResultArgs
import app.args.FiltersResultArgs
import app.args.GuestsResultArgs
import app.args.LocationResultNav
import app.autocomplete2.AutocompleteResultLauncher
import app.booking.summary.SearchHeaderFormatter
import app.booking.summary.SearchHeaderMapper
import app.config2.DataLoader
import app.csat2.CsatCardContent
import app.csat2.CsatStateMapper
import app.databinding.CollapsingAppBarBinding
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import app.fieldstore.ValueStore
import app.fragment.FragmentResultHost
import app.impression.ScrollTracker
import app.impression.VisibilityState
import app.offers.price.OfferPriceModelFactory
import app.resources2.LayoutIds
import app.screen.MembersInjector
import app.serp.feed.SearchFeedAdapter
import app.tracking.Tracker
import app.tracking.list.ListTracker
import app.tracking5.ScreenVisibilityTracker
import app.ui.setComposeContent
import com.teldevo.MainApplication
import com.teldevo.shared.common.search.SearchStatus
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.main.tabs.SearchTab.SearchPage
import com.teldevo.ui.screens.search.SearchComparisonManager
import com.teldevo.ui.screens.search.SearchViewModel
import com.teldevo.ui.screens.search.SearchViewModel2
import app.errors2.logThrowableWithDefaults
import com.teldevo.logging.AppErrorCategory
import dialog.destinations.ResultDialogDestination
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
 * shared search data of MainActivity and the search to start; its view model comes from the
 * injected SearchViewModelFactory and the list shows that data's feed.
 */
class SearchFragment : BaseTabFragment<SearchPage, SearchViewModel, CollapsingAppBarBinding>() {

    lateinit var tracker: Tracker
    lateinit var searchViewModelFactory: SearchViewModelFactory
    lateinit var savedViewModelFactory: FragmentState
    lateinit var mediaPositionLocator: ValueStore
    lateinit var remoteConfig: DataLoader
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory
    lateinit var impressionsTracker: ListTracker

    private val mainViewModel: SearchDataViewModel by mainViewModelDelegate()

    private val selectedItemsViewModel: SelectedItemsViewModel by lazyViewModel(this, SelectedItemsViewModel::class) {
        savedViewModelFactory
    }

    /** Whether this page's navigation (an offer link's details) has been done, kept over a recreation. */
    private val mviSearchViewModel: SearchViewModel2 by lazyViewModel(this, SearchViewModel2::class) {
        object : FragmentState {
            override fun create(savedStateHandle: SavedStateHandle) =
                SearchViewModel2(savedStateHandle).also { MembersInjector.injectTracker(it, tracker) }
        }
    }

    /** The impressions of the story elements' nested lists on this screen. */
    private val nestedRecyclerImpressionsTracker by lazy {
        ScreenVisibilityTracker(tracker, impressionsTracker).apply { setTrackingScreen(TrackingScreen.SEARCH) }
    }

    /**
     * Created once, after injection, so a recreated view gets the same adapter and delegates.
     */
    private val feedAdapter by lazy { SearchFeedAdapter(nestedRecyclerImpressionsTracker) }

    private val searchHeaderMapper = SearchHeaderMapper(SearchHeaderFormatter())

    override val pageClass: KClass<SearchPage> = SearchPage::class

    override fun onAttachContext(context: Context) {
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.search_fragment)
        SearchRequest.register(owner = this, resultKey = CalendarResultArgs.CalendarResultKey.SERP) {
            viewModel.applySearchParams(it.searchParams)
        }
        // The header's filters, guests and place come back as the map's do.
        ResultDialogDestination.showForResult(this, FiltersResultArgs.FiltersResultKey.SERP) {
            viewModel.applySearchParams(it.searchParams)
        }
        FragmentResultHost.launch(this, GuestsResultArgs.GuestsResultKey.SERP) {
            viewModel.applySearchParams((it as GuestsResultArgs.Arguments).searchParams)
        }
        AutocompleteResultLauncher.launch(this, LocationResultNav.LocationResultKey.UPDATE) {
            viewModel.applyLocation(it.searchParams)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model reads MainActivity's search data, which exists once the activity is
        // created. It is built once; a recreated view keeps it.
        if (viewModelOrNull == null) {
            setViewModel(
                searchViewModelFactory.createSearchViewModel(
                    this, mainViewModel, requireArguments().getParcelable<SearchArguments>(SearchArguments::class.java.name)!!,
                    SearchComparisonManager(selectedItemsViewModel), nestedRecyclerImpressionsTracker, mviSearchViewModel,
                )
            )
            registerDelegates()
        }
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = feedAdapter.adapter
        // The feed ends the list's stream at each new search (its status goes idle) and loads the new
        // search's list when asked again: the list asks again once the new search is set.
        viewModel.status.startWith(SearchStatus.idle()).distinctUntilChanged().filter { it.isIdle }
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { viewModel.items }
            .compose(bindUntilEvent(LifecycleEvent.DESTROY_VIEW))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items -> feedAdapter.setItems(items) },
                { it.logThrowableWithDefaults(AppErrorCategory.search) }
            )
        // The offers the list shows, as the wish list reports its own.
        ScrollTracker().apply {
            setImpressionListener { holder, state ->
                if (state === VisibilityState.VISIBLE || state === VisibilityState.INVISIBLE) {
                    feedAdapter.getOfferItem(holder.absoluteAdapterPosition)?.let { viewModel.onOfferShown(it, state === VisibilityState.VISIBLE) }
                }
            }
        }.attach(binding.recyclerView)
        binding.headerComposeView.setComposeContent {
            val headerData by viewModel.headerData.collectAsState(null)
            SearchResultsHeader(
                searchHeaderMapper.map(headerData, LocalContext.current.resources), headerData?.filters?.filtersCount ?: 0,
                { requireActivity().onBackPressedDispatcher.onBackPressed() }, viewModel::onChangeLocationClick,
                viewModel::onChangeDatesClick, viewModel::onChangeGuestsClick, viewModel::onFiltersClick, viewModel::onMapClick,
            )
        }
    }

    private fun registerDelegates() {
        feedAdapter.registerItemDelegates(
            viewModel, remoteConfig, mediaPositionLocator, compositionPriceStateFactory,
            viewModel.csatPresenter, CsatCardContent(CsatStateMapper()),
        )
    }
}

package ui.search

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.CalendarResultArgs
import app.config2.DataLoader
import app.csat2.CsatCardContent
import app.csat2.CsatStateMapper
import app.databinding.CollapsingAppBarBinding
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import app.fieldstore.ValueStore
import app.impression.ScrollTracker
import app.impression.VisibilityState
import app.offers.price.OfferPriceModelFactory
import app.resources2.LayoutIds
import app.screen.MembersInjector
import app.serp.feed.SearchFeedAdapter
import app.tracking.Tracker
import app.tracking.list.ListTracker
import app.tracking5.ScreenVisibilityTracker
import com.teldevo.MainApplication
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.main.tabs.SearchTab.SearchPage
import com.teldevo.ui.screens.search.SearchComparisonManager
import com.teldevo.ui.screens.search.SearchViewModel
import com.teldevo.ui.screens.search.SearchViewModel2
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
        viewModel.items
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
    }

    private fun registerDelegates() {
        feedAdapter.registerItemDelegates(
            viewModel, remoteConfig, mediaPositionLocator, compositionPriceStateFactory,
            viewModel.csatPresenter, CsatCardContent(CsatStateMapper()),
        )
    }
}

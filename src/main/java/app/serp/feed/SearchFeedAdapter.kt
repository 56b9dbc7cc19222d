/*
 * Search results feed that connects each item class to the view delegate that draws it in the
 * inherited ItemAdapter. registerItemDelegates does the wiring and routes user actions from the
 * cards back to SearchViewModel. Story elements are registered through StoryElementRouter on the
 * same adapter, and the impressions tracker given at construction is passed to them. Showing and
 * updating items is left to FeedAdapter.
 */
package app.serp.feed

import app.config2.DataLoader
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenter
import app.feed.model.AlternativeSearchItem
import app.feed.model.CacheKey
import app.feed.model.CsatItem
import app.feed.model.EmptySearchItem
import app.feed.model.InlineFiltersItem
import app.feed.model.LegalInfoItem
import app.feed.model.NotFoundItem
import app.feed.model.PopularLocationItem
import app.fieldstore.ValueStore
import app.offers.adapter.ActionAdapter
import app.offers.adapter.CardAdapter
import app.offers.adapter.CsatCardAdapter
import app.offers.adapter.EmptySearchAdapter
import app.offers.adapter.LegalInfoAdapter
import app.offers.adapter.OfferCardAdapterDelegate
import app.offers.adapter.PlaceholderAdapter
import app.offers.adapter.PopularLocationsAdapter
import app.offers.adapter.SearchResultsAdapter
import app.offers.price.OfferPriceModelFactory
import app.story.element.StoryElementRouter
import app.tracking5.ScreenVisibilityTracker
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.ui.screens.search.SearchViewModel

/**
 * The tracker is kept only to hand to the story element delegates.
 */
internal class SearchFeedAdapter(
    private val nestedRecyclerImpressionsTracker: ScreenVisibilityTracker,
) : FeedAdapter() {

    /**
     * Each adapter.register call keys a delegate by item class, so the class of an item in the
     * feed decides which delegate draws it.
     */
    fun registerItemDelegates(
        viewModel: SearchViewModel,
        remoteConfig: DataLoader,
        mediaPositionLocator: ValueStore,
        compositionPriceStateFactory: OfferPriceModelFactory,
        csatCardComponentHandler: CsatSheetPresenter,
        csatCardComponent: CsatCardContent,
    ) {
        // Offer cards get the view model, remote config, media position store and price model
        // factory.
        adapter.register(
            OfferItem::class.java,
            OfferCardAdapterDelegate(
                viewModel = viewModel,
                remoteConfig = remoteConfig,
                mediaPositionLocator = mediaPositionLocator,
                compositionPriceStateFactory = compositionPriceStateFactory,
            ),
        )
        // CSAT cards receive both the card content and the sheet presenter.
        adapter.register(CsatItem::class.java, CsatCardAdapter(csatCardComponent, csatCardComponentHandler))
        // Tapping an alternative search card passes that card's item to onAlternativeAdjust.
        adapter.register(AlternativeSearchItem::class.java, ActionAdapter { viewModel.onAlternativeAdjust(it) })
        // CacheKey items are drawn by a plain CardAdapter.
        adapter.register(CacheKey::class.java, CardAdapter())
        // The empty result card has two actions: one opens date changing, and the other clears
        // every filter.
        adapter.register(
            EmptySearchItem::class.java,
            EmptySearchAdapter(
                changeDatesListener = { viewModel.onChangeDatesClick() },
                changeFiltersListener = { viewModel.removeAllFilters() },
            ),
        )
        // Inline filters, popular locations and legal info cards each receive the view model
        // directly.
        adapter.register(InlineFiltersItem::class.java, SearchResultsAdapter(viewModel))
        adapter.register(PopularLocationItem::class.java, PopularLocationsAdapter(viewModel))
        adapter.register(LegalInfoItem::class.java, LegalInfoAdapter(viewModel))
        // NotFoundItem rows are drawn as placeholders.
        adapter.register(NotFoundItem::class.java, PlaceholderAdapter())
        // Registers story element delegates with the standard theme. Shared links go to
        // onOfferLinkShared, call-to-action taps go to onOfferLinkOpened, and nested lists report
        // impressions to the tracker.
        StoryElementRouter.registerDelegates(
            adapter = adapter,
            storyTheme = StoryElementRouter.StoryTheme.STANDARD,
            nestedRecyclerImpressionsTracker = nestedRecyclerImpressionsTracker,
            linkClickCallback = { item, url ->
                viewModel.onOfferLinkShared(item, url)
            },
            ctaButtonClickCallback = { item, url ->
                viewModel.onOfferLinkOpened(item, url)
            },
        )
    }
}

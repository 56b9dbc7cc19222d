/*
 * Turns search service results and the user's wish list into one ordered list of feed items for a
 * span-based grid, and exposes that list, a search status and errors as Rx streams. The first
 * getResults call, or a refresh, runs loadFeed, which combines the result and wish list streams
 * and rebuilds the whole list on every emission through buildFeedItems and its add helpers. Each
 * helper appends one kind of card and returns its span size, so a running span total decides where
 * inline filter and CSAT cards land. A separate status subscription watches for the search being
 * cleared, then completes the current feed subject, swaps in a fresh one and stops the running
 * pipeline through refreshSubject.
 */
package app.search.feed

import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.config2.isConfigEnabled
import app.coroutine.HtgCoroutineScope
import app.csat2.CsatSheetPresenter
import app.debugutil.FeatureFlag
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.UserSession
import app.errors2.HtgErrorUtils as ErrorUtils
import app.feed.model.AlternativeSearchItem
import app.feed.model.CacheKey
import app.feed.model.CsatItem
import app.feed.model.EmptySearchItem
import app.feed.model.InlineFiltersItem
import app.feed.model.LegalInfoItem
import app.feed.model.NotFoundItem
import app.feed.model.PopularLocationItem
import app.format.EnvironmentSettings
import app.logging.AppLogger
import app.state.AppPersistentState
import app.story.StoryElementItem
import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.data.user.WishListRepository
import com.teldevo.feature.story.api.exceptions.StoryProcessingException
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.AlternativeSearchResult
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.model.OfferStatus
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.StoryElement
import com.teldevo.shared.common.model.StoryStatusCodes
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.model.filters.ValueFilter
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.getAlternativeSearchParams
import com.teldevo.shared.common.search.LegalInfo
import com.teldevo.shared.common.search.SearchFeedParentSectionId
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchItemFeedLegacy
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.SearchStatus
import com.teldevo.shared.common.search.activeCount
import com.teldevo.shared.common.search.read
import grid.ResultsSpanSizeLookup
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class SearchFeedProvider(
    private val localConfig: AppConfig,
    private val appPersistentState: AppPersistentState,
    private val userSession: UserSession,
    private val wishList: WishListRepository,
    private val remoteConfig: DataLoader,
    private val spanSizeLookup: ResultsSpanSizeLookup,
    private val searchService: SearchService,
    private val environmentSettings: EnvironmentSettings,
    private val abTestsManager: AnalyticsSink,
    private val csatOnSerpAvailability: SearchCsatGate,
    private val scope: HtgCoroutineScope,
) : SearchItemFeedLegacy {

    /**
     * Replaced with a new subject whenever the search is cleared, so an observable returned by an
     * earlier getResults call completes instead of receiving items for the next search.
     */
    private var feedSubject: BehaviorSubject<List<ChatItem>> = BehaviorSubject.create()

    /**
     * Starts as idle; distinctUntilChanged in getStatus relies on SearchStatus equality to
     * suppress repeated values.
     */
    private val statusSubject = BehaviorSubject.createDefault(SearchStatus.idle())
    private val errorSubject = PublishSubject.create<Throwable>()
    /**
     * Emitting here ends any running combineLatest pipeline through its takeUntil, so at most one
     * pipeline writes to feedSubject after a reload or clear.
     */
    private val refreshSubject = PublishSubject.create<EmptyBody>()
    /**
     * Holds the subscription to cleared statuses, so subscribeToStatus can tell whether one is
     * already active.
     */
    private val statusDisposable = SerialDisposable()

    /**
     * Runs on construction, so the cleared-status watcher is active before any feed is loaded.
     */
    init {
        userSession.setInlineFiltersShown(true)
        subscribeToStatus()
    }

    /**
     * Both local pipeline errors and search service errors are logged, once for each subscriber
     * and each error, because the logging is attached to the returned chain.
     */
    override fun getErrors(): Observable<Throwable> {
        val searchErrorSources: Observable<Throwable> = Observable.merge(
            errorSubject,
            searchService.errors
        )
        return searchErrorSources.doOnNext(::reportError)
    }

    /**
     * The feed is loaded lazily on the first call or after a clear has left the new subject empty.
     * Later calls while a value exists only attach to the current subject, which replays its
     * latest list.
     */
    override fun getResults(): Observable<List<ChatItem>> {
        if (!feedSubject.hasValue()) {
            loadFeed()
        }
        return feedSubject.doOnNext { AppLogger.i("Delivering %s feed items.", it.size) }
    }

    override fun getStatus(): Observable<SearchStatus> {
        return statusSubject.distinctUntilChanged().doOnNext {
            AppLogger.i("Changed the status to %s.", it.toString())
        }
    }

    /**
     * Status goes to idle before the service retry, and loadFeed then sets it to live.
     */
    override fun refresh() {
        statusSubject.onNext(SearchStatus.idle())
        searchService.retry()
        loadFeed()
    }

    /**
     * refreshSubject is signalled before the new pipeline subscribes. A PublishSubject does not
     * replay, so the new takeUntil only reacts to later signals while the previous pipeline is
     * terminated. Every emission from either source rebuilds the complete list. An error sets the
     * status to idle and forwards the error to getErrors subscribers instead of completing
     * feedSubject.
     */
    private fun loadFeed() {
        csatOnSerpAvailability.rerollThreshold()
        subscribeToStatus()
        refreshSubject.onNext(EmptyBody.INSTANCE)
        statusSubject.onNext(SearchStatus.live())
        val searchFeed = searchService.results
        val wishlists = observeWishList()
        Observable
            .combineLatest(searchFeed, wishlists) { searchResult, wishListOffers ->
                buildFeedItems(searchResult, wishListOffers)
            }
            .takeUntil(refreshSubject)
            .subscribe(
                { items -> feedSubject.onNext(items) },
                { err ->
                    statusSubject.onNext(SearchStatus.idle())
                    errorSubject.onNext(err)
                })
    }

    /**
     * The subscription is created only when no disposable is stored or the stored one is disposed,
     * because isDisposed != false is true for both null and true. Repeated calls from loadFeed
     * therefore do not stack subscriptions. The onSubscribe callback stores the new disposable.
     */
    private fun subscribeToStatus() {
        val current = statusDisposable.get()
        if (current?.isDisposed != false) {
            val whenStatusIsCleared: Observable<SearchStatus> =
                searchService.status.filter { it.isCleared }
            whenStatusIsCleared.subscribe({
                AppLogger.i("Refresh results")
                // Completing before replacement notifies existing subscribers that this feed has
                // ended. The refresh signal then stops the running pipeline, so nothing writes
                // into the discarded subject.
                feedSubject.onComplete()
                feedSubject = BehaviorSubject.create()
                refreshSubject.onNext(EmptyBody.INSTANCE)
                statusSubject.onNext(SearchStatus.idle())
                userSession.setInlineFiltersShown(true)
            }, ::reportError, {}, { statusDisposable.set(it) })
        }
    }

    private fun reportError(throwable: Throwable) {
        ErrorUtils.logThrowable(throwable, AppErrorCategory.search)
    }

    /**
     * The wish list errors are reported and then mapped to an empty list, so the combineLatest in
     * loadFeed keeps emitting with no favourites instead of failing.
     */
    private fun observeWishList(): Observable<List<Offer>> {
        return Observable
            .merge(
                wishList.observeOffers(),
                // Each emitted error is reported and replaced by an empty wish list.
                wishList.observeErrors().flatMap { throwable: Throwable ->
                    reportError(throwable)
                    Observable.just<List<Offer>>(ArrayList())
                }
            )
    }

    /**
     * Story, popular destination and legal info cards are added for every section before any skip.
     * Sections after the first contribute offers only when an alternative search result is found
     * for them. For example, with sections A, B and C, where only C has a parent id with a
     * matching alternative search, A gets primary items, B is skipped with sectionIndex becoming
     * 2, and C gets an alternative card and offers at position 2. Building the list also pushes
     * completed or paging to the status stream as a side effect.
     */
    private fun buildFeedItems(
        result: SearchFeedResult,
        wishListOffers: List<Offer>
    ): List<ChatItem> {
        val feedItems = ArrayList<ChatItem>()
        var sectionIndex = 0
        var feedItemsSpanSize = 0
        for (searchFeedSection in result.sections) {
            feedItemsSpanSize += addStoryItems(feedItems, searchFeedSection.descriptor.story)
            feedItemsSpanSize += addPopularDestinations(feedItems,
                searchFeedSection.descriptor.popularDestinations)
            feedItemsSpanSize += addLegalInfoCard(feedItems, searchFeedSection.descriptor.legalInfo)
            val unloaded = ArrayList<Offer>()
            // Only offers whose status is not NOT_LOADED and that carry a non-null offer are
            // collected. An empty result means no alternative card is shown and the primary
            // section adds no offers.
            for ((_, _, offer, status) in searchFeedSection.offers) {
                if (status != OfferStatus.NOT_LOADED && offer != null) {
                    unloaded.add(offer)
                }
            }
            val alternativeIdentifier = searchFeedSection.descriptor.parentSectionId
            var resultItem: AlternativeSearchResult? = null
            if (unloaded.isNotEmpty()
                && remoteConfig.isConfigEnabled(FeatureFlag.AlternativeSearch)
            ) {
                if (alternativeIdentifier != null) {
                    resultItem = findAlternativeSearch(result.sections, alternativeIdentifier)
                    if (resultItem != null) {
                        feedItemsSpanSize += addAlternativeSearchCard(
                            feedItems,
                            sectionIndex,
                            resultItem,
                            searchFeedSection.descriptor.alternativeSearchTrackerContext
                        )
                    }
                }
            }
            if (sectionIndex > 0 && resultItem === null) {
                sectionIndex += 1
                continue
            }
            // The first section uses a clone of its own parameters, and later sections use the
            // parameters derived from their alternative result. A null here skips the section's
            // offers.
            val sectionParameters = if (sectionIndex == 0) {
                searchFeedSection.descriptor.parameters.clone()
            } else if (resultItem != null) {
                resultItem.getAlternativeSearchParams()
            } else {
                null
            }
            if (sectionParameters == null) {
                sectionIndex += 1
                continue
            }
            feedItemsSpanSize += if (sectionIndex == 0) {
                addPrimarySectionItems(feedItems, unloaded, wishListOffers, sectionParameters, searchFeedSection)
            } else {
                addAlternativeOffers(
                    feedItems,
                    unloaded,
                    wishListOffers,
                    sectionParameters,
                    searchFeedSection,
                    sectionIndex
                )
            }
            sectionIndex += 1
        }
        // The empty-search card is evaluated after all sections. A trailing loader item is
        // appended only while more results are pending.
        feedItemsSpanSize += addNoResultsCard(feedItems, result)
        if (result.isAllLoaded) {
            statusSubject.onNext(SearchStatus.completed())
        } else {
            feedItemsSpanSize += addLoaderCard(feedItems)
            statusSubject.onNext(SearchStatus.paging())
        }
        AppLogger.i(
            "Feed has been built with %d items across %d spans.",
            feedItems.size,
            feedItemsSpanSize
        )
        return feedItems
    }

    /**
     * The card is added only when the gate allows it and the running span total passed as index
     * maps to the configured row at column 0. Otherwise it contributes 0 spans.
     */
    private fun addCsatCard(items: MutableList<ChatItem>, index: Int): Int {
        if (!csatOnSerpAvailability.shouldShowCsat() ||
            spanSizeLookup.getRowIndex(index) != localConfig.searchListRatingViewPosition ||
            spanSizeLookup.getColumnIndex(index) != 0) {
            return 0
        }
        val csatItem = CsatItem(CsatSheetPresenter.CsatState.Incomplete)
        items.add(csatItem)
        return spanSizeLookup.spanSizeOf(csatItem)
    }

    /**
     * Elements are staged in a separate list and added together at the end. Returning early when
     * unsupported elements are disallowed therefore adds nothing from this story.
     */
    private fun addStoryItems(items: MutableList<ChatItem>, story: Story?): Int {
        if (story == null) {
            return 0
        }
        if (story.storyStatus != StoryStatusCodes.SUCCESS) {
            reportError(
                StoryProcessingException.ofCause(
                    IllegalStateException("The status code of the story is '${story.storyStatus}'."),
                    """
                        Unable to add story elements to the (SERP) feed; The data is invalid.
                    """.trimIndent()
                )
            )
            return 0
        }
        val storyElements = story.storyElements ?: emptyList()
        val mappedElements = ArrayList<StoryElementItem>(storyElements.size)
        var feedItemsSpanSize = 0
        for (element in storyElements) {
            if (element.storyElementType == StoryElement.Type.UNSUPPORTED) {
                // With the flag disabled, the story is reported and dropped. With it enabled, only
                // the unsupported element is skipped. If neither check returns true, the story is
                // dropped without a report.
                if (remoteConfig.isConfigDisabled(FeatureFlag.IncompleteStories)) {
                    reportError(StoryProcessingException.of(
                        """
                            Unable to add story elements to the  (SERP) feed; Unsupported story elements were found in ${story.storyId}.
                        """.trimIndent()
                    ))
                }
                if (remoteConfig.isConfigEnabled(FeatureFlag.IncompleteStories)) {
                    continue
                }
                return 0
            }
            // The index is the count of elements mapped so far, so the indices stay contiguous
            // after skips. For example, elements A, unsupported, B with the flag enabled give A
            // index 0 and B index 1.
            val storyElementItem = StoryElementItem(element, mappedElements.size, story.storyId)
            mappedElements.add(storyElementItem)
            feedItemsSpanSize += spanSizeLookup.spanSizeOf(storyElementItem)
        }
        items.addAll(mappedElements)
        return feedItemsSpanSize
    }

    private fun addPopularDestinations(items: MutableList<ChatItem>, popularDestinations: List<LocationDetails>?): Int {
        if (popularDestinations.isNullOrEmpty()) {
            return 0
        }
        val destinations = ArrayList(popularDestinations)
        val destinationItem = PopularLocationItem(destinations)
        items.add(destinationItem)
        return spanSizeLookup.spanSizeOf(destinationItem)
    }

    /**
     * The header logic applies only to the first offer and only when the search names a non-blank
     * offer id. If that first offer matches neither the id nor any alias, a NotFoundItem header is
     * inserted before it. For every offer, an inline filter card and a CSAT card are tried at the
     * current span total before the offer itself is added.
     */
    private fun addPrimarySectionItems(
        items: MutableList<ChatItem>,
        offers: List<Offer>,
        wishListOffers: List<Offer>,
        parameters: SearchParams,
        section: SearchFeedSection
    ): Int {
        val reader = parameters.read()
        val searchOfferId = reader.offerId.orEmpty()
        var feedItemsSpanSize = 0
        offers.forEachIndexed { index, offer ->
            val showHeader = (index == 0 && searchOfferId.isNotBlank())
            val hasSearchOffer = showHeader && section.matchesSearchOffer(offer, searchOfferId)
            if (showHeader && !hasSearchOffer) {
                feedItemsSpanSize += addSearchHeaderCard(items, searchOfferId)
            }
            // Passing the running span total as the row argument lets each card appear before the
            // offer that would start the configured row.
            feedItemsSpanSize += addInlineFilterCard(items, feedItemsSpanSize, section.descriptor.inlineFilterDetails)
            feedItemsSpanSize += addCsatCard(items, feedItemsSpanSize)
            feedItemsSpanSize += addWishListOffer(items, parameters, wishListOffers, offer, section.sectionId, hasSearchOffer)
        }
        return feedItemsSpanSize
    }

    /**
     * The feature flag is checked again here, so no alternative offers are added when it is off.
     */
    private fun addAlternativeOffers(
        items: MutableList<ChatItem>,
        offers: List<Offer>,
        wishListOffers: List<Offer>,
        parameters: SearchParams,
        searchFeedSection: SearchFeedSection,
        currentPosition: Int
    ): Int {
        var feedItemsSpanSize = 0
        val alternativeAvailable: Boolean = remoteConfig.isConfigEnabled(FeatureFlag.AlternativeSearch)
        if (!alternativeAvailable) {
            return feedItemsSpanSize
        }
        for (offer in offers) {
            // The scan covers every OfferItem already in the list, including earlier sections, so
            // an offer already shown anywhere is not repeated.
            val currentOffers = items.filterIsInstance(OfferItem::class.java)
            if (currentOffers.any { it.getOfferId() == offer.id }) {
                continue
            }
            feedItemsSpanSize += addOfferItem(items, currentPosition, wishListOffers, parameters, offer, searchFeedSection.sectionId)
        }
        return feedItemsSpanSize
    }

    /**
     * The card appears only after loading is finished and no offers were loaded. Its filter and
     * date hints come from the first section's parameters, and both are false when there are no
     * sections.
     */
    private fun addNoResultsCard(items: MutableList<ChatItem>, searchResult: SearchFeedResult): Int {
        if (!searchResult.isAllLoaded) {
            return 0
        }
        if (searchResult.hasLoadedOffers) {
            return 0
        }
        val firstSection = searchResult.sections.firstOrNull()
        val searchParams = firstSection?.descriptor?.parameters
        val hasSearchActiveFilters = searchParams != null && searchParams.activeCount() > 0
        val hasDatesSelected = searchParams?.read()?.hasDates() == true
        val notFoundCard = EmptySearchItem(hasFilters = hasSearchActiveFilters, hasDates = hasDatesSelected)
        items.add(notFoundCard)
        return spanSizeLookup.spanSizeOf(notFoundCard)
    }

    /**
     * Five gates must pass in order: the remote flag, the session's shown flag, present filter
     * properties, a filter that is not already active, and a position matching the current row at
     * column 0. The card itself is always created with position 0.
     */
    private fun addInlineFilterCard(items: MutableList<ChatItem>, currentRow: Int, inlineFilters: InlineFilters?): Int {
        if (!remoteConfig.isConfigEnabled(FeatureFlag.InlineFilters)) {
            return 0
        }
        if (!userSession.isInlineFiltersShown()) {
            return 0
        }
        val filter = inlineFilters?.properties ?: return 0
        if (filter.isActive) {
            return 0
        }
        val position: Int = filter.resolvePosition()
        if (position == spanSizeLookup.getRowIndex(currentRow) && spanSizeLookup.getColumnIndex(currentRow) == 0) {
            val inlineFiltersCard = InlineFiltersItem(
                position = 0,
                heading = filter.inlineCardTitle,
                subheading = filter.inlineCardSubTitle,
                values = filter.values.merged
            )
            items.add(inlineFiltersCard)
            return spanSizeLookup.spanSizeOf(inlineFiltersCard)
        }
        return 0
    }

    private fun addLegalInfoCard(items: MutableList<ChatItem>, legalInfo: LegalInfo?): Int {
        if (legalInfo == null) {
            return 0
        }
        val legalInfoCard = LegalInfoItem(legalInfo = legalInfo)
        items.add(legalInfoCard)
        return spanSizeLookup.spanSizeOf(legalInfoCard)
    }

    /**
     * Unlike addWishListOffer, this builds the item with the alternative search offer type and the
     * section position passed in.
     */
    private fun addOfferItem(
        items: MutableList<ChatItem>,
        position: Int,
        wishListOffers: List<Offer>,
        parameters: SearchParams,
        offer: Offer,
        searchFeedSectionId: String): Int {
        val isFavorite = containsOffer(wishListOffers, offer)
        val offerItem = OfferItem(
            offer,
            ChatItemType.alternativeSearchOffer(),
            position,
            isFavorite,
            parameters,
            SearchFeedIndex(searchFeedSectionId, offer.id)
        )
        items.add(offerItem)
        return spanSizeLookup.spanSizeOf(offerItem)
    }

    private fun addSearchHeaderCard(items: MutableList<ChatItem>, offerId: String): Int {
        val searchHeaderItem = NotFoundItem(0, offerId)
        items.add(searchHeaderItem)
        return spanSizeLookup.spanSizeOf(searchHeaderItem)
    }

    private fun addAlternativeSearchCard(
        items: MutableList<ChatItem>,
        position: Int,
        result: AlternativeSearchResult,
        data: AnalyticsData?
    ): Int {
        val searchCardHeader = AlternativeSearchItem(
            position = position,
            heading = result.heading,
            subheading = result.subheading,
            alternativeSubheading = result.altSubheading,
            name = result.name,
            trackingContext = data
        )
        items.add(searchCardHeader)
        return spanSizeLookup.spanSizeOf(searchCardHeader)
    }

    private fun addLoaderCard(items: MutableList<ChatItem>): Int {
        val cache = CacheKey(0)
        items.add(cache)
        return spanSizeLookup.spanSizeOf(cache)
    }

    /**
     * Favourite state comes from containsOffer, which relies on Offer equality through
     * List.contains.
     */
    private fun addWishListOffer(items: MutableList<ChatItem>, parameters: SearchParams, wishListOffers: List<Offer>, offer: Offer, sectionId: String, matchesSearch: Boolean): Int {
        val offerItem = OfferItem(
            offer,
            containsOffer(wishListOffers, offer),
            parameters,
            SearchFeedIndex(sectionId = sectionId, offerId = offer.id),
            matchesSearch,
        )
        items.add(offerItem)
        return spanSizeLookup.spanSizeOf(offerItem)
    }

    /**
     * A case-insensitive match on the offer's own id wins immediately. Otherwise the aliases of
     * this section's entry with the same offer id are compared case-insensitively, and a missing
     * entry or missing aliases give false.
     */
    private fun SearchFeedSection.matchesSearchOffer(offer: Offer, currentOfferId: String): Boolean {
        if (offer.id.equals(currentOfferId, ignoreCase = true)) return true
        return offers.firstOrNull { it.offerId == offer.id }
            ?.preview
            ?.aliasIds.orEmpty()
            .any { it.equals(currentOfferId, ignoreCase = true) }
    }

    private fun containsOffer(wishListOffers: List<Offer>?, offer: Offer): Boolean {
        return wishListOffers != null && wishListOffers.contains(offer)
    }

    /**
     * A filter without its own position falls back to the fixed row 9.
     */
    private fun ValueFilter.resolvePosition(): Int {
        return this.position ?: 9
    }

    /**
     * A null alternative search index yields null. Otherwise the first section whose id equals the
     * parent's section id is taken, and its alternative searches are looked up by that index.
     */
    private fun findAlternativeSearch(
        sections: List<SearchFeedSection>,
        parentId: SearchFeedParentSectionId
    ): AlternativeSearchResult? {
        val index = parentId.alternativeSearchesIndex
        return index?.let {
            val searchRequests = sections.filter { it.sectionId == parentId.sectionId }
            val parent = searchRequests[0]
            if (parent.descriptor.alternativeSearches != null) {
                val resultData = parent.descriptor.alternativeSearches?.get(it)
                resultData
            } else {
                null
            }
        }
    }
}

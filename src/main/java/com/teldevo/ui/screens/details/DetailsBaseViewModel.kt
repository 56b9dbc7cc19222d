package com.teldevo.ui.screens.details

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.args.DescriptionArgs
import app.args.DetailsResultArgs
import app.args.GuestsNavigation
import app.args.JmOfferArgs
import app.args.LocationArgs
import app.args.OfferNavigation
import app.args.SearchArgs
import app.booking.orders.FeedRepository
import app.calendar2.AvailabilityCalendarAction
import app.chat.model.ChatItem
import app.config2.DataLoader
import app.config2.OrderService
import app.coroutines.IoCoroutineDispatcher
import app.counter.AiSummaryTracker
import app.counter.CounterHolder
import app.csat.CsatEligibility
import app.csat2.CsatSheetPresenterFactory
import app.details2.CancellationTitle
import app.details2.ClickOutHandler
import app.details2.ClickOutTracker
import app.details2.DetailsDiffCallback
import app.details2.DetailsListManager
import app.details2.DetailsStateHelper
import app.details2.OfferSelector
import app.details2.SalesPriceUpdateFlow
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.EnvironmentProvider
import app.di.UserSession
import app.errors2.ExceptionMapper
import app.errors2.logThrowable
import app.feed.model.DetailsItem
import app.feed.offers.SearchFeedResults
import app.gallery2.GalleryNavigator
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.models.wishlist.TrackingUrlBuilder
import app.network.ApiService
import app.offer.price.CompositeOfferPriceFeedCollection
import app.offers.details.OfferDetailsLoader
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.share.ShareLinkBuilder
import app.tracking.Tracker
import app.ui.common.DiffUtilResult
import app.ui.common.PriceSpanFormatter
import app.ui.common.SearchState
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import app.ui4.BaseViewModel
import app.ui4.ScreenPresenter
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.read
import com.teldevo.ui.screens.talsania.TalsaNiaNavigator
import com.teldevo.ui.views.buttons.HeartToggleButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import reviews.OfferDetailsCache
import reviews.RatingMapper
import reviews.ReviewsService
import presentation.base.StateHolder
import wishlist.nav.WishListEditCommand
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Base of the details screens (search list, wish list, similar offers). It loads the screen's
 * items into the subclass's list manager, keeps the screen state the layouts bind to, and turns
 * the card actions into tracking and routes: click-out, dates, guests, help, contact form, wish list.
 */
abstract class DetailsBaseViewModel(
    private val activity: AppCompatActivity,
    tracker: Tracker,
    protected val localConfig: AppConfig,
    protected val remoteConfig: DataLoader,
    protected val mainApi: ApiService,
    protected val environmentSettings: EnvironmentSettings,
    protected val appDateFormatters: DateFormatters,
    protected val wishList: WishListRepository,
    protected val userSession: UserSession,
    protected val offerSearch: OfferDetailsLoader,
    protected val offerSharing: ShareLinkBuilder,
    protected val offerPriceFeedCollection: CompositeOfferPriceFeedCollection,
    protected val ordersFeed: FeedRepository,
    protected val offerRatings: ReviewsService,
    limit: Int,
    protected val bookingWebService: OrderService,
    protected val unitsFeed: SearchFeedResults,
    protected val detailsLabelProvider: CancellationTitle,
    protected val wishListActionManager: WishlistUseCase,
    protected val wishlistTracker: WishListTracker,
    protected val openDetailsRouteFactory: SearchArgs,
    protected val clickOutRouteResolver: ClickOutHandler,
    protected val clockOutTracker: ClickOutTracker,
    protected val viewedOffersHistory: ViewedOffersHistory,
    protected val openJmGuestsResultRouteFactory: GuestsNavigation,
    protected val openDetailsMapRouteFactory: LocationArgs,
    protected val rewardsStateManager: StateHolder,
    protected val environmentProvider: EnvironmentProvider,
    protected val openDescriptionRouteFactory: DescriptionArgs,
    protected val coroutineScope: CoroutineScope,
    protected val abTestsManager: AnalyticsSink,
    protected val aiSummariesTracker: AiSummaryTracker,
    protected val salesArgumentUpdateHandler: SalesPriceUpdateFlow,
    protected val ioCoroutineDispatcher: IoCoroutineDispatcher,
    protected val openReviewsRouteFactory: OfferNavigation,
    protected val reviewsManager: OfferDetailsCache,
    protected val reviewUtils: RatingMapper,
    protected val clickOutUriGenerator: TrackingUrlBuilder,
    protected val openContactFormRouteFactory: JmOfferArgs,
    protected val performanceTracker: PerformanceTracker,
    protected val csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    protected val detailsSessionInfo: CounterHolder,
    protected val csatEligibility: CsatEligibility,
) : BaseViewModel(tracker) {

    /**
     * Saved with the screen's arguments when it pauses and restored by initWithArguments.
     */
    @Parcelize
    data class DetailsState(val offerPosition: Int) : Parcelable

    val state: MutableLiveData<DetailsState> = MutableLiveData(DetailsState(0))

    /** Position of the opened offer in the list it was opened from. */
    protected val offerPosition: Int
        get() = state.value?.offerPosition ?: 0

    /** The photo the opened offer's card showed in the list; its gallery opens there once. */
    private var openingGalleryPosition: Int? = limit

    val context: Context
        get() = activity

    val titleLabelHolder = ObservableField<String?>()
    val countLabelHolder = ObservableField<String?>()
    val isLoading = ObservableBoolean(false)
    val errorHolder = ObservableField<LocalizedException?>()
    val sectionHolder = ObservableField<SearchFeedSection?>()

    /** True between resume and pause. */
    val isScreenActive = ObservableBoolean(false)

    private val helpMenuVisible = ObservableBoolean(false)
    private val wishListStateData = MutableLiveData<SearchState>(SearchState.Idle)
    private val stateHelper = DetailsStateHelper()
    private var itemsSubscription: Disposable? = null
    private var priceSubscription: Disposable? = null
    /** The opened offer's latest price from the screen's price feed; a reloaded list's card takes it over. */
    private var openedPrice: Pair<String, OfferPriceInfo>? = null

    /** The list the screen shows; each subclass builds its own. */
    internal abstract val detailsListManager: DetailsListManager

    /** The items the list shows, reloaded on each emission. */
    protected abstract fun createItemsObservable(): Observable<out List<Any>>

    open fun getFilters(): Filters? = null

    open fun getLocationLabel(): String? = null

    open fun hasFilterBounds(): Boolean = false

    open fun hasSearchBar(): Boolean = true

    /** Subclasses return false to skip the screen view sent on resume. */
    open fun shouldTrackScreen(): Boolean = true

    override val hasScreen: Boolean
        get() = shouldTrackScreen() && super.hasScreen

    fun getActivity(): AppCompatActivity = activity

    fun getWishListManager(): WishListRepository = wishList

    fun getDateFormat(): SimpleDateFormat = appDateFormatters.legacyDateFormatter

    fun cancellationDisplayParams(): SimpleDateFormat = getDateFormat()

    fun helpMenuVisibility(): ObservableBoolean = helpMenuVisible

    fun wishListState(): LiveData<SearchState> = wishListStateData

    /** Emits whether the screen is resumed, so impressions are only counted while it shows. */
    fun scrollState(): Observable<Boolean> = lifecycleEvents.map { it == ScreenPresenter.Stage.RESUME }

    /** The arguments the screen was opened with; set by DetailsViewModelFactory right after creation. */
    private lateinit var detailsArgs: SearchArgs.Args

    fun setArgs(args: SearchArgs.Args) {
        detailsArgs = args
    }

    fun getDetailsRoute(): SearchArgs.Args = detailsArgs

    fun initWithArguments(args: Bundle) {
        initialize(args)
        stateHelper.restoreState(args, this)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        isLoading.set(true)
    }

    /**
     * Subscribes the items stream; each emission replaces the list.
     */
    open fun onFirstLoad() {
        // A second call (retry) replaces the earlier subscription instead of adding to it.
        itemsSubscription?.dispose()
        itemsSubscription = createItemsObservable()
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items -> onItemsLoaded(items) }, { e -> onItemsFailed(e) })
    }

    /** The error view's retry: clears the error and loads the items again. */
    open fun onRetry() {
        errorHolder.set(null)
        isLoading.set(true)
        onFirstLoad()
    }

    private fun onItemsLoaded(items: List<Any>) {
        isLoading.set(false)
        val source = items.filterIsInstance<ChatItem>()
        // The screen shows the opened offer: the request's, or the list's first when the list no longer holds it.
        val feedItems = OfferSelector.findFeedItem(source, detailsArgs.searchFeedIndex)
        val position = feedItems.firstOrNull()?.let(source::indexOf) ?: -1
        if (position >= 0 && position != offerPosition) state.value = DetailsState(position)
        (feedItems.firstOrNull() as? DetailsItem)?.let { observePrice(it) }
        val diff = DiffUtil.calculateDiff(DetailsDiffCallback(detailsListManager.items, feedItems))
        detailsListManager.setFeedItems(feedItems)
        onDiffResult(DiffUtilResult(feedItems, diff))
        helpMenuVisible.set(detailsListManager.getCardAt(0)?.isJmOffer == true)
    }

    /** The card shows its offer's price from the screen's price feed, asked for a fresh one when the offer opens. */
    private fun observePrice(card: DetailsItem) {
        val price = openedPrice
        if (price != null && price.first == card.offerId) {
            card.priceInfo = card.priceInfo ?: price.second
            return
        }
        priceSubscription?.dispose()
        offerPriceFeedCollection.requestUpdatePrice(card.offerId)
        // Read through the feed's interface, whose stream is typed (the Java class's is raw).
        val feed: OfferPriceFeedCollection = offerPriceFeedCollection
        priceSubscription = feed.observeOfferPrice(card.offerId)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info: OfferPriceInfo ->
                openedPrice = card.offerId to info
                detailsListManager.findCardByOfferId(card.offerId)?.let {
                    it.priceInfo = info
                    notifyCardChanged(it)
                }
            }, { e: Throwable -> e.logThrowable(AppErrorCategory.details) })
    }

    /** The photo the opened offer's card opens on, handed out once to that card. */
    fun takeGalleryPosition(item: DetailsItem): Int? {
        if (item.offerId != detailsArgs.searchFeedIndex.offerId) return null
        return openingGalleryPosition.also { openingGalleryPosition = null }
    }

    /** Until the list has loaded, the error view with its retry shows in place of the loading dots; a shown list stays. */
    private fun onItemsFailed(e: Throwable) {
        errorHolder.set(ExceptionMapper.toLocalizedException(context, e))
        e.logThrowable(AppErrorCategory.details)
    }

    /** Called after each new list is set, with the items and their diff to the previous list. */
    open fun onDiffResult(diffUtilResult: DiffUtilResult<*>) {
        isLoading.set(false)
    }

    override fun onResume() {
        super.onResume()
        isScreenActive.set(true)
    }

    override fun onPause() {
        isScreenActive.set(false)
        super.onPause()
    }

    fun onScreenPaused(arguments: Bundle?) {
        val state = state.value ?: return
        arguments?.let { stateHelper.saveState(it, detailsListManager, state) }
    }

    fun onHelpClicked() {
        val card = detailsListManager.getCardAt(0) ?: return
        getTracker().trackClick(getTrackingScreen())
            .withCategoryActionLabel("details", "help")
            .withOfferId(card.offerId)
            .send()
        // The offer's help: its questions, and from there the contact form, report abuse and the support chat.
        navigate(
            TalsaNiaNavigator(
                TalsaNiaNavigator.Args(
                    offerId = card.offerId,
                    niceId = card.offerDetailsId,
                    offerIdForDetails = card.offerId,
                    searchParams = card.offerSearchParams,
                    priceDetails = card.priceInfo?.priceDetails,
                    isJmOffer = card.isJmOffer,
                )
            )
        )
    }

    fun onDetailsItemClick(item: DetailsItem) {
        // Expands or collapses the card's details and redraws that card only.
        item.isExpanded = !item.isExpanded
        notifyCardChanged(item)
    }

    fun onDatesClicked(item: DetailsItem) {
        val params = item.offerSearchParams.read()
        getTracker().trackClick(getTrackingScreen())
            .withCategoryActionLabel("details", "dates")
            .withOfferId(item.offerId)
            .send()
        navigate(AvailabilityCalendarAction(item.offerId, params.arrival, params.departure))
    }

    fun onPrimaryButtonClick(item: DetailsItem?) {
        item ?: return
        val offer = item.offer
        val deepLink = offer.deepLink ?: return
        val params = item.offerSearchParams.read()
        val info = ClickOutInfo(
            offer = offer,
            // The click-out goes through the tracking url (click id, campaign, market); the booking type resolver and the
            // native checkout read its click id.
            uri = clickOutUriGenerator.buildTrackingUri(deepLink, offer.providerName.orEmpty()),
            dateFrom = params.arrival,
            dateTo = params.departure,
            deepLink = deepLink,
            params = item.offerSearchParams,
            position = offerPosition,
            providerName = offer.providerName,
            providerOffer = offer.childrenData?.firstOrNull(),
            isAddedToWishlist = item.isAddedToWishlist,
            searchTrackingContext = item.searchTrackingContext,
        )
        clockOutTracker.trackConversion(getTrackingScreen(), info)
        // One trace per possible destination; the route drops the ones not taken and the
        // destination stops its own.
        performanceTracker.startTrace(PerformanceEvent2.START_BOOKING_TO_NATIVE_CHECKOUT)
        performanceTracker.startTrace(PerformanceEvent2.START_BOOKING_TO_ONSITE_INQUIRY)
        performanceTracker.startTrace(PerformanceEvent2.START_BOOKING_TO_OFFSITE)
        getScope().launch {
            navigate(clickOutRouteResolver.route(getTrackingScreen(), info))
        }
    }

    /** A JM offer without dates asks for the dates first. */
    fun onSecondaryButtonClickWithoutDates(item: DetailsItem) {
        onDatesClicked(item)
    }

    fun onSecondaryButtonClick(item: DetailsItem) {
        if (!item.isJmOffer) {
            onDatesClicked(item)
            return
        }
        val guests = item.guests
        if (guests != null) {
            navigate(
                openJmGuestsResultRouteFactory.create(
                    GuestsNavigation.GuestsArgs(
                        item.offerSearchParams,
                        guests,
                        DetailsResultArgs.DetailsResultKey.DETAILS,
                    )
                )
            )
        } else {
            openContactForm(item)
        }
    }

    /** The card's photo pager was tapped: the gallery opens at the photo it shows. */
    fun onGalleryClicked(item: DetailsItem, position: Int) {
        getTracker().trackClick(getTrackingScreen())
            .withCategoryActionLabel("details", "gallery")
            .withOfferId(item.offerId)
            .send()
        navigate(GalleryNavigator(item.offer, item.offerDetailsId, position))
    }

    /** The card's ratings were tapped: the offer's reviews open, headed by its rating. */
    fun onRatingClicked(item: DetailsItem) {
        val rating = item.offer.ratings
        getTracker().trackClick(getTrackingScreen())
            .withCategoryActionLabel("details", "reviews")
            .withOfferId(item.offerId)
            .send()
        navigate(
            openReviewsRouteFactory.create(
                OfferNavigation.OfferArgs(item.offerId, item.offerSearchParams, rating?.reviewCount, rating?.label, rating?.starValue)
            )
        )
    }

    /**
     * The card's share button: the offer's page for the card's search is shortened and handed to the
     * system's share chooser, under the details' campaign.
     */
    fun onShareClicked(item: DetailsItem) {
        getTracker().trackClick(getTrackingScreen())
            .withCategoryActionLabel("details", "share")
            .withOfferId(item.offerId)
            .send()
        offerSharing.shareOffer(activity, item.offer, item.offerSearchParams, getLocationLabel(), ShareLinkBuilder.ShareCampaign.SHARE_FROM_DETAILS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { e -> e.logThrowable(AppErrorCategory.details) })
    }

    fun onOfferPriceButtonClicked(priceInfo: OfferPriceInfo) {
        // The price belongs to the opened card, so the button leads to that card's deal.
        onPrimaryButtonClick(detailsListManager.getCardAt(0))
    }

    fun onCancellationShowMoreClick(priceInfo: OfferPriceInfo?) {
        val args = DescriptionArgs.Args(
            title = detailsLabelProvider.title,
            content = PriceSpanFormatter.cancellationText(context, getDateFormat(), priceInfo).toString(),
            trackingScreen = getTrackingScreen(),
        )
        navigate(openDescriptionRouteFactory.create(args))
    }

    fun trackSectionImpression(detailsItem: DetailsItem, sectionName: String) {
        getTracker().trackImpression(getTrackingScreen())
            .withCategoryActionLabel("details", "section_impression", sectionName)
            .withOfferId(detailsItem.offerId)
            .send()
    }

    fun onComposeViewVisible() {
        val card = detailsListManager.getCardAt(0) ?: return
        aiSummariesTracker.trackDetails(getTrackingScreen(), card, emptyList())
    }

    open fun onWishListToggled(
        defaultWishListTitle: String,
        view: HeartToggleButton,
        detailsItem: DetailsItem?,
        rootView: View,
    ) {
        detailsItem ?: return
        getScope().launch {
            wishListStateData.value = wishListActionManager.updateWishlist(
                defaultWishListTitle,
                detailsItem.offer,
                detailsItem.isAddedToWishlist,
                detailsItem.offerSearchParams,
                offerPosition,
                getTrackingScreen(),
            )
        }
    }

    /** The action of the "added to wish list" snackbar: choose the wish lists of the offer. */
    fun onWishlistSnackbarAction(offer: Offer, position: Int, searchParams: SearchParams?) {
        wishlistTracker.trackPreferenceModalOpened(offer, position, getTrackingScreen())
        navigate(WishListEditCommand(WishListEditCommand.Args(offer, searchParams)))
    }

    fun onAvailabilityCalendarResult(extras: Bundle?) {
        val card = detailsListManager.getCardAt(0) ?: return
        val dateFrom = extras?.getSerializable(EXTRA_DATE_FROM) as Date? ?: return
        val dateTo = extras.getSerializable(EXTRA_DATE_TO) as Date? ?: return
        restoreOfferState(card, card.offerSearchParams.edit().setConcreteDates(dateFrom, dateTo).toSearchParams())
    }

    fun onServicesResult(extras: Bundle?) {
        val card = detailsListManager.getCardAt(0) ?: return
        val searchParams = extras?.getParcelable<SearchParams>(EXTRA_SEARCH_PARAMS) ?: return
        restoreOfferState(card, searchParams)
    }

    fun onGuestsResult(args: DetailsResultArgs.Arguments) {
        val card = detailsListManager.getCardAt(0) ?: return
        restoreOfferState(card, args.searchParams)
    }

    /**
     * Reloads the card's offer for the given search params and redraws the card with it.
     */
    fun restoreOfferState(card: DetailsItem, searchParams: SearchParams) {
        offerSearch.load(searchParams, card.offer)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { offer ->
                    card.offerItem = card.offerItem.copy(offer = offer, searchParams = searchParams)
                    notifyCardChanged(card)
                },
                { e -> e.logThrowable(AppErrorCategory.details) },
            )
    }

    private fun openContactForm(item: DetailsItem) {
        val args = JmOfferArgs.Arguments(
            niceId = item.offerDetailsId,
            offerIdForDetails = item.offerId,
            searchParams = item.offerSearchParams,
            isJmOffer = item.isJmOffer,
        )
        navigate(openContactFormRouteFactory.create(args))
    }

    private fun notifyCardChanged(item: DetailsItem) {
        val index = detailsListManager.items.indexOf(item)
        if (index >= 0) {
            detailsListManager.getAdapter().notifyItemChanged(index)
        }
    }

    companion object {
        // The keys the availability calendar and the services screen put their results under.
        private const val EXTRA_DATE_FROM = "date_from"
        private const val EXTRA_DATE_TO = "date_to"
        private const val EXTRA_SEARCH_PARAMS = "extra_key_search_params"
    }
}

/*
 * Drives the wish-list variant of the offer details screen on top of DetailsBaseViewModel. Feed
 * pages come from a SearchFeedMapper over WishListService. Each page's items and filters are
 * copied into local state before the items go on to the base class. Heart toggles are treated as
 * removals: two tracking events are sent, then the offer goes to WishListOfferActions, and
 * undoRemove mirrors this. Errors from the repository and the service are merged and surfaced only
 * while no offers are held. The screen navigates back once a diff leaves the list empty.
 */
package com.teldevo.ui.screens.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.args.DescriptionArgs
import app.args.GuestsNavigation
import app.args.JmOfferArgs
import app.args.LocationArgs
import app.args.OfferNavigation
import app.args.SearchArgs
import app.cards.DetailsCardAdapter
import app.config2.DataLoader
import app.config2.OrderService
import app.context2.OfferAnalyticsContext
import app.counter.AiSummaryTracker
import app.counter.CounterHolder
import app.csat.CsatEligibility
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenterFactory
import app.details2.CancellationTitle
import app.details2.ClickOutHandler
import app.details2.ClickOutTracker
import app.details2.DetailsListManager
import app.details2.SalesPriceUpdateFlow
import app.details2.SearchFeedMapper
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.EnvironmentProvider
import app.di.UserSession as SessionUserSession
import app.errors2.ExceptionMapper
import app.errors2.HtgErrorUtils
import app.feed.model.DetailsItem
import app.feed.offers.SearchFeedResults
import app.booking.orders.FeedRepository
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.models.wishlist.TrackingUrlBuilder
import app.network.ApiService
import app.offer.price.CompositeOfferPriceFeedCollection
import app.offers.details.OfferDetailsLoader
import app.offers.price.OfferPriceModelFactory
import app.performance.PerformanceTracker
import app.resources.StringResourceIds
import app.search.WishListService
import app.search.feed.ItemsFeedResult
import app.share.ShareLinkBuilder
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui.common.DiffUtilResult
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import app.ui4.ScreenPresenter
import wishlistactions.WishListOfferActions
import app.coroutines.IoCoroutineDispatcher
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.views.buttons.HeartToggleButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import navigation.routes.BackRoute
import presentation.base.StateHolder
import reviews.OfferDetailsCache
import reviews.RatingMapper
import reviews.ReviewsService
import java.util.ArrayList
import java.util.concurrent.CancellationException
import app.cards.CancellationVisibilityResolver as VisibilityResolver

/**
 * Takes the base class's dependencies plus wishListService, cancellationDetailsVisibilityResolver,
 * compositionPriceStateFactory and csatCardComponent, which go only to this class's own fields
 * rather than to the base constructor.
 */
@ScreenTracked(TrackingScreen.WISHLIST_DETAILS)
class DetailsWishListViewModel(
    activity: AppCompatActivity,
    tracker: Tracker,
    localConfig: AppConfig,
    remoteConfig: DataLoader,
    mainApi: ApiService,
    environmentSettings: EnvironmentSettings,
    appDateFormatters: DateFormatters,
    wishList: WishListRepository,
    wishListService: WishListService,
    session: SessionUserSession,
    offerSearch: OfferDetailsLoader,
    offerSharing: ShareLinkBuilder,
    priceFeedCollection: CompositeOfferPriceFeedCollection,
    ordersFeed: FeedRepository,
    offerRatings: ReviewsService,
    position: Int,
    bookingWebService: OrderService,
    unitsFeed: SearchFeedResults,
    detailsLabelProvider: CancellationTitle,
    cancellationDetailsVisibilityResolver: VisibilityResolver,
    wishListActionManager: WishlistUseCase,
    wishlistTracker: WishListTracker,
    openDetailsRouteFactory: SearchArgs,
    clickOutRouteResolver: ClickOutHandler,
    clockOutTracker: ClickOutTracker,
    viewedOffersHistory: ViewedOffersHistory,
    openJmGuestsResultRouteFactory: GuestsNavigation,
    openDetailsMapRouteFactory: LocationArgs,
    compositionPriceStateFactory: OfferPriceModelFactory,
    rewardsStateManager: StateHolder,
    environmentProvider: EnvironmentProvider,
    openDescriptionRouteFactory: DescriptionArgs,
    coroutineScope: CoroutineScope,
    abTestsManager: AnalyticsSink,
    aiSummariesTracker: AiSummaryTracker,
    salesArgumentUpdateHandler: SalesPriceUpdateFlow,
    ioCoroutineDispatcher: IoCoroutineDispatcher,
    openReviewsRouteFactory: OfferNavigation,
    reviewsManager: OfferDetailsCache,
    reviewUtils: RatingMapper,
    clickOutUriGenerator: TrackingUrlBuilder,
    openContactFormRouteFactory: JmOfferArgs,
    performanceTracker: PerformanceTracker,
    csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    csatCardComponent: CsatCardContent,
    csatAvailability: CsatEligibility,
    detailsSessionInfo: CounterHolder
) :
        DetailsBaseViewModel(
            activity,
            tracker,
            localConfig,
            remoteConfig,
            mainApi,
            environmentSettings,
            appDateFormatters,
            wishList,
            session,
            offerSearch,
            offerSharing,
            priceFeedCollection,
            ordersFeed,
            offerRatings,
            position,
            bookingWebService,
            unitsFeed,
            detailsLabelProvider,
            wishListActionManager,
            wishlistTracker,
            openDetailsRouteFactory,
            clickOutRouteResolver,
            clockOutTracker,
            viewedOffersHistory,
            openJmGuestsResultRouteFactory,
            openDetailsMapRouteFactory,
            rewardsStateManager,
            environmentProvider,
            openDescriptionRouteFactory,
            coroutineScope,
            abTestsManager,
            aiSummariesTracker,
            salesArgumentUpdateHandler,
            ioCoroutineDispatcher,
            openReviewsRouteFactory,
            reviewsManager,
            reviewUtils,
            clickOutUriGenerator,
            openContactFormRouteFactory,
            performanceTracker,
            csatCardComponentHandlerFactory,
            detailsSessionInfo,
            csatAvailability
        ) {

    // Configured with the WISHLIST card type and exposed to the base class through the
    // detailsListManager override. It receives this view model while the view model is still being
    // constructed.
    private val contentState = DetailsListManager(
        viewModel = this,
        type = DetailsCardAdapter.Type.WISHLIST,
        cancellationDetailsVisibilityResolver = cancellationDetailsVisibilityResolver,
        compositionPriceStateFactory = compositionPriceStateFactory,
        remoteConfig = remoteConfig,
        performanceTracker = performanceTracker,
        csatCardComponent = csatCardComponent
    )
    // Holds only the latest page's items, because applyWishListResult replaces the whole content
    // each time. handleError checks whether it is empty to decide if an error is shown.
    private val offers = ArrayList<Any>()
    // Stays null until the first feed result arrives. After that it always reflects the most
    // recent page.
    private var filters: Filters? = null
    // Kept here because the base constructor is not given the service. Removal and error merging
    // both need it.
    private val wishListService: WishListService = wishListService
    private val wishListItems = SearchFeedMapper(wishListService)

    // Always false for this screen.
    override fun shouldTrackScreen(): Boolean {
        return false
    }

    // Every toggle is handled as a removal: the cluster action is "remove" and the event is
    // "wishlist_remove", whatever the button's current state.
    override fun onWishListToggled(
        defaultWishListTitle: String,
        view: HeartToggleButton,
        detailsItem: DetailsItem?,
        rootView: View
    ) {
        // With no item there is nothing to track or remove, so the method returns before any event
        // is sent.
        detailsItem ?: return
        getTracker().beginScreen(trackingScreen)
            .withCluster("wishlist", "single_wishlist", null, "remove", "offer")
            .screenId(detailsItem.infoText)
            .withContext(OfferAnalyticsContext.fromOffer(detailsItem.offer, offerPosition))
            .withWishListAnalytics(wishList.currentResult?.analytics)
            .send()
        getTracker().beginScreen(trackingScreen)
            .event("wishlist", "wishlist_remove")
            .withContext(OfferAnalyticsContext.fromOffer(detailsItem.offer, offerPosition))
            .screenId(detailsItem.infoText)
            .withWishListAnalytics(wishList.currentResult?.analytics)
            .send()
        // The lifecycle stream is mapped to true only for the RESUME stage and false for every
        // other stage. Both the service and the repository are passed along with the offer item.
        WishListOfferActions.removeOffer(
            detailsItem.offerItem,
            lifecycleEvents.map { it == ScreenPresenter.Stage.RESUME },
            wishListService,
            wishList
        )
    }

    // The removed offer must be read for both tracking calls before WishListOfferActions.undoRemove,
    // which drops it afterwards.
    fun undoRemove() {
        // Unlike removal, neither undo event sets a screenId. Each event reads
        // WishListOfferActions.removedOffer() itself.
        getTracker().beginScreen(trackingScreen)
            .withCluster("wishlist", "single_wishlist", null, "undo", "remove_offer")
            .withContext(OfferAnalyticsContext.fromOffer(WishListOfferActions.removedOffer(), offerPosition))
            .withWishListAnalytics(wishList.currentResult?.analytics)
            .send()
        getTracker().beginScreen(trackingScreen)
            .event("wishlist", "wishlist_undo_remove")
            .withContext(OfferAnalyticsContext.fromOffer(WishListOfferActions.removedOffer(), offerPosition))
            .withWishListAnalytics(wishList.currentResult?.analytics)
            .send()
        WishListOfferActions.undoRemove()
    }

    // The title is refreshed after the base class's first load has run.
    override fun onFirstLoad() {
        super.onFirstLoad()
        updateTitle()
    }

    // doOnNext runs before map, so local state is current before the items reach the base class.
    // For example, a page with 3 items and filters F leaves offers at size 3 and filters at F,
    // then emits those 3 items.
    override fun createItemsObservable() =
        wishListItems.observeFeedPages()
            .doOnNext { applyWishListResult(it) }
            .map(ItemsFeedResult::items)

    override val detailsListManager: DetailsListManager
        get() = contentState

    override fun getFilters(): Filters? = filters

    // The result is destructured into items and filters. Clearing before addAll keeps offers a
    // mirror of the latest page rather than a running total.
    private fun applyWishListResult(result: ItemsFeedResult) {
        val (items, resultFilters) = result
        offers.clear()
        offers.addAll(items)
        filters = resultFilters
    }

    // The base class handles the diff first. An empty item list, such as after the last offer is
    // removed, then sends the user back.
    override fun onDiffResult(diffUtilResult: DiffUtilResult<*>) {
        super.onDiffResult(diffUtilResult)
        if (diffUtilResult.items.isEmpty()) {
            navigate(BackRoute())
        }
    }

    // The base class must initialize before the error subscription and the first load.
    // untilDestroy ties the subscription to the screen's lifetime. observeOn moves handling to the
    // main thread because handleError writes UI state holders. Failures of the merged stream
    // itself go to logError instead.
    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        Observable.merge(wishList.observeErrors(), wishListService.errors)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleError(it) }) { logError(it) }
        // onFirstLoad also updates the title, so the title is set twice in a row here.
        onFirstLoad()
        updateTitle()
    }

    // Logs under the details category without touching any screen state.
    private fun logError(e: Throwable) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.details)
    }

    // Uses the current wish-list result's label when a result exists, otherwise the generic
    // wish-list tab title string.
    private fun updateTitle() {
        val title = if (wishList.currentResult != null) {
            // The non-null assertion depends on currentResult still being set between the null
            // check and this read.
            wishList.currentResult!!.label
        } else {
            context.getString(StringResourceIds.app_tab_bar_wishlist_title)
        }
        titleLabelHolder.set(title)
    }

    // Cancellations are dropped entirely. Every other error turns off the loading flag, even when
    // offers are already shown.
    private fun handleError(e: Throwable) {
        if (e is CancellationException) return

        isLoading.set(false)
        // Only surface the error when there is nothing to show yet
        if (offers.isEmpty()) {
            // The raw throwable is mapped into a localized exception for the error holder.
            errorHolder.set(ExceptionMapper.toLocalizedException(context, e))
            // The mapped exception read back from the holder is what gets logged, not the original
            // throwable.
            errorHolder.get()?.let { error ->
                HtgErrorUtils.logThrowable(error, AppErrorCategory.details)
            }
        }
    }
}

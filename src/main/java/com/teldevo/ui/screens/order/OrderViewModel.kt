/*
 * Loads one order by the id in the saved navigation arguments and keeps everything the
 * booking-details screen shows in a single immutable State held in a non-null LiveData. Every
 * change goes through stateStore.update with a copy of the current State, and user actions send
 * tracking events and emit routes instead of navigating directly. The init block starts, in order,
 * the CSAT collector, a listener that refetches on feed refreshes, the first fetch, the open
 * event, and, behind flags, weather and insurance loading. The insurance pipeline reads stateFlow
 * itself, so it only starts working once fetchOrder has stored an order.
 */
package com.teldevo.ui.screens.order

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import app.activity.ActivityActionViewModel
import app.args.LocationArgs
import app.args.OfferOrderNav
import app.args.OrderNavigation
import app.args.ProviderCheckInNav
import app.args.SearchArgs
import app.args.UriArgs
import app.auth.navigation.ShowSignUpInfoDialog
import basket.BasketItem
import basket.CheckoutStage
import app.booking.orders.FeedRepository
import app.booking.orders.FeedRepository.LoadState
import app.browser.BrowserLink
import app.browser2.OpenBrowserAction
import app.cancellation.CancellationDestination
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeFactory
import app.checkout2.BasketFacadeInstance
import app.checkout2.collectWhenReady
import app.checkout2.findCoverGeniusOffer
import app.checkout2.observeState
import app.config2.DataLoader
import app.config2.SupportInfoRepository
import app.config2.isConfigEnabled
import app.context.asFlow
import app.context.asLiveData
import app.context.update
import costs.CostsNavigation
import app.csat.CsatEligibility
import app.csat2.CsatSheetPresenter
import app.csat2.CsatSheetPresenterFactory
import app.startup.DeepLinkActionFactory as ResolveDeepLinkActivityActionFactory
import app.di.EnvironmentProvider
import app.di.MarketSettingsRepository
import app.di.UserSession
import app.di.providers.LateOrderChecker
import app.di.providers.PolicyItemLabels
import app.di.search.StoryTrackingReporter
import app.errors2.HtgErrorUtils
import app.debugutil.FeatureFlag
import app.insurance.tracking.InsuranceTracker
import app.lifecycle2.NonNullLiveData as LifecycleNonNullLiveData
import app.mapping.HtgParagraph
import app.data2.toEpochDay
import navigation.routes.ShareUrlRoute
import navigation.routes2.ChooseBookingPdfSaveLocationRoute
import navigation.routes2.FragmentHolderRoute
import navigation.routes2.PolicyRoute
import app.elmevia.OrderDetailsConfig
import app.elmevia.OrderDetailsLoaderFactory
import app.elmevia.OrderDetailsState
import app.elmevia.ElmeVia
import app.policy.PolicyListAdapter
import price.breakdown.OrderCostSource
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.lifecycle2.NonNullLiveData
import app.base2.Route
import app.story.StoryElementItem
import app.story.StoryElementLoaderFactory
import app.tracking.ScreenTracked
import app.tracking.Tracker
import weather.WeatherMonth
import com.teldevo.feature.story.api.StoryType
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.CustomerSupportInfo
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderCost
import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.InvalidObjectException
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Implements PolicyClickListener so that taps on policy rows in the list reach onPolicyClicked
 * below.
 */
@ScreenTracked(TrackingScreen.BOOKING_DETAILS)
internal class OrderViewModel(
    override var tracker: Tracker,
    private val ordersFeed: FeedRepository,
    private val customerSupport: SupportInfoRepository,
    private val remoteConfig: DataLoader,
    private val storyElementsInteractorFactory: StoryElementLoaderFactory,
    private val resolveDeepLinkActivityActionFactory: ResolveDeepLinkActivityActionFactory,
    private val activityActionHandler: ActivityActionViewModel,
    private val openDetailsRouteFactory: SearchArgs,
    private val storyElementsTracker: StoryTrackingReporter,
    private val userSession: UserSession,
    private val environmentProvider: EnvironmentProvider,
    private val sdkEnvironmentSettings: MarketSettingsRepository,
    private val bookingSharingInteractor: LateOrderChecker,
    private val openWelcomePickupsTabRouteFactory: ProviderCheckInNav,
    private val openDetailsMapRouteFactory: LocationArgs,
    private val openCustomTabRouteFactory: UriArgs,
    private val basketFacadeProvider: BasketFacadeFactory,
    private val basketFacadeInstanceHolder: BasketFacadeCache,
    private val checkoutRouteFactory: OfferOrderNav,
    private val csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    private val csatAvailability: CsatEligibility,
    savedStateHandle: SavedStateHandle
) : TrackedViewModel(savedStateHandle), PolicyListAdapter.PolicyClickListener {

    /**
     * The !! makes construction throw when the route arguments are missing; args.orderId is the
     * key for every order, weather and basket request that follows.
     */
    private val args: OrderNavigation.OrderArgs = FragmentHolderRoute.fromSavedStateHandle(savedStateHandle)!!

    /**
     * Replaced for each order that has an offer id, a person and an email; addToBasket does
     * nothing while it is null.
     */
    private var basketSession: BasketFacadeInstance? = null
    /**
     * Assigned only when the insurance pipeline delivers a non-null basket item; a later null item
     * leaves the previous tracker in place.
     */
    private lateinit var basketTracker: InsuranceTracker

    /**
     * Set true when a fetch or PDF download starts, and false on load success or error, openUri or
     * hideLoading.
     */
    val loading: ObservableBoolean = ObservableBoolean(false)

    /**
     * The starting State takes its scroll target from the arguments, mobility visibility from its
     * flag and the login status from the session; the other fields keep their defaults, including
     * a freshly drawn csatProbability.
     */
    private val stateStore: LifecycleNonNullLiveData<State> =
        LifecycleNonNullLiveData(
            State(
                scrollTo = OrderTab.fromName(args.scrollTo),
                isMobilityVisible = remoteConfig.isConfigEnabled(FeatureFlag.Mobility),
                isAuthenticated = userSession.isLoggedIn
            )
        ).restoreLoadingState(STATE_NAME)

    /**
     * The same object as stateStore, exposed under the read-only type, so stateFlow.value always
     * matches what update last wrote.
     */
    val stateFlow: NonNullLiveData<State> = stateStore
    /**
     * Holds the running fetch so that a new fetch can cancel it first.
     */
    private var loadJob: Job? = null

    /**
     * The presenter runs in this view model's coroutine context, and every route it produces is
     * cast to Route and emitted through this screen.
     */
    private val csatCardComponent: CsatSheetPresenter = csatCardComponentHandlerFactory.create(
        coroutineContext,
        { route -> emitRoute(route as Route) },
        trackingState.trackingScreen
    )

    init {
        launch {
            // The eligibility check receives the State's csatProbability, a number from 0 to 100
            // drawn once and kept in saved state, so the same screen keeps the same decision; when
            // ineligible, csatState stays Incomplete.
            if (!csatAvailability.isEligible(
                    FeatureFlag.CsatOnBookingDetails,
                    FeatureFlag.CsatOnBookingDetailsProbability,
                    stateStore.value.csatProbability
                )
            ) {
                return@launch
            }
            // Collects until the view model's scope is cancelled, copying each presenter state
            // into the screen State.
            csatCardComponent.uiState.collect { csatState ->
                stateStore.update { it.withCsat(csatState = csatState) }
            }
        }

        launch {
            // distinctUntilChanged runs before the filter, so only a change into REFRESHING
            // triggers a fetch: statuses A, REFRESHING, REFRESHING, B, REFRESHING give two
            // fetches.
            ordersFeed.observeStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .filter { status ->
                    status == LoadState.REFRESHING
                }
                .asFlow()
                .catch { error ->
                    if (error !is CancellationException) {
                        // After catch handles an error the flow completes, so later refreshes no
                        // longer refetch; cancellation is not logged.
                        HtgErrorUtils.logThrowable(error, AppErrorCategory.orders)
                    }
                }
                .collect { fetchOrder() }
        }

        // The first fetch does not wait for the feed status.
        fetchOrder()

        trackOpen()

        // Weather is loaded once here and not reloaded by later fetches.
        if (remoteConfig.isConfigEnabled(FeatureFlag.BookingDetailsWeather)) {
            loadWeather()
        }
        if (remoteConfig.isConfigEnabled(FeatureFlag.Insurance)) {
            // Starts before any order exists; the pipeline waits for the first non-null order in
            // the state.
            observeInsuranceBasket()
        }
    }

    private fun openDeepLink(deepLink: String) {
        // Parses the string into a Uri and posts the resulting action to the activity; resolution
        // failures are sent to logDeepLinkError.
        activityActionHandler.postActivityAction(
            resolveDeepLinkActivityActionFactory.create(
                Uri.parse(deepLink),
                false
            ) { exception -> logDeepLinkError(exception) }
        )
    }

    private fun logDeepLinkError(it: Throwable) {
        HtgErrorUtils.logThrowable(it, AppErrorCategory.orders)
    }

    /**
     * The order is loaded on the computation scheduler and delivered on the main thread.
     */
    private fun loadOrder(): Single<Order> {
        val orderLoader = ordersFeed.loadItem(args.orderId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        // combineLatest emits only after both sources have emitted, so the order waits for the
        // first support info and firstOrError takes that first pair; if either source completes
        // without emitting, the Single fails with an error.
        return if (remoteConfig.isConfigEnabled(FeatureFlag.BrandCustomerSupport)) {
            // Waits until the support info is available, but only the order is passed on
            Observable.combineLatest(
                orderLoader.toObservable(),
                customerSupport.observeSupportInfo(),
                BiFunction<Order, Any, Order> { order, _ -> order }
            )
                .firstOrError()
        } else {
            // Without the flag the order is returned as soon as it loads.
            orderLoader
        }
    }

    private fun trackEvent(
        tracker: Tracker,
        section: String,
        action: String,
        @Suppress("SameParameterValue") label: String? = null,
        @Suppress("SameParameterValue") value: String? = null
    ) {
        // Sends one event for this screen; label and value default to null.
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(section, action, label, value)
            .send()
    }

    private fun fetchOrder() {
        loading.set(true)
        // Cancelling the previous job means only the latest request can change the state when
        // several reloads overlap.
        loadJob?.cancel()

        loadJob = launch {
            try {
                val order = loadOrder().await()
                onOrderLoaded(order)
            } catch (throwable: Exception) {
                // A cancelled job skips loading.set(false) so that it does not hide the spinner
                // the newer fetch has just shown.
                if (throwable !is CancellationException) {
                    loading.set(false)
                    handleLoadError(throwable)
                }
            }
        }
    }

    /**
     * A null location clears the stories; otherwise a coroutine is started on each call, so when
     * two calls overlap, whichever finishes last sets the list.
     */
    private fun loadLocationStory(location: String?) {
        if (location == null) {
            stateStore.update { it.copy(storyItems = emptyList()) }
            return
        }

        launch {
            try {
                val storyElementsInteractor = storyElementsInteractorFactory
                    .createStoryElementLoader(StoryType.LOCATION)
                val storyElementItems = storyElementsInteractor
                    .loadStoryElements(SearchParamsBuilder.forLocation(location))
                stateStore.update { it.copy(storyItems = storyElementItems) }
            } catch (error: Exception) {
                // Any failure, cancellation included, clears the list, but only non-cancellation
                // errors are logged.
                stateStore.update { it.copy(storyItems = emptyList()) }
                if (error !is CancellationException) {
                    HtgErrorUtils.logThrowable(error, AppErrorCategory.orders)
                }
            }
        }
    }

    private fun loadWeather() {
        launch {
            // NoWeather is shown as the state while the request is running; it is replaced by a
            // forecast or by null.
            stateStore.update { currentState ->
                currentState.copy(weather = WeatherPeriod.NoWeather)
            }

            val orderDetailsLoader = try {
                // userSession.id!! throws when there is no session id; that error goes through the
                // catch below like any loader failure.
                val config = OrderDetailsConfig(userSession.id!!, args.orderId)
                val apiClient = environmentProvider.requireEnvironment().envHandle
                val loader = OrderDetailsLoaderFactory(config, apiClient).createLoader()
                loader.getData()
                loader
            } catch (error: Exception) {
                stateStore.update { currentState ->
                    currentState.copy(weather = null)
                }
                // The state is set to null first and the error is then rethrown out of the
                // coroutine.
                throw error
            }

            // Only a Data result carries weather; any other state clears it.
            val orderDetails = orderDetailsLoader.factory
            if (orderDetails is OrderDetailsState.Data) {
                val representation = orderDetails.weather
                // An order without a title (or not loaded yet) gets an empty weather title.
                val title = stateStore.value.order?.title ?: ""
                val checkIn = LocalDate.ofEpochDay(orderDetails.orderDetails.checkIn.toEpochDay())
                // Days from today to check-in, negative once check-in has passed: check-in in 5
                // days gives 5, three days ago gives -3.
                val diff = ChronoUnit.DAYS.between(LocalDate.now(), checkIn)
                stateStore.update { currentState ->
                    currentState.applyWeather(representation, diff, title)
                }
            } else {
                stateStore.update { currentState ->
                    currentState.copy(weather = null)
                }
            }
        }
    }

    // The daily forecast is preferred while check-in is close, otherwise the monthly one
    private fun State.applyWeather(
        representation: ElmeVia?,
        diff: Long,
        title: String
    ): State {
        // With a threshold of 8, diff 5 (or any negative diff) picks the daily forecast if there
        // is one; diff 20 picks the monthly forecast, falling back to daily when there is no
        // month, and to null when neither exists.
        val weatherPeriod = when {
            representation?.daily != null && diff < WEATHER_DAYS_THRESHOLD ->
                WeatherPeriod.Daily(
                    title = title,
                    days = representation.daily!!.days
                )

            representation?.month != null ->
                WeatherPeriod.Month(
                    title = title,
                    month = representation.month!!
                )

            representation?.daily != null ->
                WeatherPeriod.Daily(
                    title = title,
                    days = representation.daily!!.days
                )

            else -> null
        }
        return copy(weather = weatherPeriod)
    }

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private fun observeInsuranceBasket() {
        // Clears any insurance item before the pipeline starts.
        stateStore.update { it.withInsurance(insuranceBasket = null) }

        launch {
            // distinctUntilChanged skips an order equal to the last one; flatMapLatest cancels the
            // basket flow of the previous order whenever a different order arrives.
            stateFlow.asFlow()
                .map { state -> state.order }
                .filterNotNull()
                .distinctUntilChanged()
                .flatMapLatest { order ->
                    val offerId = order.offerId ?: return@flatMapLatest flowOf(null)
                    val person = order.person ?: return@flatMapLatest flowOf(null)
                    val email = person.email ?: return@flatMapLatest flowOf(null)
                    val basketFacade = basketFacadeProvider.createBasketFacade(
                        offerId,
                        args.orderId,
                        null,
                        null,
                        CheckoutStage.POST_BOOKING
                    )
                    // The session is overwritten for each new order so that addToBasket works with
                    // the basket of the current order.
                    basketSession = BasketFacadeInstance(
                        basketFacade,
                        email,
                        BasketFacadeInstance.InteractionPage.OrderBookingDetails
                    )
                    // Suspends until the basket is ready, and only then switches to its state
                    // stream.
                    basketFacade.collectWhenReady()
                    basketFacade.observeState()
                }
                .map { basketState -> basketState?.findCoverGeniusOffer() }
                .collect { insuranceBasket ->
                    if (insuranceBasket != null) {
                        basketTracker = InsuranceTracker(
                            tracker,
                            trackingState.trackingScreen,
                            basketSession!!.location,
                            insuranceBasket
                        )
                    }
                    // A null item, from missing order data or a basket without a matching offer,
                    // clears insurance in the state.
                    stateStore.update { it.withInsurance(insuranceBasket = insuranceBasket) }
                }
        }
    }

    private fun onOrderLoaded(order: Order) {
        // Login status is refreshed on every successful load, since the user may have signed in
        // since the previous one.
        stateStore.update { state -> state.updateAuthState() }
        loading.set(false)
        // An order without details is not stored; it is reported through the same error path as a
        // failed load.
        if (order.hasDetails) {
            stateStore.update { state ->
                state.setOrder(order = order)
            }
            if (remoteConfig.isConfigEnabled(FeatureFlag.PostBookingStory)) {
                // Stories are requested only for orders that do have details, keyed by the order's
                // location id, which may be null.
                loadLocationStory(location = order.locationId)
            }
        } else {
            handleLoadError(InvalidObjectException("The loaded order does not have details."))
        }
    }

    private fun handleLoadError(throwable: Throwable) {
        // The error is emitted even for cancellation, but only non-cancellation errors are logged.
        emitError(throwable)
        if (throwable is CancellationException) return
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.orders)
    }

    private fun buildShareUrl(order: Order): String {
        // A base URL B and order id 42 give B/42; downloadAsPdf uses the same URL.
        return "${sdkEnvironmentSettings.getBaseUrl()}/${order.orderId}"
    }

    private fun trackOpen() {
        trackEvent(tracker, "booking_details", "open", "", args.source.value)
    }

    fun openLink(link: HtgParagraph.HtgParagraphPart) {
        // The tap is tracked before the URL check, so a link with no URL is still counted.
        basketTracker.trackDetailsLinkTap()
        val url = link.url?.value ?: return
        emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(url)))
    }

    fun openUri(uriString: String) {
        // The URI stays in the state until clearExternalUriState resets it.
        stateStore.update { state ->
            state.copy(externalUriString = uriString)
        }
        loading.set(false)
    }

    fun hideLoading() {
        loading.set(false)
    }

    fun clearExternalUriState() {
        stateStore.update { state ->
            state.copy(externalUriString = null)
        }
    }

    fun openTitleSheet() {
        // Clears any pending PDF URL before offering the save location.
        stateStore.update {
            it.copy(urlToSave = null)
        }
        stateFlow.value.order?.run {
            // A null title becomes an empty file name; nothing happens while no order is loaded.
            val orderName = title ?: ""
            val route = ChooseBookingPdfSaveLocationRoute(
                ChooseBookingPdfSaveLocationRoute.Arguments(orderName)
            )
            emitRoute(route)
        }
    }

    fun openPropertyReview(order: Order?) {
        // When a review is needed, propertyReviewUrl is expected to be set, because the !! below
        // throws otherwise.
        if (order != null && order.isPropertyReviewNeeded) {
            trackEvent(tracker = tracker, section = "booking_details", action = "review_tap")
            val reviewRoute = openCustomTabRouteFactory.create(
                UriArgs.Args(order.propertyReviewUrl!!, TrackingScreen.BOOKING_PROPERTY_REVIEW)
            )
            emitRoute(reviewRoute)
        }
    }

    fun reload() {
        fetchOrder()
    }

    fun share() {
        // The share event is tracked even when no order is loaded, though no route is emitted
        // then.
        trackEvent(tracker, "booking_details", "share")
        stateFlow.value.order?.run {
            val shareText = ShareUrlRoute.Arguments(buildShareUrl(this))
            val route = ShareUrlRoute(shareText)
            emitRoute(route)
        }
    }

    fun openOffer() {
        stateFlow.value.order?.run {
            // Nothing is tracked or opened when the order yields no offer id.
            obtainOfferId()?.let { offerId ->
                trackOpenPropertyDetails()
                val searchArgs = openDetailsRouteFactory.create(
                    SearchArgs.Args(
                        SearchFeedIndex(offerId),
                        SearchArgs.CallerType.STATIC_OFFERS,
                        "booking",
                        SearchParamsBuilder.forDisabledValidation(),
                        null
                    )
                )
                emitRoute(searchArgs)
            }
        }
    }

    fun openWelcomeScreen() {
        emitRoute(ShowSignUpInfoDialog())
    }

    override val trackingState: ScreenTracking
        get() = TrackingScreen.BOOKING_DETAILS.remember()

    /**
     * Both story callbacks open the deep link; they differ only in the tracking call they make.
     */
    fun onStoryElementTapped(item: StoryElementItem, url: String) {
        openDeepLink(url)
        storyElementsTracker.trackItemClick(trackingState.trackingScreen, item, url)
    }

    fun onStoryElementViewed(item: StoryElementItem, url: String) {
        openDeepLink(url)
        storyElementsTracker.trackItemOpenUrl(trackingState.trackingScreen, item, url)
    }

    private fun State.setOrder(order: Order): State {
        // Sharing availability is recomputed from the order each time an order is stored.
        return copy(order = order, isSharingAvailable = bookingSharingInteractor.isCreatedAfterCutoff(order))
    }

    fun trackWeatherImpression() {
        // NoWeather and null send no event.
        val event = when (stateFlow.value.weather) {
            is WeatherPeriod.Daily -> "weather_day_impression"
            is WeatherPeriod.Month -> "weather_month_impression"
            else -> null
        } ?: return
        trackEvent(tracker, "booking_details", event)
    }

    override fun onPolicyClicked(item: PolicyItem) {
        val order = stateFlow.value.order
        // A cancellation row with no loaded order falls through to the generic policy route.
        if (item.itemType == PolicyItem.Type.CANCELLATION && order != null) {
            val route = CancellationDestination(order)
            emitRoute(route)
        } else {
            val route = PolicyRoute(
                item,
                tracker,
                PolicyItemLabels.getTrackingScreen(item.itemType)
            )
            emitRoute(route)
        }
    }

    fun downloadAsPdf() {
        // Tracked even without an order; loading is not cleared here and stays on until openUri or
        // hideLoading.
        trackEvent(tracker, "booking_details", "download_as_pdf")
        stateFlow.value.order?.let { order ->
            loading.set(true)
            stateStore.update { it.storeUrlToSave(order = order) }
        }
    }

    private fun State.storeUrlToSave(order: Order): State {
        return copy(urlToSave = buildShareUrl(order = order))
    }

    fun addToBasket() {
        // Each guard returns silently: no basket session, no insurance item, no order, or no offer
        // id.
        val localBasketSession = basketSession ?: return
        val orderCoverGeniusOffer = stateFlow.value.insuranceBasket ?: return
        val order = stateFlow.value.order ?: return
        val offerId = order.offerId ?: return
        basketTracker.trackCtaTap()
        launchWithLoading {
            // Adds the first option only if the item is not already in the basket, so repeated
            // taps do not add it twice.
            if (!orderCoverGeniusOffer.isAddedToBasket) {
                localBasketSession.basketFacade.addItem(orderCoverGeniusOffer.options.first().id)
            }
            // The session is cached under the offer and order ids before the route is emitted, so
            // checkout can pick up the same basket.
            basketFacadeInstanceHolder.putBasketFacade(offerId, args.orderId, localBasketSession)
            val route = checkoutRouteFactory.create(OfferOrderNav.ConfirmationArgs(offerId, args.orderId))
            emitRoute(route)
        }
    }

    fun trackBasketShown() {
        val orderCoverGeniusOffer = stateFlow.value.insuranceBasket ?: return
        // The purchased flag chooses between the confirmation impression and the offer impression.
        basketTracker.trackImpression(isConfirmation = orderCoverGeniusOffer.purchased)
    }

    fun openMap() {
        val order = stateFlow.value.order
        // Without a loaded order or geolocation nothing is tracked or opened.
        val location = order?.geoLocation ?: return
        trackEvent(tracker, "booking_details", "open_map")
        val mapRoute = openDetailsMapRouteFactory.create(
            LocationArgs.Params(location = location)
        )
        emitRoute(mapRoute)
    }

    fun openTransfers() {
        // Tapping does nothing while the mobility flag was off when the State was created.
        if (!stateFlow.value.isMobilityVisible) return
        trackEvent(tracker, "mobility", "tap", "transfers")
        stateFlow.value.order?.providerName
        // The order passed on may be null when none has loaded.
        val route = openWelcomePickupsTabRouteFactory.create(ProviderCheckInNav.ProviderCheckInArgs.fromOrder(stateFlow.value.order))
        emitRoute(route)
    }

    fun trackTransfersImpression() {
        if (!stateFlow.value.isMobilityVisible) return
        trackEvent(tracker, "mobility", "impression", "transfers")
    }

    fun trackAddToCalendar() {
        trackEvent(tracker, "booking_details", "add_to_calendar")
    }

    fun clearScrollTo() {
        // The scroll target is consumed once; clearing it stops the screen from scrolling again
        // when the state is re-emitted.
        stateStore.update { it.copy(scrollTo = null) }
    }

    fun trackOpenCheckIn() {
        trackEvent(tracker, "booking_details", "open_check_in")
    }

    fun trackOpenCheckOut() {
        trackEvent(tracker, "booking_details", "open_check_out")
    }

    fun openCostBreakdown(orderCost: OrderCost) {
        trackEvent(tracker, "booking_details", "open_cost_breakdown")
        // The cost is wrapped as the source of a cost breakdown route.
        val source = OrderCostSource(orderCost)
        val route = CostsNavigation(source, false)
        emitRoute(route)
    }

    fun onCsatEvent(event: CsatSheetPresenter.CsatEvent) {
        // The presenter handles the event; any new state reaches the screen through the collector
        // started in init.
        csatCardComponent.onEvent(event)
    }

    fun trackRateAppImpression() {
        trackEvent(tracker, "rate_app", "impression")
    }

    fun trackOpenCustomerSupport() {
        trackEvent(tracker, "booking_details", "open_customer_support")
    }

    fun trackOpenPropertyDetails() {
        trackEvent(tracker, "booking_details", "open_property_details")
    }

    fun trackOpenDirections() {
        trackEvent(tracker, "booking_details", "open_directions")
    }

    fun openPaymentReceipt(browserLink: BrowserLink) {
        val browserAction =
            OpenBrowserAction(browserLink, TrackingScreen.BOOKING_DETAILS_PAYMENT_RECEIPT)
        // The browser action is emitted through the same route channel as the screens.
        emitRoute(browserAction)
    }

    fun isBookingDetailsExtrasEnabled(): Boolean {
        // Read from remote config on each call.
        return remoteConfig.isConfigEnabled(FeatureFlag.PostBooking)
    }

    private fun State.withInsurance(insuranceBasket: BasketItem?): State {
        return copy(insuranceBasket = insuranceBasket)
    }

    /**
     * Tabs that a navigation argument can ask the screen to scroll to.
     */
    internal enum class OrderTab {
        RECOMMENDATIONS,
        WEATHER;

        companion object {
            fun fromName(tab: String?): OrderTab? {
                // Matching ignores case: "weather" gives WEATHER, while null or an unknown name
                // gives null.
                return values().firstOrNull { it.name.equals(tab, ignoreCase = true) }
            }
        }
    }

    /**
     * Weather shown on the screen; subclasses are Parcelable so the State can be saved and
     * restored.
     */
    sealed class WeatherPeriod : Parcelable {
        data class Daily(val title: String, val days: List<Parcelable>) : WeatherPeriod() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the title, then the item count, then each item; createFromParcel reads them
             * back in that order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeInt(days.size)
                days.forEach {
                    dest.writeParcelable(it, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<Daily> {
                override fun createFromParcel(parcel: Parcel): Daily {
                    return Daily(
                        title = parcel.readString()!!,
                        days = (0 until parcel.readInt()).map {
                            parcel.readParcelable<Parcelable>(Daily::class.java.classLoader)!!
                        }
                    )
                }

                override fun newArray(size: Int): Array<Daily?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Month(val title: String, val month: WeatherMonth) : WeatherPeriod() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                // Writes title then month, the order the creator reads them in.
                dest.writeParcelable(month, flags)
            }

            companion object CREATOR : Parcelable.Creator<Month> {
                override fun createFromParcel(parcel: Parcel): Month {
                    return Month(
                        title = parcel.readString()!!,
                        month = parcel.readParcelable<WeatherMonth>(Month::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Month?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A singleton placeholder for weather that is still loading.
         */
        object NoWeather : WeatherPeriod() {
            @JvmField
            val CREATOR: Parcelable.Creator<NoWeather> = object : Parcelable.Creator<NoWeather> {
                override fun createFromParcel(parcel: Parcel): NoWeather {
                    // Consumes the marker written by writeToParcel so that later fields stay
                    // aligned, and returns the same singleton.
                    parcel.readInt()
                    return NoWeather
                }

                override fun newArray(size: Int): Array<NoWeather?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    /**
     * The screen's whole state; it is Parcelable, so writeToParcel and createFromParcel must
     * handle the fields in the same order and with the same types.
     */
    data class State(
        val scrollTo: OrderTab? = null,
        val storyItems: List<StoryElementItem> = emptyList(),
        val order: Order? = null,
        val weather: WeatherPeriod? = null,
        val isSharingAvailable: Boolean = false,
        val urlToSave: String? = null,
        val externalUriString: String? = null,
        val isMobilityVisible: Boolean = false,
        val isAuthenticated: Boolean = false,
        val insuranceBasket: BasketItem? = null,
        val csatState: CsatSheetPresenter.CsatState = CsatSheetPresenter.CsatState.Incomplete,
        val csatProbability: Int = (0..100).random(Random.Default)
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A 0 or 1 flag marks whether a tab name follows, since scrollTo may be null.
            if (scrollTo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(scrollTo.name)
            }
            dest.writeInt(storyItems.size)
            storyItems.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeParcelable(order, flags)
            dest.writeParcelable(weather, flags)
            // Booleans are written as ints 1 or 0 and read back as true for any non-zero value.
            dest.writeInt(if (isSharingAvailable) 1 else 0)
            dest.writeString(urlToSave)
            dest.writeString(externalUriString)
            dest.writeInt(if (isMobilityVisible) 1 else 0)
            dest.writeInt(if (isAuthenticated) 1 else 0)
            dest.writeParcelable(insuranceBasket, flags)
            dest.writeParcelable(csatState, flags)
            dest.writeInt(csatProbability)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    scrollTo = if (parcel.readInt() == 0) null else OrderTab.valueOf(parcel.readString()!!),
                    storyItems = (0 until parcel.readInt()).map {
                        parcel.readParcelable<StoryElementItem>(State::class.java.classLoader)!!
                    },
                    order = parcel.readParcelable<Order>(State::class.java.classLoader),
                    weather = parcel.readParcelable<WeatherPeriod>(State::class.java.classLoader),
                    isSharingAvailable = parcel.readInt() != 0,
                    urlToSave = parcel.readString(),
                    externalUriString = parcel.readString(),
                    isMobilityVisible = parcel.readInt() != 0,
                    isAuthenticated = parcel.readInt() != 0,
                    insuranceBasket = parcel.readParcelable<BasketItem>(State::class.java.classLoader),
                    csatState = parcel.readParcelable<CsatSheetPresenter.CsatState>(
                        State::class.java.classLoader
                    )!!,
                    csatProbability = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        /**
         * The key used for the restoreLoadingState call above.
         */
        private const val STATE_NAME: String = "order_view_model_state"
        /**
         * Daily forecasts win only when check-in is fewer than this many days away.
         */
        private const val WEATHER_DAYS_THRESHOLD: Int = 8
    }

    private fun State.updateAuthState(): State {
        // Takes the login status from the session as it is at the time of the call.
        return copy(isAuthenticated = userSession.isLoggedIn)
    }

    private fun State.withCsat(csatState: CsatSheetPresenter.CsatState): State {
        return copy(csatState = csatState)
    }

    fun getArgs(): OrderNavigation.OrderArgs = args
    /**
     * Returns whatever support info the repository holds at the moment, which may be null.
     */
    fun getCustomerSupportInfo(): CustomerSupportInfo? = customerSupport.getSupportInfo()
}

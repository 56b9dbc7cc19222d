/*
 * Drives the booking confirmation screen: it loads the order through lorroRixProvider, folds each
 * result into one LorroRixState through the reducer, and exposes that state as uiState. Init
 * starts the coroutines in a fixed sequence: CSAT eligibility, order sync, one-time completion
 * tracking, an optional delayed in-app review request and, behind the insurance flag, a basket
 * pipeline. That pipeline builds a facade for each offer id and feeds its insurance offer back
 * into the state. UI events arrive in onEventReceived, which mostly records a tracking call and
 * then emits a navigation route. The nested Parcelable classes write and read their fields by hand
 * in one matching order.
 */
package com.teldevo.feature.lorrorix

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import basket.BasketItem
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeFactory
import app.checkout2.BasketFacadeInstance
import app.checkout2.collectWhenReady
import app.checkout2.findCoverGeniusOffer
import app.checkout2.observeState
import basket.CheckoutStage
import app.insurance.tracking.InsuranceTracker
import com.teldevo.shared.common.model.CustomerSupportInfo
import com.teldevo.shared.common.tracking.TrackingScreen
import navigation.routes.BackRoute
import navigation.routes.ShareUrlRoute
import app.config2.DataLoader
import app.config2.SupportInfoRepository
import app.config2.isConfigEnabled
import price.PriceBreakdown
import app.csat2.CsatSheetPresenter
import app.csat2.CsatSheetPresenter.CsatState as CsatRating
import app.csat2.CsatSheetPresenterFactory
import app.csat.CsatEligibility
import app.format.EnvironmentSettings
import app.debugutil.FeatureFlag
import app.tracking.impression.BaseEventProcessor
import app.tracking.impression.TrackingEvent
import app.tracking.impression.VisibilityState
import app.tracking.impression.onSuccess
import app.mapping.HtgParagraph
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.base2.BaseNavigationRoute
import com.teldevo.data.models.orders.OrderGuests as GuestCount
import booking.thankyou.ProviderContacts
import app.pricing.PriceDetails2
import app.base2.BaseFragmentRoute
import app.args.ClickNavigation
import app.actions.ShowInAppReviewActionFactory
import app.args.CalendarRouteFactory
import app.args.OpenNotificationsRouteFactory
import app.args.OfferOrderNav
import app.args.OrderNavigation
import app.args.PaymentArgs
import app.args.ProviderCheckInNav
import app.args.SupportArgs
import app.args.UriArgs
import app.di.UserSession
import lorrorix.LorroRixProvider
import lorrorix.LorroRixTracker
import app.tracking.Tracker
import app.context.toDate
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking

/**
 * Every collaborator is passed in. The factories turn typed argument objects into routes that
 * emitRoute sends out, while the provider, reducer and basket facades are the data sources.
 * csatCardComponentHandlerFactory and savedStateHandle are used only during construction, so they
 * are not kept as fields.
 */
class LorroRixViewModel internal constructor(
    override var tracker: Tracker,
    private val lorroRixProvider: LorroRixProvider,
    private val lorroRixStateInteractor: LorroRixStateReducer,
    private val openCostsRouteFactory: PaymentArgs,
    private val notificationPermissionRequestRouteFactory: OpenNotificationsRouteFactory,
    private val openOrderDetailsFromOrderRouteFactory: OrderNavigation,
    private val openWelcomePickupsTabRouteFactory: ProviderCheckInNav,
    private val openCustomerSupportRouteFactory: SupportArgs,
    private val googlePlayInAppReviewRouteFactory: ShowInAppReviewActionFactory,
    private val createCalendarEventRouteFactory: CalendarRouteFactory,
    private val customerSupportService: SupportInfoRepository,
    private val environmentSettings: EnvironmentSettings,
    private val remoteConfig: DataLoader,
    private val userSession: UserSession,
    private val basketFacadeProvider: BasketFacadeFactory,
    private val openCustomTabRouteFactory: UriArgs,
    private val checkoutRouteFactory: OfferOrderNav,
    private val basketFacadeInstanceHolder: BasketFacadeCache,
    private val impressionHandler: BaseEventProcessor,
    csatCardComponentHandlerFactory: CsatSheetPresenterFactory,
    private val csatAvailability: CsatEligibility,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {
    /**
     * Click arguments restored from the saved state handle. Their orderId and clickId feed
     * provider initialization, every basket facade and the checkout route. It is declared above
     * init, so it is set before any launched work reads it.
     */
    private val lorroRixSavedState: ClickNavigation.ClickArgs =
        LorroRixFragmentFactory.create(savedStateHandle)

    /**
     * Starts from the reducer's initial state and goes through restoreStateFlow under a fixed key.
     * Every write in this class goes through this one flow, and uiState is its read-only view.
     */
    private val state = MutableStateFlow(lorroRixStateInteractor.createInitialState()).restoreStateFlow(
        "order_thank_you_view_model_state",
    )
    val uiState: StateFlow<LorroRixState> = state.asStateFlow()

    private val screenTracker =
        TrackingScreen.BOOKING_CONFIRMATION.remember()

    override val logger = LorroRixErrorCategory.lorroRix

    override val trackingState: ScreenTracking
        get() = screenTracker

    /**
     * Must stay below screenTracker: trackingState reads screenTracker, and property initializers
     * run top to bottom, so moving this line above it would read an unset field. Routes from the
     * card go through sendRoute, which casts them to BaseNavigationRoute.
     */
    private val csatCardComponentHandler = csatCardComponentHandlerFactory.create(
        coroutineContext,
        { route -> sendRoute(route as BaseNavigationRoute) },
        trackingState.trackingScreen,
    )

    /**
     * The facade for the latest offer id, null until observeMobility has built one.
     * trackAndCheckout returns early while it is null.
     */
    private var basket: BasketFacadeInstance? = null
    /**
     * Set only in updateInsuranceBasket when a non-null basket item arrives. The impression, link
     * and checkout paths call it after that.
     */
    private lateinit var basketTracker: InsuranceTracker

    /**
     * Lazy, so it is created on first use once trackingState is available, and the same instance
     * serves every tracking call in this class.
     */
    private val lorroRixTracker by lazy {
        LorroRixTracker(
            tracker = tracker,
            trackingScreen = trackingState.trackingScreen,
            lorroRixProvider = lorroRixProvider,
        )
    }

    /**
     * The order of the calls only fixes which coroutine is started first; each one then runs on
     * its own. The insurance pipeline starts only when the Insurance flag is on; otherwise nothing
     * here writes insuranceBasket.
     */
    init {
        launchCsatEligibility()
        launchBasketSync()
        launchStateChanges()
        scheduleDelayedEvent()
        if (remoteConfig.isConfigEnabled(FeatureFlag.Insurance)) observeMobility()
    }

    private fun launchCsatEligibility() {
        launch {
            // The threshold is the random 0..100 draw stored in the state, so a state read back
            // from a parcel reuses the earlier draw instead of rolling again.
            val isLeading = csatAvailability.isEligible(
                featureToggle = FeatureFlag.CsatOnThankYou,
                probabilityToggle = FeatureFlag.CsatOnDetailsProbability,
                threshold = uiState.value.csatProbability
            )
            // Card states are copied into csatCardState only for an eligible user; otherwise that
            // field keeps its current value.
            if (isLeading) {
                csatCardComponentHandler.uiState.collect { csatCardState ->
                    state.update { it.copy(csatCardState = csatCardState) }
                }
            }
        }
    }

    private fun launchBasketSync() {
        launch {
            // initialize runs before the first read, so getLorroRix holds this order's data. The
            // state is then reduced once right away and again on every emission of the provider's
            // state flow.
            lorroRixProvider.initialize(
                orderId = lorroRixSavedState.orderId,
                clickId = lorroRixSavedState.clickId,
            )
            // update applies the reducer to the current value in a compare-and-set loop, so fields
            // written by other coroutines, such as csatCardState, survive as long as the reducer
            // copies them over.
            state.update {
                lorroRixStateInteractor.reduce(
                    it,
                    lorroRixProvider.getLorroRix().result,
                )
            }

            lorroRixProvider.getLorroRix().state
                .collect {
                    // The emitted items are ignored. The reducer rereads the provider's current
                    // lorroRix value, so basket changes are picked up through it.
                    state.update { currentState ->
                        lorroRixStateInteractor.reduce(
                            currentState,
                            lorroRixProvider.getLorroRix().result,
                        )
                    }
                }
        }
    }

    private fun launchStateChanges() {
        launch {
            // Fires trackJmCompleted once, on the first state that is no longer loading. Setting
            // isCompletedTracked makes this collector see another emission, and the flag stops
            // that second pass from tracking again. The flag is also parceled, so a restored state
            // that was already tracked does not track a second time.
            uiState.collect { currentState ->
                if (!currentState.isLoading && !currentState.isCompletedTracked) {
                    lorroRixTracker.trackJmCompleted()
                    state.update { it.copy(isCompletedTracked = true) }
                }
            }
        }
    }

    private fun observeMobility() {
        // Clears any insurance item first, so the state only ever holds an offer read from a
        // facade built here.
        state.update { it.copy(insuranceBasket = null) }
        launch {
            // Example: orderInfo going from null to offer A and staying at A builds one facade. A
            // later change to offer B builds a second one, and flatMapLatest stops observing A's
            // state. A null offer id never builds a facade.
            uiState
                .map { it.orderInfo?.offerId }
                .distinctUntilChanged()
                .filterNotNull()
                .map { offerId ->
                    BasketFacadeInstance(
                        basketFacadeProvider.createBasketFacade(
                            offerId, lorroRixSavedState.orderId, lorroRixSavedState.clickId, null, CheckoutStage.THANK_YOU,
                        ),
                        uiState.value.orderInfo?.guestEmail.orEmpty(),
                        BasketFacadeInstance.InteractionPage.LorroRix,
                    ).also { basketFacade ->
                        basketFacadeInstanceHolder.putBasketFacade(offerId, lorroRixSavedState.orderId, basketFacade)
                        // Kept for trackAndCheckout and for the interaction page read in
                        // updateInsuranceBasket. The same facade is also stored in the shared
                        // holder.
                        basket = basketFacade
                    }
                }
                .flatMapLatest { basketFacade ->
                    basketFacade.basketFacade.collectWhenReady()
                    // collectWhenReady is called before observeState inside the same transform, so
                    // the state is observed only after that call returns.
                    basketFacade.basketFacade.observeState()
                }
                .map { basketState -> basketState?.findCoverGeniusOffer() }
                .collect(InsuranceBasketCollector(this@LorroRixViewModel))
        }
    }

    private fun openCosts() {
        // PriceBreakdown receives priceDetails as it stands, null included. Installments are
        // always shown on this route.
        emitRoute(
            openCostsRouteFactory.create(
                PaymentArgs.Arguments(
                    source = PriceBreakdown(uiState.value.priceDetails),
                    arePaymentInstallmentsShown = true,
                ),
            ),
        )
    }

    private fun openCustomerSupport() {
        val isApiSupportEnabled = remoteConfig.isConfigEnabled(FeatureFlag.ProviderCustomerSupport)
        var screen = TrackingScreen.CUSTOMER_SUPPORT
        var showPhoneIcon = false
        // With the ProviderCustomerSupport flag on, only the provider contacts from the state are
        // used. They are tracked as PROVIDER_CUSTOMER_SUPPORT, and the phone button follows
        // BrandCustomerSupport. In that case a null provider value opens nothing, even if the
        // service has info. With the flag off, the service info is used with the default screen
        // and no phone button.
        val customerSupport: CustomerSupportInfo? = when {
            isApiSupportEnabled -> {
                val providerSupport = uiState.value.customerSupport?.toCustomerSupportInfo()
                screen = TrackingScreen.PROVIDER_CUSTOMER_SUPPORT
                showPhoneIcon = remoteConfig.isConfigEnabled(FeatureFlag.BrandCustomerSupport)
                providerSupport
            }
            customerSupportService.supportInfo != null -> customerSupportService.supportInfo
            else -> null
        }

        // No route is emitted when neither source yields support info.
        customerSupport?.let {
            // Underscores become hyphens, so a language setting of en_US is sent as en-US.
            emitRoute(openCustomerSupportRouteFactory.create(
                SupportArgs.Arguments(
                    customerSupportInfo = it,
                    languageTag = environmentSettings.language.replace("_", "-"),
                    trackingScreen = screen.name,
                    isButtonEnabled = showPhoneIcon,
                    isBrandTitleEnabled = false,
                )
            ))
        }
    }

    /**
     * Takes the latest insurance item, or null when there is none. Every call ends with isLoading
     * false and the new item stored, even when no reload happened.
     */
    internal suspend fun updateInsuranceBasket(insuranceBasket: BasketItem?) {
        if (insuranceBasket != null) {
            // Rebuilt for each non-null item, so tracking uses the current item and the facade's
            // location. A null item keeps the previous tracker.
            basketTracker = InsuranceTracker(
                tracker,
                trackingState.trackingScreen,
                basket!!.location,
                insuranceBasket,
            )
        }

        // Reload the order once the insurance has been newly selected.
        val previousBasket = state.value.insuranceBasket
        // Example: the previous item is present with isAddedToBasket false and the new one has
        // true. isLoading is set, load runs, and the final update then clears isLoading. A first
        // item (previous null) or an item taken out of the basket does not reload.
        if (previousBasket != null && !previousBasket.isAddedToBasket && insuranceBasket != null && insuranceBasket.isAddedToBasket) {
            state.update { it.copy(isLoading = true) }
            lorroRixProvider.load()
        }

        state.update {
            it.copy(isLoading = false, insuranceBasket = insuranceBasket)
        }
    }

    private fun trackInsuranceImpression(visibilityEvent: VisibilityState) {
        launch {
            // Nothing is tracked while the state holds no insurance item. The visibility event,
            // paired with the selection flag, goes through impressionHandler first, and
            // basketTracker is called only on a successful result.
            val insuranceBasket = state.value.insuranceBasket ?: return@launch
            val isSelected = insuranceBasket.isAddedToBasket
            val result = impressionHandler.process(TrackingEvent(isSelected, visibilityEvent))
            result.onSuccess {
                basketTracker.trackImpression(isSelected)
            }
        }
    }

    private fun trackCsatImpression(event: VisibilityState) {
        // Only Visible events are tracked; every other visibility state is ignored.
        if (event is VisibilityState.Visible) {
            lorroRixTracker.trackRateAppImpression()
        }
    }

    private fun openInsuranceLink(link: HtgParagraph.HtgParagraphPart) {
        // The tap is tracked even when the part has no URL. A route is emitted only when both url
        // and its value are non-null.
        basketTracker.trackDetailsLinkTap()
        link.url?.value?.let {
            emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(it)))
        }
    }

    private fun trackAndCheckout() {
        // Returns without tracking when there is no facade, no insurance item or no offer id.
        // Otherwise the tap is tracked before the loading work starts.
        val basketFacade = basket ?: return
        val insuranceBasket = uiState.value.insuranceBasket ?: return
        val offerId = uiState.value.orderInfo?.offerId ?: return

        basketTracker.trackCtaTap()
        launchWithLoading {
            // The first option is added only when the offer is not in the basket yet.
            if (!insuranceBasket.isAddedToBasket) {
                basketFacade.basketFacade.addItem(insuranceBasket.options.first().id)
            }
            // Emitted only after addItem returns, so checkout opens with the insurance already in
            // the basket.
            emitRoute(checkoutRouteFactory.create(OfferOrderNav.ConfirmationArgs(offerId, lorroRixSavedState.orderId)))
        }
    }

    // Asks for an in-app review shortly after the screen is shown.
    private fun scheduleDelayedEvent() {
        // Nothing is scheduled when InAppReviewJmConfirmation is off. The delay is 2_000 ms, that
        // is two seconds.
        if (remoteConfig.isConfigEnabled(FeatureFlag.InAppReviewJmConfirmation)) {
            launch {
                delay(2_000)
                emitRoute(googlePlayInAppReviewRouteFactory.create(Unit))
            }
        }
    }

    override fun trackScreenView() {
        launch {
            // Waits for the first state that is not loading and tracks the screen view once;
            // take(1) then ends the collection.
            uiState
                .filter { !it.isLoading }
                .take(1)
                .collect { lorroRixTracker.trackScreenView() }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // CSAT card events go to the card handler first. Anything that is not an
        // LorroRixEvent stops here.
        if (event is CsatSheetPresenter.CsatEvent) {
            csatCardComponentHandler.onEvent(event)
        }
        if (event !is LorroRixEvent) return

        // The when is exhaustive over the sealed LorroRixEvent, so each new subclass needs a
        // matching branch here.
        when (event) {
            is LorroRixEvent.ViewBookingsClick -> trackViewBookings()
            is LorroRixEvent.InsuranceLinkClick -> openInsuranceLink(event.link)
            is LorroRixEvent.InsuranceBuyClick -> trackAndCheckout()
            LorroRixEvent.CostsClick -> openCosts()
            is LorroRixEvent.CsatImpression -> trackCsatImpression(event.visibilityTrackingEvent)
            LorroRixEvent.CustomerSupportHelpClick -> {
                lorroRixTracker.trackCustomerSupportOpened()
                openCustomerSupport()
            }
            LorroRixEvent.ShareClick -> {
                // Nothing is shared before orderInfo exists. The shared link is the base URL, a
                // slash and the order id.
                uiState.value.orderInfo?.orderId?.let { orderId ->
                    val shareUrl = environmentSettings.getBaseUrl() + "/" + orderId
                    emitRoute(ShareUrlRoute(ShareUrlRoute.Arguments(shareUrl)))
                }
            }
            LorroRixEvent.AddToCalendarClick -> {
                lorroRixTracker.trackAddToCalendar()
                // Built from the provider's current result rather than from uiState.
                val calendarEvent = lorroRixProvider.getLorroRix().result.asCheckoutItem().toCalendarEvent()
                emitRoute(createCalendarEventRouteFactory.create(CalendarRouteFactory.Args(calendarEvent)))
            }
            LorroRixEvent.Close -> {
                lorroRixTracker.trackClose()
                emitRoute(BackRoute())
            }
            is LorroRixEvent.InsuranceBannerImpression -> {
                trackInsuranceImpression(event.visibilityEvent)
            }
            is LorroRixEvent.NotificationPermissionChanged -> {
                updateNotificationPermission(event.isGranted)
            }
            is LorroRixEvent.MobilityImpression -> {
                // Only Visible events are tracked, the same rule as for the CSAT card.
                if (event.visibilityTrackingEvent is VisibilityState.Visible) {
                    lorroRixTracker.trackTransfersImpression()
                }
            }
            LorroRixEvent.MobilityBookNowClick -> {
                lorroRixTracker.trackTransfersTap()
                // checkIn and providerName are passed as they stand, so both are null while
                // orderInfo is not loaded.
                emitRoute(
                    openWelcomePickupsTabRouteFactory.create(
                        ProviderCheckInNav.ProviderCheckInArgs(
                            uiState.value.orderInfo?.checkIn?.toDate(),
                            uiState.value.orderInfo?.providerName,
                        ),
                    ),
                )
            }
            LorroRixEvent.OpenNotificationSettings -> {
                emitRoute(notificationPermissionRequestRouteFactory.create(Unit))
            }
            LorroRixEvent.CloseNotificationAlert -> {
                // Dismissing the alert also records the newsletter opt-in as true on the session
                // before the alert is hidden.
                userSession.setNewsletterOptIn(true)
                state.value = state.value.copy(isNotificationsAlertVisible = false)
            }
        }
    }

    private fun updateNotificationPermission(granted: Boolean) {
        // The alert shows only when permission is denied and the sign-up prompt is not due.
        // Granted false with the prompt not due gives true; every other pair gives false.
        val show = !userSession.isSignUpPromptDue() && !granted
        state.value = state.value.copy(isNotificationsAlertVisible = show)
    }

    private fun trackViewBookings() {
        lorroRixTracker.trackViewBookings()
        // Tracked first, then the order details route is sent with BOOKING as its source. The
        // order id is taken from orderInfo, which this call requires to be present.
        emitRoute(
            openOrderDetailsFromOrderRouteFactory.create(
                OrderNavigation.OrderArgs(
                    orderId = uiState.value.orderInfo?.orderId!!,
                    source = OrderNavigation.OrderSource.BOOKING,
                ),
            ),
        )
    }

    /**
     * Parcelable by hand: the parcel constructor reads fields in exactly the order writeToParcel
     * writes them, so adding, removing or moving a field means changing both together.
     */
    data class OrderCard(
        val bookingCode: String,
        val titleLabel: String,
        val locationLabel: String,
        val guests: GuestCount?,
        val checkIn: String,
        val checkOut: String,
        val checkInTimeFrom: String?,
        val checkInTimeTo: String?,
        val checkOutTimeFrom: String?,
        val checkOutTimeTo: String?,
        val images: List<Parcelable>,
    ) : Parcelable {
        /**
         * Non-null strings are read with !!, while the four time fields may be null. images is
         * read as a count followed by that many items.
         */
        constructor(parcel: Parcel) : this(
            bookingCode = parcel.readString()!!,
            titleLabel = parcel.readString()!!,
            locationLabel = parcel.readString()!!,
            guests = parcel.readParcelable(OrderCard::class.java.classLoader),
            checkIn = parcel.readString()!!,
            checkOut = parcel.readString()!!,
            checkInTimeFrom = parcel.readString(),
            checkInTimeTo = parcel.readString(),
            checkOutTimeFrom = parcel.readString(),
            checkOutTimeTo = parcel.readString(),
            images = List(parcel.readInt()) {
                parcel.readParcelable<Parcelable>(OrderCard::class.java.classLoader)!!
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bookingCode)
            parcel.writeString(titleLabel)
            parcel.writeString(locationLabel)
            // guests may be null; writeParcelable records that, so readParcelable on the other
            // side returns null.
            parcel.writeParcelable(guests, flags)
            parcel.writeString(checkIn)
            parcel.writeString(checkOut)
            parcel.writeString(checkInTimeFrom)
            parcel.writeString(checkInTimeTo)
            parcel.writeString(checkOutTimeFrom)
            parcel.writeString(checkOutTimeTo)
            // Example: two images write the count 2 and then two parcelables, and the reader
            // builds a List of size 2 from that same count.
            parcel.writeInt(images.size)
            images.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderCard> {
            override fun createFromParcel(parcel: Parcel): OrderCard {
                return OrderCard(parcel)
            }

            override fun newArray(size: Int): Array<OrderCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The same hand-written order rule as OrderCard applies here. offerId may be null, and both
     * dates are written as Serializable values.
     */
    data class OrderInfo(
        val orderId: String,
        val offerId: String?,
        val providerName: String,
        val orderType: OrderType,
        val guestName: String,
        val guestEmail: String,
        val checkIn: LocalDate,
        val checkOut: LocalDate,
    ) : Parcelable {

        /**
         * orderType is read by calling its CREATOR directly, matching writeToParcel, which calls
         * the enum's own writeToParcel. No class name is stored between the two.
         */
        constructor(parcel: Parcel) : this(
            orderId = parcel.readString()!!,
            offerId = parcel.readString(),
            providerName = parcel.readString()!!,
            orderType = OrderType.CREATOR.createFromParcel(parcel),
            guestName = parcel.readString()!!,
            guestEmail = parcel.readString()!!,
            checkIn = parcel.readSerializable() as LocalDate,
            checkOut = parcel.readSerializable() as LocalDate,
        )

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(orderId)
            parcel.writeString(offerId)
            parcel.writeString(providerName)
            orderType.writeToParcel(parcel, flags)
            parcel.writeString(guestName)
            parcel.writeString(guestEmail)
            parcel.writeSerializable(checkIn)
            parcel.writeSerializable(checkOut)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(parcel: Parcel): OrderInfo {
                return OrderInfo(parcel)
            }

            override fun newArray(size: Int): Array<OrderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parceled by name, so renaming a constant breaks reading a parcel that holds the old name,
     * because valueOf throws for an unknown name.
     */
    enum class OrderType : Parcelable {
        INSTANT_BOOKING_HTG_PAYMENTS_PAID,
        INSTANT_BOOKING_NON_HTG_PAYMENTS_UNPAID,
        INSTANT_BOOKING_HTG_PAYMENTS_RATE_PAY,
        BINDING_INQUIRY_HTG_PAYMENTS_PAID,
        BINDING_INQUIRY_HTG_PAYMENTS_RATE_PAY,
        BINDING_INQUIRY_NON_HTG_PAYMENTS_PAID,
        BINDING_INQUIRY_NON_HTG_PAYMENTS_UNPAID,
        ;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderType> {
            override fun createFromParcel(parcel: Parcel): OrderType {
                // The !! relies on a name having been written, and the matching writeToParcel
                // always writes one.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OrderType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CustomerSupport(
        val providerContacts: ProviderContacts?,
        val providerName: String,
        val showProviderInfo: Boolean,
        val isHelpButtonVisible: Boolean,
    ) : Parcelable {
        /**
         * Booleans travel as ints, 1 for true and 0 for false, and any non-zero value reads back
         * as true. Provider contacts use writeParcelable, which also carries null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(CustomerSupport::class.java.classLoader),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(providerContacts, flags)
            parcel.writeString(providerName)
            parcel.writeInt(if (showProviderInfo) 1 else 0)
            parcel.writeInt(if (isHelpButtonVisible) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomerSupport> {
            override fun createFromParcel(parcel: Parcel): CustomerSupport {
                return CustomerSupport(parcel)
            }

            override fun newArray(size: Int): Array<CustomerSupport?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The whole screen state in one value. isLoading starts true, so completion and screen-view
     * tracking wait for a reduce that clears it. csatProbability is drawn once for each new
     * instance, from 0 to 100 inclusive, and copy carries it over.
     */
    data class LorroRixState(
        val orderCard: OrderCard? = null,
        val orderInfo: OrderInfo? = null,
        val priceDetails: PriceDetails2? = null,
        val paymentTimeline: List<PaymentTimelineItem> = emptyList(),
        val customerSupport: CustomerSupport? = null,
        val isLoading: Boolean = true,
        val isNotificationsAlertVisible: Boolean = false,
        val isMobilityVisible: Boolean = false,
        val isSharingEnabled: Boolean = false,
        val isCompletedTracked: Boolean = false,
        val insuranceBasket: BasketItem? = null,
        val csatCardState: CsatRating = CsatRating.Incomplete,
        val csatProbability: Int = (0..100).random(),
    ) : Parcelable {
        /**
         * Nullable nested values are read behind a 0/1 flag. For example, a null orderCard writes
         * only 0, so the reader moves straight on to the orderInfo flag. paymentTimeline is read
         * as a count followed by that many items, and csatCardState must not be null.
         */
        constructor(parcel: Parcel) : this(
            orderCard = if (parcel.readInt() == 0) null else OrderCard.CREATOR.createFromParcel(parcel),
            orderInfo = if (parcel.readInt() == 0) null else OrderInfo.CREATOR.createFromParcel(parcel),
            priceDetails = parcel.readParcelable(LorroRixState::class.java.classLoader),
            paymentTimeline = mutableListOf<PaymentTimelineItem>().apply {
                repeat(parcel.readInt()) {
                    add(PaymentTimelineItem.CREATOR.createFromParcel(parcel))
                }
            },
            customerSupport = if (parcel.readInt() == 0) null else CustomerSupport.CREATOR.createFromParcel(parcel),
            isLoading = parcel.readInt() != 0,
            isNotificationsAlertVisible = parcel.readInt() != 0,
            isMobilityVisible = parcel.readInt() != 0,
            isSharingEnabled = parcel.readInt() != 0,
            isCompletedTracked = parcel.readInt() != 0,
            insuranceBasket = parcel.readParcelable(LorroRixState::class.java.classLoader),
            csatCardState = parcel.readParcelable(LorroRixState::class.java.classLoader)!!,
            csatProbability = parcel.readInt(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (orderCard == null) 0 else 1)
            orderCard?.writeToParcel(parcel, flags)
            parcel.writeInt(if (orderInfo == null) 0 else 1)
            orderInfo?.writeToParcel(parcel, flags)
            // priceDetails, insuranceBasket and csatCardState use writeParcelable instead of a
            // flag, and they are read back with the class loader of LorroRixState.
            parcel.writeParcelable(priceDetails, flags)
            parcel.writeInt(paymentTimeline.size)
            paymentTimeline.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (customerSupport == null) 0 else 1)
            customerSupport?.writeToParcel(parcel, flags)
            parcel.writeInt(if (isLoading) 1 else 0)
            parcel.writeInt(if (isNotificationsAlertVisible) 1 else 0)
            parcel.writeInt(if (isMobilityVisible) 1 else 0)
            parcel.writeInt(if (isSharingEnabled) 1 else 0)
            parcel.writeInt(if (isCompletedTracked) 1 else 0)
            parcel.writeParcelable(insuranceBasket, flags)
            parcel.writeParcelable(csatCardState, flags)
            // csatProbability comes last on both sides, so the same random draw comes back on
            // read.
            parcel.writeInt(csatProbability)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LorroRixState> {
            override fun createFromParcel(parcel: Parcel): LorroRixState {
                return LorroRixState(parcel)
            }

            override fun newArray(size: Int): Array<LorroRixState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The events this view model handles, split into plain taps and events that carry a visibility
     * state, a paragraph part or a permission result.
     */
    sealed class LorroRixEvent : BaseEvent() {
        data object ViewBookingsClick : LorroRixEvent()
        data object Close : LorroRixEvent()
        data object CustomerSupportHelpClick : LorroRixEvent()
        data object ShareClick : LorroRixEvent()
        data object AddToCalendarClick : LorroRixEvent()
        data object CostsClick : LorroRixEvent()
        data object CloseNotificationAlert : LorroRixEvent()
        data object OpenNotificationSettings : LorroRixEvent()
        data object MobilityBookNowClick : LorroRixEvent()
        data object InsuranceBuyClick : LorroRixEvent()
        data class InsuranceLinkClick(val link: HtgParagraph.HtgParagraphPart) : LorroRixEvent()
        data class InsuranceBannerImpression(
            val visibilityEvent: VisibilityState,
        ) : LorroRixEvent()
        data class MobilityImpression(
            val visibilityTrackingEvent: VisibilityState,
        ) : LorroRixEvent()
        data class CsatImpression(
            val visibilityTrackingEvent: VisibilityState,
        ) : LorroRixEvent()
        data class NotificationPermissionChanged(
            val isGranted: Boolean,
        ) : LorroRixEvent()
    }

    /**
     * Two required strings, written and read in the same order.
     */
    data class PaymentTimelineItem(val startText: String, val endTest: String) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(startText)
            parcel.writeString(endTest)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentTimelineItem> {
            override fun createFromParcel(parcel: Parcel): PaymentTimelineItem {
                return PaymentTimelineItem(parcel)
            }

            override fun newArray(size: Int): Array<PaymentTimelineItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passed to the CSAT handler factory as a lambda, so the card can emit routes through this
     * view model.
     */
    private fun sendRoute(route: BaseNavigationRoute) {
        emitRoute(route)
    }

    companion object
}

/*
 * Runs a checkout screen. It keeps a Parcelable State2 in a MutableStateFlow, fills it from the
 * provider's checkout and turns UI events into tracking calls, state changes or emitted routes. On
 * creation it closes the screen if the provider holds no checkout. Otherwise it maps the checkout
 * once and then remaps it on every CheckoutLoaded from the checkout's event flow. Book-and-pay
 * sets isLoading before calling the resolver, and onEventReceived drops every event while that
 * flag is true. A payment info change sets isDataReloading and refreshes the provider, and the
 * reload finishing stops a performance trace.
 */
package com.teldevo.feature.checkout

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.di.AnalyticsSink
import app.di.FeatureFlag
import app.tracking.Tracker
import app.checkout.CheckoutApi
import app.checkout.CheckoutLoaded
import app.checkout3.CheckoutProvider
import app.checkout3.CheckoutResolver
import app.checkout3.ifInitialized
import checkout.compose.CheckoutTrackingEvents
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.tracking.TrackingScreen
import price.PriceBreakdown
import app.errors2.HtgErrorSubCategory
import app.context.asLiveData
import kotlinx.coroutines.flow.asStateFlow
import app.config2.IntentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.lifecycle2.SingleEventLiveData
import app.booking.summary.PriceItem
import app.data2.ImageSet
import app.data2.UrlString
import navigation.routes.BackRoute
import app.mapping.toImage
import app.checkout.form.CheckoutFormFieldPaymentOption
import payment.methods.nav.PaymentMethodsFragmentScreen
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import screen.personaldetails.PersonalDetailsFragmentScreen
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import app.args.PaymentArgs
import app.args.UriArgs
import app.args.OfferDestination
import sales.SalesArgument
import app.terms.JmTermsContent
import app.tracking.impression.VisibilityState

class CheckoutViewModel(
    override var tracker: Tracker,
    private val checkoutProvider: CheckoutProvider,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val openGalleryOverviewFactory: OfferDestination,
    private val openCustomTabRouteFactory: UriArgs,
    private val openCostsRouteFactory: PaymentArgs,
    private val checkoutStateInteractor: CheckoutStateMapper,
    private val checkoutTransactionResolver: CheckoutResolver,
    private val performanceTracker: PerformanceTracker,
    private val abTestsManager: AnalyticsSink,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {

    /**
     * Read once from the saved state; bookAndPay passes its offerId, clickId and params to the
     * resolver unchanged.
     */
    private val args = CheckoutFragmentFactory.Companion.fromSavedState(savedStateHandle)

    /**
     * Every part of State2 is Parcelable so the whole state can be written to the SavedStateHandle.
     */
    @Parcelize
    data class Offer(
        val id: String = "",
        val title: String = "",
        val dateLabel: String = "",
        val personsLabel: String = "",
        val images: List<ImageSet> = listOf(),
        val offerTerms: String? = null,
        val bookingAndPayTerms: JmTermsContent? = null,
        val isAvailable: Boolean = true,
        val isBookedOut: Boolean = false
    ) : Parcelable

    /**
     * Defaults to enabled but not valid until the mapper fills it from a checkout.
     */
    @Parcelize
    data class PersonalDetails(
        val title: String = "",
        val description: String = "",
        val isEnabled: Boolean = true,
        val isValid: Boolean = false
    ) : Parcelable

    /**
     * Defaults to disabled and not valid, with no active payment option and no icons.
     */
    @Parcelize
    data class Payment(
        val isEnabled: Boolean = false,
        val isValid: Boolean = false,
        val activeType: CheckoutFormFieldPaymentOption? = null,
        val allPaymentsIcons: Set<String> = setOf()
    ) : Parcelable

    /**
     * isLoading is true from the start of book-and-pay until an error or message result, and every
     * event is ignored while it holds. isDataReloading is set when payment info changes, and its
     * clearing by the mapper marks the reload as finished.
     */
    @Parcelize
    data class State2(
        val offer: Offer = Offer(),
        val personalDetails: PersonalDetails = PersonalDetails(),
        val payment: Payment = Payment(),
        val isEnabled: Boolean = false,
        val offerPriceInfo: OfferPriceInfo? = null,
        val isConfirmationEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val salesArgument: SalesArgument? = null,
        val showDiscountInfo: Boolean = false,
        val paymentTimeline: List<PriceItem> = listOf(),
        val deposits: List<PriceItem> = listOf(),
        val bookingDetails: BookingDetails = BookingDetails(),
        val isDataReloading: Boolean = false
    ) : Parcelable

    /**
     * Default means the booking is not a binding inquiry and no snippet is shown.
     */
    @Parcelize
    data class BookingDetails(
        val isBindingInquiry: Boolean = false,
        val bindingInquirySnippet: String? = null
    ) : Parcelable

    /**
     * Starts from the mapper's initial state, before any checkout is mapped, and is passed through
     * restoreStateFlow under a fixed key.
     */
    private val stateFlow: MutableStateFlow<State2> =
        MutableStateFlow(checkoutStateInteractor.initialState())
            .restoreStateFlow("checkout_view_model_state")
    val state = stateFlow.asStateFlow()

    /**
     * Written only by a MessageResult that carries a non-null message, and exposed read-only
     * below.
     */
    private val snackbarMessage = SingleEventLiveData<String>()
    val snackbarMessages: LiveData<String> = snackbarMessage.asLiveData()

    override val logger: HtgErrorSubCategory = CheckoutErrorCategory.checkout

    override val trackingState: ScreenTracking = TrackingScreen.JM_BOOKING.remember()

    sealed class Event : BaseEvent() {
        data object OnPaymentInfoChange : Event()

        data class DiscountInfoStateChange(
            val isShown: Boolean
        ) : Event()

        data object BookAndPayClick : Event() {
            override fun toString(): String {
                return "BookAndPayClick"
            }
        }

        data object CostsClick : Event() {
            override fun toString(): String {
                return "CostsClick"
            }
        }

        data object GalleryCLick : Event() {
            override fun toString(): String {
                return "GalleryCLick"
            }
        }

        // isCta only reaches the tracking call; the route opened is the same either way.
        data class PaymentMethodsClick(val isCta: Boolean) : Event()

        data class PersonalDetailsCLick(val isCta: Boolean) : Event()

        data class BookAndPayTermsLinksClick(val url: UrlString) : Event()

        data class CheckoutMessageView(val type: String) : Event()

        data object Close : Event() {
            override fun toString(): String {
                return "Close"
            }
        }

        data class OfferErrorStateImpression(
            val visibilityTrackingEvent: VisibilityState
        ) : Event()
    }

    companion object {}

    /**
     * Runs during construction, so a provider without a checkout emits a BackRoute before the
     * screen shows any state.
     */
    init {
        checkoutProvider.ifInitialized(
            notInitialized = ::closeScreen,
            initialized = ::onCheckoutInitialized
        )
    }

    /**
     * The first mapping happens synchronously, so state holds checkout data before any reload
     * event is collected. The start-to-checkout trace is stopped at this point.
     */
    private fun onCheckoutInitialized(checkout: CheckoutApi) {
        stateFlow.update {
            checkoutStateInteractor.mapCheckout(it, checkout.getCheckout())
        }
        performanceTracker.stopTrace(PerformanceEvent2.START_BOOKING_TO_NATIVE_CHECKOUT)
        launch {
            abTestsManager.track(FeatureFlag.CHECKOUT_PAYMENT_CUSTOM_TABS)
        }
        launch {
            // Collection lasts as long as the launched coroutine; any event other than
            // CheckoutLoaded falls through the when and is ignored.
            checkout.eventFlow.collect { value ->
                when (value) {
                    is CheckoutLoaded ->
                        stateFlow.update {
                            val newState =
                                checkoutStateInteractor.mapCheckout(
                                    it,
                                    value.checkout
                                )
                            // Reloading has just finished, so the chosen payment method is applied
                            if (it.isDataReloading && !newState.isDataReloading) {
                                // Stopped only on a true-to-false change: old isDataReloading true
                                // and mapped false stops the trace, while false and false, as on
                                // the first load, does not.
                                performanceTracker.stopTrace(
                                    PerformanceEvent2.PAYMENT_METHOD_SET
                                )
                            }
                            newState
                        }
                }
            }
        }
    }

    private fun closeScreen() {
        emitRoute(BackRoute())
    }

    /**
     * Created on first use, after trackingState has been set, with the same provider so tracking
     * reads the current checkout.
     */
    private val tracking by lazy {
        CheckoutTrackingEvents(tracker, checkoutProvider, trackingState.trackingScreen)
    }

    override fun trackScreenView() {
        tracking.trackScreenView()
    }

    override fun onEventReceived(event: BaseEvent) {
        // Every event is dropped while booking is in progress, including Close and GoBack, so a
        // second tap on book-and-pay cannot start another resolve.
        if (state.value.isLoading) return
        when (event) {
            is NavigationEvent.GoBack -> tracking.trackBackToPersonalDetails()

            is Event.BookAndPayClick -> bookAndPay()

            Event.CostsClick -> openCosts()

            Event.GalleryCLick -> openGallery()

            is Event.PaymentMethodsClick -> openPaymentMethods(event)

            is Event.PersonalDetailsCLick -> openPersonalDetails(event)

            is Event.BookAndPayTermsLinksClick -> {
                // Tracked first, then the URL's raw value is wrapped in UriArgs to open a custom
                // tab.
                tracking.trackTermsView()
                emitRoute(
                    openCustomTabRouteFactory.create(
                        UriArgs.Args(event.url.value)
                    )
                )
            }

            is Event.Close -> closeScreen()

            is Event.CheckoutMessageView -> tracking.trackMessageView(event.type)

            is Event.DiscountInfoStateChange -> {
                // Only showing the discount info is tracked; hiding it just updates the flag.
                if (event.isShown) {
                    tracking.trackPriceInfo()
                }
                stateFlow.update {
                    it.copy(showDiscountInfo = event.isShown)
                }
            }

            is Event.OfferErrorStateImpression -> {
                // Tracked only when the error view becomes visible, passing whether the current
                // offer is booked out.
                if (event.visibilityTrackingEvent is VisibilityState.Visible) {
                    tracking.trackOfferImpression(state.value.offer.isBookedOut)
                }
            }

            is Event.OnPaymentInfoChange -> {
                // The flag is set before refreshing, so the CheckoutLoaded that follows can see
                // the true-to-false change and stop the payment method trace.
                launch {
                    stateFlow.update {
                        it.copy(isDataReloading = true)
                    }

                    checkoutProvider.refreshCheckout()
                }
            }

            else -> Unit
        }
    }

    private fun bookAndPay() {
        // Tracked immediately, before the resolve result is known.
        tracking.trackBookingCta()
        launch {
            // Set first so onEventReceived ignores further events while the resolver runs.
            stateFlow.update {
                it.copy(isLoading = true)
            }
            val result = checkoutTransactionResolver.resolve(
                CheckoutResolver.ResolveArguments(
                    offerId = args.offerId,
                    clickId = args.clickId,
                    params = args.params
                )
            )
            // All three outcomes are handled; only the error and message branches clear isLoading.
            when (result) {
                is CheckoutResolver.ResolveResult.RouteResult -> {
                    // isLoading stays true here because the screen is left: the back route is
                    // emitted before the resolver's route, so this screen closes and the next one
                    // opens.
                    tracking.trackPaymentCompleted()
                    emitRoute(BackRoute())
                    emitRoute(result.route)
                }

                is CheckoutResolver.ResolveResult.ErrorResult -> {
                    // The loading flag is cleared before the error is emitted, so the screen
                    // accepts events again.
                    tracking.trackSubmitFailure()
                    stateFlow.update {
                        it.copy(isLoading = false)
                    }
                    emitError(result.error)
                }

                is CheckoutResolver.ResolveResult.MessageResult -> {
                    tracking.trackSubmitErrorMessage()
                    stateFlow.update {
                        it.copy(isLoading = false)
                    }
                    // A null message only clears the loading flag, and no snackbar is shown.
                    result.message?.run {
                        snackbarMessage.value = this
                    }
                }
            }
        }
    }

    private fun openCosts() {
        tracking.trackPriceInfo()
        // The price is read from the provider's current checkout rather than from the mapped
        // state. The costs screen is always opened with the payment installments shown.
        val price = checkoutProvider.requireCheckout().getCheckout().offer
        // The breakdown pairs the offer's price with its booking policy.
        emitRoute(
            openCostsRouteFactory.create(
                PaymentArgs.Arguments(
                    source = PriceBreakdown(
                        priceData = price.price,
                        policy = price.booking
                    ),
                    arePaymentInstallmentsShown = true
                )
            )
        )
    }

    private fun openGallery() {
        tracking.trackGalleryTap()
        // Uses the mapped state, not the provider, so the gallery shows the offer as last mapped.
        state.value.offer.run {
            // Only the id and images are filled, each ImageSet converted with toImage.
            val openOfferData = com.teldevo.shared.common.model.offers.Offer(
                id = id,
                images = images.map { imageSet ->
                    imageSet.toImage()
                }
            )
            emitRoute(
                openGalleryOverviewFactory.create(
                    OfferDestination.OfferArguments(openOfferData)
                )
            )
        }
    }

    /**
     * The payment methods screen is hosted through the fragment holder intent factory; the
     * personal details route below is built the same way.
     */
    private fun openPaymentMethods(event: Event.PaymentMethodsClick) {
        tracking.trackPaymentMethodCta(isCta = event.isCta)
        emitRoute(
            PaymentMethodsFragmentScreen(
                fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory
            )
        )
    }

    private fun openPersonalDetails(event: Event.PersonalDetailsCLick) {
        tracking.trackPersonalDetailsCta(isCta = event.isCta)
        emitRoute(
            PersonalDetailsFragmentScreen(
                fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory
            )
        )
    }

}

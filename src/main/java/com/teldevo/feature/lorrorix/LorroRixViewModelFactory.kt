/*
 * Creates the thank-you page's view model from a fixed set of injected providers. The factory
 * holds only Provider wrappers, so building it resolves none of the dependencies; each one is
 * fetched in create, once per view model. The internal constructor means only this module can
 * build the factory. Adding a dependency to LorroRixViewModel takes both a provider parameter here
 * and its argument in create.
 */
package com.teldevo.feature.lorrorix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.actions.ShowInAppReviewActionFactory
import app.args.CalendarRouteFactory
import app.args.OfferOrderNav
import app.args.OpenNotificationsRouteFactory
import app.args.OrderNavigation
import app.args.PaymentArgs
import app.args.ProviderCheckInNav
import app.args.SupportArgs
import app.args.UriArgs
import app.checkout2.BasketFacadeCache
import app.checkout2.BasketFacadeFactory
import app.config2.DataLoader
import app.config2.SupportInfoRepository
import app.csat.CsatEligibility
import app.csat2.CsatSheetPresenterFactory
import app.di.UserSession
import app.format.EnvironmentSettings
import app.tracking.Tracker
import app.tracking.impression.BaseEventProcessor
import fragmentviewmodel.FragmentState
import javax.inject.Provider
import lorrorix.LorroRixProvider

/**
 * The thank-you fragment's view model factory: builds a new [LorroRixViewModel] for each saved
 * state, asking every provider again, so per-screen dependencies are not shared between screens.
 */
class LorroRixViewModelFactory internal constructor(
    private val tracker: Provider<Tracker>,
    private val lorroRixProvider: Provider<LorroRixProvider>,
    private val lorroRixStateInteractor: Provider<LorroRixStateReducer>,
    private val openCostsRouteFactory: Provider<PaymentArgs>,
    private val notificationPermissionRequestRouteFactory: Provider<OpenNotificationsRouteFactory>,
    private val openOrderDetailsFromOrderRouteFactory: Provider<OrderNavigation>,
    private val openWelcomePickupsTabRouteFactory: Provider<ProviderCheckInNav>,
    private val openCustomerSupportRouteFactory: Provider<SupportArgs>,
    private val googlePlayInAppReviewRouteFactory: Provider<ShowInAppReviewActionFactory>,
    private val createCalendarEventRouteFactory: Provider<CalendarRouteFactory>,
    private val customerSupportService: Provider<SupportInfoRepository>,
    private val environmentSettings: Provider<EnvironmentSettings>,
    private val remoteConfig: Provider<DataLoader>,
    private val userSession: Provider<UserSession>,
    private val basketFacadeProvider: Provider<BasketFacadeFactory>,
    private val openCustomTabRouteFactory: Provider<UriArgs>,
    private val checkoutRouteFactory: Provider<OfferOrderNav>,
    private val basketFacadeInstanceHolder: Provider<BasketFacadeCache>,
    private val impressionHandler: Provider<BaseEventProcessor>,
    private val csatCardComponentHandlerFactory: Provider<CsatSheetPresenterFactory>,
    private val csatAvailability: Provider<CsatEligibility>,
) : FragmentState {

    // Calls get on all 21 providers on every create, so whether screens share an instance depends
    // on each binding's scope. A provider that throws makes create throw before any view model
    // exists. Arguments are passed by name, so their order need not follow LorroRixViewModel's
    // parameters; the names must match, and some differ from their types, as
    // lorroRixStateInteractor holds a LorroRixStateReducer. The saved state handle is passed
    // through as given.
    override fun create(savedStateHandle: SavedStateHandle): ViewModel = LorroRixViewModel(
        tracker = tracker.get(),
        lorroRixProvider = lorroRixProvider.get(),
        lorroRixStateInteractor = lorroRixStateInteractor.get(),
        openCostsRouteFactory = openCostsRouteFactory.get(),
        notificationPermissionRequestRouteFactory = notificationPermissionRequestRouteFactory.get(),
        openOrderDetailsFromOrderRouteFactory = openOrderDetailsFromOrderRouteFactory.get(),
        openWelcomePickupsTabRouteFactory = openWelcomePickupsTabRouteFactory.get(),
        openCustomerSupportRouteFactory = openCustomerSupportRouteFactory.get(),
        googlePlayInAppReviewRouteFactory = googlePlayInAppReviewRouteFactory.get(),
        createCalendarEventRouteFactory = createCalendarEventRouteFactory.get(),
        customerSupportService = customerSupportService.get(),
        environmentSettings = environmentSettings.get(),
        remoteConfig = remoteConfig.get(),
        userSession = userSession.get(),
        basketFacadeProvider = basketFacadeProvider.get(),
        openCustomTabRouteFactory = openCustomTabRouteFactory.get(),
        checkoutRouteFactory = checkoutRouteFactory.get(),
        basketFacadeInstanceHolder = basketFacadeInstanceHolder.get(),
        impressionHandler = impressionHandler.get(),
        csatCardComponentHandlerFactory = csatCardComponentHandlerFactory.get(),
        csatAvailability = csatAvailability.get(),
        savedStateHandle = savedStateHandle,
    )
}

package app.order.di;

import androidx.lifecycle.SavedStateHandle;

import app.activity.ActivityActionViewModel;
import app.args.LocationArgs;
import app.args.OfferOrderNav;
import app.args.ProviderCheckInNav;
import app.args.SearchArgs;
import app.args.UriArgs;
import app.booking.orders.FeedRepository;
import app.checkout2.BasketFacadeCache;
import app.checkout2.BasketFacadeFactory;
import app.config2.DataLoader;
import app.config2.SupportInfoRepository;
import app.csat.CsatEligibility;
import app.csat2.CsatSheetPresenterFactory;
import app.di.EnvironmentProvider;
import app.di.MarketSettingsRepository;
import app.di.UserSession;
import app.di.providers.LateOrderChecker;
import app.di.search.StoryTrackingReporter;
import app.navigation2.Navigator;
import app.screen.MembersInjector;
import app.story.StoryElementLoaderFactory;
import app.tracking.Tracker;

import com.teldevo.ui.screens.order.OrderViewModel;

import nf.a_2;

/**
 * Holds one provider per OrderViewModel dependency plus one for the tracker. Every provider is
 * resolved on each obtainViewModel call.
 */
public final class OrderViewModelFactory {
    private final a_2 gateway;
    private final a_2 tripApi;
    private final a_2 userApi;
    private final a_2 searchApi;
    private final a_2 currencyProvider;
    private final a_2 navigator;
    private final a_2 activityActionViewModel;
    private final a_2 searchArgs;
    private final a_2 storyTrackingReporter;
    private final a_2 userSession;
    private final a_2 environmentProvider;
    private final a_2 marketSettingsRepository;
    private final a_2 lateOrderChecker;
    private final a_2 providerCheckInNav;
    private final a_2 locationArgs;
    private final a_2 uriArgs;
    private final a_2 basketFacadeFactory;
    private final a_2 basketFacadeCache;
    private final a_2 offerOrderNav;
    private final a_2 csatSheetPresenterFactory;
    private final a_2 csatEligibility;
    private final a_2 orderTracker;

    /**
     * Takes twenty-two providers. The first twenty-one feed the constructor in order, and the
     * last, orderTracker, supplies the tracker injected afterwards.
     */
    public OrderViewModelFactory(a_2 gateway, a_2 tripApi, a_2 userApi, a_2 searchApi, a_2 currencyProvider, a_2 navigator, a_2 activityActionViewModel, a_2 searchArgs, a_2 storyTrackingReporter, a_2 userSession, a_2 environmentProvider, a_2 marketSettingsRepository, a_2 lateOrderChecker, a_2 providerCheckInNav, a_2 locationArgs, a_2 uriArgs, a_2 basketFacadeFactory, a_2 basketFacadeCache, a_2 offerOrderNav, a_2 csatSheetPresenterFactory, a_2 csatEligibility, a_2 orderTracker) {
        this.gateway = gateway;
        this.tripApi = tripApi;
        this.userApi = userApi;
        this.searchApi = searchApi;
        this.currencyProvider = currencyProvider;
        this.navigator = navigator;
        this.activityActionViewModel = activityActionViewModel;
        this.searchArgs = searchArgs;
        this.storyTrackingReporter = storyTrackingReporter;
        this.userSession = userSession;
        this.environmentProvider = environmentProvider;
        this.marketSettingsRepository = marketSettingsRepository;
        this.lateOrderChecker = lateOrderChecker;
        this.providerCheckInNav = providerCheckInNav;
        this.locationArgs = locationArgs;
        this.uriArgs = uriArgs;
        this.basketFacadeFactory = basketFacadeFactory;
        this.basketFacadeCache = basketFacadeCache;
        this.offerOrderNav = offerOrderNav;
        this.csatSheetPresenterFactory = csatSheetPresenterFactory;
        this.csatEligibility = csatEligibility;
        this.orderTracker = orderTracker;
    }

    /**
     * All parameters share one type, so a swapped argument still compiles. Keep the order
     * identical to the constructor.
     */
    public static OrderViewModelFactory create(a_2 gateway, a_2 tripApi, a_2 userApi, a_2 searchApi, a_2 currencyProvider, a_2 navigator, a_2 activityActionViewModel, a_2 searchArgs, a_2 storyTrackingReporter, a_2 userSession, a_2 environmentProvider, a_2 marketSettingsRepository, a_2 lateOrderChecker, a_2 providerCheckInNav, a_2 locationArgs, a_2 uriArgs, a_2 basketFacadeFactory, a_2 basketFacadeCache, a_2 offerOrderNav, a_2 csatSheetPresenterFactory, a_2 csatEligibility, a_2 orderTracker) {
        return new OrderViewModelFactory(gateway, tripApi, userApi, searchApi, currencyProvider, navigator, activityActionViewModel, searchArgs, storyTrackingReporter, userSession, environmentProvider, marketSettingsRepository, lateOrderChecker, providerCheckInNav, locationArgs, uriArgs, basketFacadeFactory, basketFacadeCache, offerOrderNav, csatSheetPresenterFactory, csatEligibility, orderTracker);
    }

    /**
     * Parameter names follow the provider fields, not the types. gateway is a Tracker, tripApi the
     * FeedRepository, userApi the SupportInfoRepository, searchApi the DataLoader, and
     * currencyProvider the StoryElementLoaderFactory.
     */
    public static OrderViewModel provideViewModel(final Tracker gateway, final FeedRepository tripApi, final SupportInfoRepository userApi, final DataLoader searchApi, final StoryElementLoaderFactory currencyProvider, final Navigator navigator, final ActivityActionViewModel activityActionViewModel, final SearchArgs searchArgs, final StoryTrackingReporter storyTrackingReporter, final UserSession userSession, final EnvironmentProvider environmentProvider, final MarketSettingsRepository marketSettingsRepository, final LateOrderChecker lateOrderChecker, final ProviderCheckInNav providerCheckInNav, final LocationArgs locationArgs, final UriArgs uriArgs, final BasketFacadeFactory basketFacadeFactory, final BasketFacadeCache basketFacadeCache, final OfferOrderNav offerOrderNav, final CsatSheetPresenterFactory csatSheetPresenterFactory, final CsatEligibility csatEligibility, SavedStateHandle savedStateHandle) {
        return new OrderViewModel(gateway, tripApi, userApi, searchApi, currencyProvider, navigator, activityActionViewModel, searchArgs, storyTrackingReporter, userSession, environmentProvider, marketSettingsRepository, lateOrderChecker, providerCheckInNav, locationArgs, uriArgs, basketFacadeFactory, basketFacadeCache, offerOrderNav, csatSheetPresenterFactory, csatEligibility, savedStateHandle);
    }

    public OrderViewModel obtainViewModel(SavedStateHandle savedStateHandle) {
        // Each cast must match its provider's position. A provider swapped in create only shows up
        // here, as a ClassCastException.
        final OrderViewModel instance = provideViewModel((Tracker) gateway.get(), (FeedRepository) tripApi.get(), (SupportInfoRepository) userApi.get(), (DataLoader) searchApi.get(), (StoryElementLoaderFactory) currencyProvider.get(), (Navigator) navigator.get(), (ActivityActionViewModel) activityActionViewModel.get(), (SearchArgs) searchArgs.get(), (StoryTrackingReporter) storyTrackingReporter.get(), (UserSession) userSession.get(), (EnvironmentProvider) environmentProvider.get(), (MarketSettingsRepository) marketSettingsRepository.get(), (LateOrderChecker) lateOrderChecker.get(), (ProviderCheckInNav) providerCheckInNav.get(), (LocationArgs) locationArgs.get(), (UriArgs) uriArgs.get(), (BasketFacadeFactory) basketFacadeFactory.get(), (BasketFacadeCache) basketFacadeCache.get(), (OfferOrderNav) offerOrderNav.get(), (CsatSheetPresenterFactory) csatSheetPresenterFactory.get(), (CsatEligibility) csatEligibility.get(), savedStateHandle);
        // This tracker comes from orderTracker, not gateway, and is set after construction, so the
        // constructor cannot rely on it.
        MembersInjector.injectTracker(instance, (Tracker) orderTracker.get());
        return instance;
    }
}

/*
 * Builds an OrderViewModel from twenty-one provider-supplied dependencies and a caller-given
 * SavedStateHandle, then gives it a second Tracker from the separate orderTracker provider through
 * MembersInjector. The constructor and create only keep the twenty-two providers; nothing is
 * resolved until obtainViewModel, which calls every provider's get for each view model it builds.
 * provideViewModel performs construction alone and injects nothing further.
 */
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
import app.startup.DeepLinkActionFactory;
import app.screen.MembersInjector;
import app.story.StoryElementLoaderFactory;
import app.tracking.Tracker;

import com.teldevo.ui.screens.order.OrderViewModel;

import javax.inject.Provider;

public final class OrderViewModelFactory {
    /**
     * Yields the Tracker passed into the OrderViewModel constructor; it is a separate provider
     * from orderTracker, so the two may supply different instances.
     */
    private final Provider tracker;
    /**
     * Yields the FeedRepository, cast in obtainViewModel.
     */
    private final Provider ordersFeed;
    /**
     * Yields the SupportInfoRepository handed to the view model as customerSupport.
     */
    private final Provider customerSupport;
    /**
     * Yields the DataLoader; the fragment has its own DataLoader setter,
     * OrderFragmentInjectors.injectRemoteConfig.
     */
    private final Provider remoteConfig;
    /**
     * Yields the StoryElementLoaderFactory.
     */
    private final Provider storyElementsInteractorFactory;
    /**
     * Yields the DeepLinkActionFactory.
     */
    private final Provider deepLinkActionFactory;
    /**
     * Yields an ActivityActionViewModel that the order view model receives as a constructor
     * argument.
     */
    private final Provider activityActionViewModel;
    /**
     * Yields the SearchArgs.
     */
    private final Provider searchArgs;
    /**
     * Yields the StoryTrackingReporter.
     */
    private final Provider storyTrackingReporter;
    /**
     * Yields the UserSession; the fragment has a separate UserSession setter in
     * OrderFragmentInjectors.
     */
    private final Provider userSession;
    /**
     * Yields the EnvironmentProvider.
     */
    private final Provider environmentProvider;
    /**
     * Yields the MarketSettingsRepository.
     */
    private final Provider marketSettingsRepository;
    /**
     * Yields the LateOrderChecker.
     */
    private final Provider lateOrderChecker;
    /**
     * This and the next two providers yield the ProviderCheckInNav, LocationArgs and UriArgs, in
     * that order.
     */
    private final Provider providerCheckInNav;
    private final Provider locationArgs;
    private final Provider uriArgs;
    /**
     * basketFacadeFactory and basketFacadeCache yield different types, BasketFacadeFactory and
     * BasketFacadeCache, and sit next to each other in every argument list, so a swap compiles and
     * fails only at the cast.
     */
    private final Provider basketFacadeFactory;
    private final Provider basketFacadeCache;
    /**
     * Yields the OfferOrderNav.
     */
    private final Provider offerOrderNav;
    /**
     * The two csat providers yield a CsatSheetPresenterFactory and a CsatEligibility.
     */
    private final Provider csatSheetPresenterFactory;
    private final Provider csatEligibility;
    /**
     * The only provider not passed to the constructor; obtainViewModel reads it last, after the
     * view model exists.
     */
    private final Provider orderTracker;

    /**
     * Only stores the providers without calling get, so nothing is built or checked here. The
     * fields are raw Provider, so the argument order must match create and provideViewModel
     * exactly; a misplaced provider compiles and fails as a ClassCastException in obtainViewModel.
     */
    public OrderViewModelFactory(Provider tracker, Provider ordersFeed, Provider customerSupport, Provider remoteConfig, Provider storyElementsInteractorFactory, Provider deepLinkActionFactory, Provider activityActionViewModel, Provider searchArgs, Provider storyTrackingReporter, Provider userSession, Provider environmentProvider, Provider marketSettingsRepository, Provider lateOrderChecker, Provider providerCheckInNav, Provider locationArgs, Provider uriArgs, Provider basketFacadeFactory, Provider basketFacadeCache, Provider offerOrderNav, Provider csatSheetPresenterFactory, Provider csatEligibility, Provider orderTracker) {
        this.tracker = tracker;
        this.ordersFeed = ordersFeed;
        this.customerSupport = customerSupport;
        this.remoteConfig = remoteConfig;
        this.storyElementsInteractorFactory = storyElementsInteractorFactory;
        this.deepLinkActionFactory = deepLinkActionFactory;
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
     * Takes the same twenty-two providers in the same order and returns a new factory on each
     * call.
     */
    public static OrderViewModelFactory create(Provider tracker, Provider ordersFeed, Provider customerSupport, Provider remoteConfig, Provider storyElementsInteractorFactory, Provider deepLinkActionFactory, Provider activityActionViewModel, Provider searchArgs, Provider storyTrackingReporter, Provider userSession, Provider environmentProvider, Provider marketSettingsRepository, Provider lateOrderChecker, Provider providerCheckInNav, Provider locationArgs, Provider uriArgs, Provider basketFacadeFactory, Provider basketFacadeCache, Provider offerOrderNav, Provider csatSheetPresenterFactory, Provider csatEligibility, Provider orderTracker) {
        return new OrderViewModelFactory(tracker, ordersFeed, customerSupport, remoteConfig, storyElementsInteractorFactory, deepLinkActionFactory, activityActionViewModel, searchArgs, storyTrackingReporter, userSession, environmentProvider, marketSettingsRepository, lateOrderChecker, providerCheckInNav, locationArgs, uriArgs, basketFacadeFactory, basketFacadeCache, offerOrderNav, csatSheetPresenterFactory, csatEligibility, orderTracker);
    }

    /**
     * Parameter names follow the provider fields, not the types. tracker is a Tracker, ordersFeed the
     * FeedRepository, customerSupport the SupportInfoRepository, remoteConfig the DataLoader, and
     * storyElementsInteractorFactory the StoryElementLoaderFactory.
     */
    public static OrderViewModel provideViewModel(final Tracker tracker, final FeedRepository ordersFeed, final SupportInfoRepository customerSupport, final DataLoader remoteConfig, final StoryElementLoaderFactory storyElementsInteractorFactory, final DeepLinkActionFactory deepLinkActionFactory, final ActivityActionViewModel activityActionViewModel, final SearchArgs searchArgs, final StoryTrackingReporter storyTrackingReporter, final UserSession userSession, final EnvironmentProvider environmentProvider, final MarketSettingsRepository marketSettingsRepository, final LateOrderChecker lateOrderChecker, final ProviderCheckInNav providerCheckInNav, final LocationArgs locationArgs, final UriArgs uriArgs, final BasketFacadeFactory basketFacadeFactory, final BasketFacadeCache basketFacadeCache, final OfferOrderNav offerOrderNav, final CsatSheetPresenterFactory csatSheetPresenterFactory, final CsatEligibility csatEligibility, SavedStateHandle savedStateHandle) {
        // savedStateHandle, last in the list, is the only argument not drawn from a provider in
        // obtainViewModel.
        return new OrderViewModel(tracker, ordersFeed, customerSupport, remoteConfig, storyElementsInteractorFactory, deepLinkActionFactory, activityActionViewModel, searchArgs, storyTrackingReporter, userSession, environmentProvider, marketSettingsRepository, lateOrderChecker, providerCheckInNav, locationArgs, uriArgs, basketFacadeFactory, basketFacadeCache, offerOrderNav, csatSheetPresenterFactory, csatEligibility, savedStateHandle);
    }

    /**
     * Java evaluates the arguments left to right, so the get calls run in field order, from
     * tracker through csatEligibility; a provider that makes a new object per get gives each view
     * model its own.
     */
    public OrderViewModel obtainViewModel(SavedStateHandle savedStateHandle) {
        final OrderViewModel instance = provideViewModel((Tracker) tracker.get(), (FeedRepository) ordersFeed.get(), (SupportInfoRepository) customerSupport.get(), (DataLoader) remoteConfig.get(), (StoryElementLoaderFactory) storyElementsInteractorFactory.get(), (DeepLinkActionFactory) deepLinkActionFactory.get(), (ActivityActionViewModel) activityActionViewModel.get(), (SearchArgs) searchArgs.get(), (StoryTrackingReporter) storyTrackingReporter.get(), (UserSession) userSession.get(), (EnvironmentProvider) environmentProvider.get(), (MarketSettingsRepository) marketSettingsRepository.get(), (LateOrderChecker) lateOrderChecker.get(), (ProviderCheckInNav) providerCheckInNav.get(), (LocationArgs) locationArgs.get(), (UriArgs) uriArgs.get(), (BasketFacadeFactory) basketFacadeFactory.get(), (BasketFacadeCache) basketFacadeCache.get(), (OfferOrderNav) offerOrderNav.get(), (CsatSheetPresenterFactory) csatSheetPresenterFactory.get(), (CsatEligibility) csatEligibility.get(), savedStateHandle);
        // This tracker comes from orderTracker, not the constructor's tracker, and is set after construction, so the
        // constructor cannot rely on it.
        MembersInjector.injectTracker(instance, (Tracker) orderTracker.get());
        // Returned with the orderTracker value already injected.
        return instance;
    }
}

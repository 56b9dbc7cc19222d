/*
 * Builds the application's object graph by hand and exposes it as an AppComponent.
 * getFeatureService() returns a factory, create wraps the Application in one AppComponentImpl, and
 * that constructor assigns every provider field in initialize() without building any object yet.
 * Providers wrapped by single() build their object on the first get() and return it from then on;
 * the others build a new object, or forward to another provider, on each call. Screens are
 * injected in two ways: through the AppComponent inject methods, or through
 * DispatchingAndroidInjector, which looks up a per-class injector factory in the map that
 * androidInjectorFactories() returns. inject(MainApplication) gives the application that
 * dispatcher, and injectBaseActivity gives each injected activity one of its own.
 */
package com.teldevo;

import android.app.Application;

import app.config.RemoteConfigFactory;
import app.csat.CsatModule;
import app.deeplink2.DeepLinkHandler;
import app.di.AccountFactory;
import app.di.ApiFactory;
import app.di.AppFactory;
import app.di.ClientFactory;
import app.di.ContextBoundFactory;
import app.di.DatabaseFactory;
import app.di.EnvironmentChangeNotifier;
import app.di.EnvironmentFactory;
import app.di.FilterFactory;
import app.di.LocaleFactory;
import app.di.PreferencesFactory;
import app.di.ProfileFactory;
import app.di.RepositoryModuleFactory;
import app.di.RequestListener;
import app.di.SearchRequestFactory;
import app.di.SessionFactory;
import app.di.StoreModuleFactory;
import app.di.UrlFactory;
import app.di.orders.SearchDataViewModel;
import app.di2.ViewModelComponent;
import app.feed.offers.EvneTiaApi;
import grid.ResultsSpanSizeLookup;
import app.main.MainActivityInjector;
import app.main.MainActivityMembersInjector;
import app.main.MainRouterFactory;
import app.main.MainTabFactory;
import app.main.MainTabsFragment;
import app.main.MainViewModelFactory;
import app.main.MainViewModelFactory2;
import app.main.MainViewModelFactoryAdapter;
import app.main.SavedStateViewModelFactory;
import app.main.ViewModelFactoryAdapter;
import app.network.NetworkModule;
import app.offers.details.DetailsLoaderFactory;
import app.offers.details.DetailsModule;
import app.offers.details.OffersLoaderFactory;
import app.signin.SignInProviderFactory;
import app.signin.SignInProviderSupplier;
import auth.credentials2.CredentialFlowControllerFactory;
import auth.credentials2.CredentialFlowFactory;
import login.SignInRepositoryFactory;
import app.search2.SearchFetcherFactory;
import app.search2.SearchModule;
import app.tracking2.TrackerFactory;

import com.teldevo.feature.consent.landing.ConsentLandingFragment;
import com.teldevo.ui.screens.customersupport.CustomerSupportActivity;
import com.teldevo.ui.screens.htmlcontent.HtmlContentActivity;
import com.teldevo.ui.screens.main.MainActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the application's AppComponent, in the form Dagger generates for a component factory: one
 * provider a binding, the app-wide ones held once through DoubleCheck, and the members injectors
 * for the application, MainActivity and the main tabs.
 */
public final class FragmentInjectorModule {
  /**
   * Only static entry points live here; the class keeps no state of its own.
   */
  private FragmentInjectorModule() {
  }

  /**
   * Returns a new, stateless Factory on every call. The graph is built only by create. Two create
   * calls give two AppComponentImpl instances whose scoped objects, such as the user session and
   * the HTTP client, are not shared between them.
   */
  public static AppComponent.ComponentFactory getFeatureService() {
    return new Factory();
  }

  /**
   * Turns an Application into a component and holds nothing between calls, so the one instance
   * here can be reused.
   */
  private static final class Factory implements AppComponent.ComponentFactory {
    @Override
    public AppComponent create(Application application) {
      // A null application fails here with a NullPointerException, before any provider exists.
      // Without this check it would fail later, inside contextProvider, resourcesProvider or one
      // of the injectors that read the field directly.
      Preconditions.checkNotNull(application);
      return new AppComponentImpl(application);
    }
  }

  /**
   * Holds the whole graph as provider fields. A scoped provider keeps its instance for this
   * component's lifetime. Anything that screens must share, such as the running checkout in
   * CheckoutProvider or the basket in BasketFacadeCache, therefore has to come from a single()
   * binding; a new expression inside an injector gives each screen a separate object.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The only value passed in from outside. Besides applicationProvider, several injectors read
     * it directly: for getResources() (contact form, wish-list map, TalsaNia screens, story
     * content) and, for BookingFeedbackActivity, to build a FeedbackRepository.
     */
    private final Application application;

    /**
     * Every provider field is assigned in initialize() and is read only after that method returns.
     * A lambda reads the fields it needs when its get() runs, so neither the order of the fields
     * here nor the order of the assignments has to follow their dependencies.
     */
    private Provider<android.app.Application> applicationProvider;
    private Provider<android.content.Context> contextProvider;
    private Provider<app.di.AppConfig> appConfigProvider;
    private Provider<app.di.LogRouter> logRouterProvider;
    private Provider<app.storage.UserSettings> userSettingsProvider;
    private Provider<app.di.RegionPreferences> regionPreferencesProvider;
    private Provider<app.network.NetworkModule> networkModuleProvider;
    private Provider<app.di.UrlTransformer> urlTransformerProvider;
    private Provider<app.config.LocalConfigStorage> localConfigStorageProvider;
    private Provider<app.config.RemoteConfigStorage> remoteConfigStorageProvider;
    private Provider<app.config.PowerUserIdProvider> powerUserIdProviderProvider;
    private Provider<app.di.PowerUserCookies> powerUserCookiesProvider;
    private Provider<app.di.PowerUserValue> powerUserValueProvider;
    private Provider<app.storage.KeyValueStore> keyValueStoreProvider;
    private Provider<app.di.AbTestsPreferences> abTestsPreferencesProvider;
    private Provider<app.di.AbTestValues> abTestValuesProvider;
    private Provider<app.signin.SignInProvider> signInProviderProvider;
    private Provider<auth.credentials2.CredentialFlowController> credentialFlowControllerProvider;
    private Provider<app.di.UserSession> userSessionProvider;
    private Provider<app.di.EnvironmentProvider> environmentProviderProvider;
    private Provider<app.di.AbTestsEnvironmentListener> abTestsEnvironmentListenerProvider;
    private Provider<app.di.CountrySaver> countrySaverProvider;
    private Provider<app.di.CurrencySaver> currencySaverProvider;
    private Provider<app.di.LanguageChangeSaver> languageChangeSaverProvider;
    private Provider<app.coroutine.JobSource> jobSourceProvider;
    private Provider<app.coroutines.IoCoroutineDispatcher> ioCoroutineDispatcherProvider;
    /**
     * initialize() binds this to the IoCoroutineDispatcher singleton. A DispatcherSource request
     * and an IoCoroutineDispatcher request therefore get the same object, and HtgCoroutineScope
     * runs on it.
     */
    private Provider<app.dispatchers.DispatcherSource> dispatcherSourceProvider;
    private Provider<app.coroutine.HtgCoroutineScope> htgCoroutineScopeProvider;
    private Provider<app.di.EnvironmentChangeNotifier> environmentChangeNotifierProvider;
    private Provider<app.config.LocalConfigProvider> localConfigProviderProvider;
    private Provider<app.config.RemoteSettingsProvider> remoteSettingsProviderProvider;
    private Provider<app.config.RemoteConfigValueProvider.ConfigErrorLogger> configErrorLoggerProvider;
    private Provider<app.config.RemoteConfigValueProvider> remoteConfigValueProviderProvider;
    private Provider<app.config.DefaultConfigProvider> defaultConfigProviderProvider;
    private Provider<app.format.SettingsFlags> settingsFlagsProvider;
    private Provider<app.config.ConfigChain> configChainProvider;
    private Provider<app.config2.DataLoader> dataLoaderProvider;
    private Provider<app.checkout3.CheckoutProvider> checkoutProviderProvider;
    private Provider<app.checkout2.BasketFacadeCache> basketFacadeCacheProvider;
    /**
     * The kotlinx JSON instance from NetworkModule. The AppTracker and the Retrofit behind
     * retrofitProvider use it; the Gson-based APIs use gsonProvider instead.
     */
    private Provider<kotlinx.serialization.json.Json> jsonProvider;
    private Provider<app.tracking2.AppTracker> appTrackerProvider;
    private Provider<app.tracking.Tracker> trackerProvider;
    private Provider<app.deeplink.WrappedUrlDeepLinkHandler> wrappedUrlDeepLinkHandlerProvider;
    private Provider<app.format.EnvironmentSettings> environmentSettingsProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<app.state.AppPersistentState> appPersistentStateProvider;
    private Provider<app.state.UserAgent> userAgentProvider;
    private Provider<app.errors.HtmlErrorHandler> htmlErrorHandlerProvider;
    private Provider<app.config.AdminSettings> adminSettingsProvider;
    private Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    /**
     * The component's one OkHttpClient. The kotlinx Retrofit and every Gson Retrofit requested
     * through provideGsonRetrofit take it, so the session, user agent, power-user cookies, admin
     * settings and logging interceptor it is built with apply to every API created from them.
     */
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    /**
     * The Retrofit that converts with kotlinx JSON. EvneTiaApi, ContactFormApi and the
     * delete-account UserApi are created from it; ApiService, BookingApi, StoryApi and the reviews
     * service are created from Gson Retrofits.
     */
    private Provider<retrofit2.Retrofit> retrofitProvider;
    private Provider<app.network.ApiService> apiServiceProvider;
    private Provider<com.teldevo.data.user.WishListRepository> wishListRepositoryProvider;
    private Provider<app.network.BookingApi> bookingApiProvider;
    private Provider<app.config2.OrderService> orderServiceProvider;
    private Provider<app.offers.details.DetailsModule> detailsModuleProvider;
    private Provider<app.config2.SearchService2> searchService2Provider;
    private Provider<app.offers.details.DetailsLoader> detailsLoaderProvider;
    private Provider<app.offers.details.OffersLoader> offersLoaderProvider;
    /**
     * Unscoped: each get() asks OfferLoaderFactory for a new loader, built over the scoped details
     * module, offers loader, details loader and DataLoader.
     */
    private Provider<app.offers.details.OfferDetailsLoader> offerDetailsLoaderProvider;
    private Provider<app.inquiry.OnsiteInquiryRepository> onsiteInquiryRepositoryProvider;
    private Provider<com.teldevo.data.user.FormsDataStore> formsDataStoreProvider;
    private Provider<app.environment2.ClickIdGenerator> clickIdGeneratorProvider;
    private Provider<app.feed.offers.StoredOffersSource> storedOffersSourceProvider;
    private Provider<app.feed.offers.ViewedOffersSource> viewedOffersSourceProvider;
    private Provider<app.feed.offers.OffersCollector> offersCollectorProvider;
    private Provider<app.booking.orders.OffersCombiner> offersCombinerProvider;
    private Provider<app.booking.orders.FeedRepository> feedRepositoryProvider;
    private Provider<login.SignInSource> signInSourceProvider;
    private Provider<app.deeplink.SignUpDeepLinkHandler> signUpDeepLinkHandlerProvider;
    private Provider<app.args.OpenNotificationsRouteFactory> openNotificationsRouteFactoryProvider;
    private Provider<app.deeplink.NotificationsDeepLinkHandler> notificationsDeepLinkHandlerProvider;
    private Provider<app.analytics.SnowplowEventTracker> snowplowEventTrackerProvider;
    private Provider<app.performance.PerformanceTracker> performanceTrackerProvider;
    private Provider<app.args.UriArgs> uriArgsProvider;
    private Provider<app.deeplink.BookingReviewDeepLinkHandler> bookingReviewDeepLinkHandlerProvider;
    private Provider<app.deeplink.SchemeRewriteHandler> schemeRewriteHandlerProvider;
    private Provider<app.deeplink.MainApiDeepLinkResolver> mainApiDeepLinkResolverProvider;
    private Provider<app.deeplink.BookingDeepLinkHandler> bookingDeepLinkHandlerProvider;
    private Provider<app.deeplink.FrontdoorDeepLinkHandler> frontdoorDeepLinkHandlerProvider;
    private Provider<app.deeplink.CustomTabDeepLinkResolver> customTabDeepLinkResolverProvider;
    private Provider<app.deeplink.market.DeepLinkIdExtractor> deepLinkIdExtractorProvider;
    private Provider<app.deeplink.market.SearchDeepLinkMapper> searchDeepLinkMapperProvider;
    private Provider<app.args.OfferDetailsNavigation> offerDetailsNavigationProvider;
    private Provider<app.args.FeedItemNavigation> feedItemNavigationProvider;
    private Provider<app.args.ResultsDestination> resultsDestinationProvider;
    private Provider<app.deeplink.SearchDeepLinkResolver> searchDeepLinkResolverProvider;
    private Provider<app.activity.ActivityActionViewModel> activityActionViewModelProvider;
    private Provider<app.location.LocationFetcher> locationFetcherProvider;
    private Provider<app.feed.offers.EvneTiaApi> evneTiaApiProvider;
    private Provider<app.feed.offers.OfferCollection> offerCollectionProvider;
    private Provider<app.holder.PushNotificationHandler> pushNotificationHandlerProvider;
    private Provider<app.startup.LocationPermissionAction> locationPermissionActionProvider;
    private Provider<app.deeplink.LocationOptInHandler> locationOptInHandlerProvider;
    private Provider<app.deeplink.SignupDeepLinkResolver> signupDeepLinkResolverProvider;
    private Provider<app.startup.NotificationPermissionAction> notificationPermissionActionProvider;
    private Provider<app.deeplink.NotificationSettingsDeepLinkHandler> notificationSettingsDeepLinkHandlerProvider;
    private Provider<app.config2.IntentFactory> intentFactoryProvider;
    private Provider<app.deeplink.StoryDeepLinkResolver> storyDeepLinkResolverProvider;
    private Provider<app.deeplink.OneLinkDeepLinkResolver> oneLinkDeepLinkResolverProvider;
    private Provider<routes.ConversationTabRouteFactory> conversationTabRouteFactoryProvider;
    private Provider<app.deeplink.ConversationDeepLinkResolver> conversationDeepLinkResolverProvider;
    private Provider<rewards.RewardsFacadeFactory> rewardsFacadeFactoryProvider;
    private Provider<rewards.RewardsManager> rewardsManagerProvider;
    private Provider<app.main.ErrorEventChannel> errorEventChannelProvider;
    /**
     * Forwards to the scoped error event channel. An error reported through the ThrowableHandler
     * type, as RewardsUrlHandler does, reaches the same channel that MainViewModelFactory receives
     * as errorEventChannelProvider.
     */
    private Provider<app.errors.ThrowableHandler> throwableHandlerProvider;
    private Provider<rewards.RewardsUrlHandler> rewardsUrlHandlerProvider;
    private Provider<app.args.VouchersNavigation> vouchersNavigationProvider;
    private Provider<auth.afterlogin.LoginGate> loginGateProvider;
    private Provider<auth.afterlogin.AfterLoginActionScheduler> afterLoginActionSchedulerProvider;
    private Provider<app.deeplink.RewardsDeepLinkResolver> rewardsDeepLinkResolverProvider;
    private Provider<app.args.InviteFriendsNavigation> inviteFriendsNavigationProvider;
    private Provider<app.referrer.AppReferrerInfoProvider> appReferrerInfoProviderProvider;
    private Provider<app.deeplink.RewardsPageDeepLinkResolver> rewardsPageDeepLinkResolverProvider;
    private Provider<app.banner.ExternalVoucherFacadeFactory> externalVoucherFacadeFactoryProvider;
    private Provider<app.banner.AssignedVoucherRepository> assignedVoucherRepositoryProvider;
    private Provider<app.deeplink.ExternalVoucherHandler> externalVoucherHandlerProvider;
    private Provider<app.deeplink.UnresolvedDeepLinkResolver> unresolvedDeepLinkResolverProvider;
    private Provider<app.args.OpenFortuneRouteFactory> openFortuneRouteFactoryProvider;
    private Provider<app.args.TitleNav> titleNavProvider;
    private Provider<app.deeplink.FortuneDeepLinkHandler> fortuneDeepLinkHandlerProvider;
    private Provider<app.args.ClickNavigation> clickNavigationProvider;
    private Provider<app.args.ErrorNavigation> errorNavigationProvider;
    private Provider<app.deeplink.ThankYouDeepLinkHandler> thankYouDeepLinkHandlerProvider;
    private Provider<app.deeplink.PlayStoreDeepLinkHandler> playStoreDeepLinkHandlerProvider;
    private Provider<app.deeplink.market.DeepLinkRouter> deepLinkRouterProvider;
    private Provider<app.navigation2.ActionFactory> actionFactoryProvider;
    private Provider<app.module.AppsFlyerInitializer> appsFlyerInitializerProvider;
    private Provider<app.module.AppsFlyerManager> appsFlyerManagerProvider;
    private Provider<app.deeplink2.MarketChangeDialog> marketChangeDialogProvider;
    private Provider<app.di.SingleSource2> singleSource2Provider;
    private Provider<app.deeplink.market.DifferentMarketFinder> differentMarketFinderProvider;
    private Provider<app.deeplink.market.DifferentMarketHandler> differentMarketHandlerProvider;
    private Provider<qa.InAppMessageTracker> inAppMessageTrackerProvider;
    private Provider<app.deeplink.market.DeepLinkTargetResolver> deepLinkTargetResolverProvider;
    private Provider<app.tracking4.TrackingFacade> trackingFacadeProvider;
    private Provider<app.tracking2.AppInitializer> appInitializerProvider;
    private Provider<app.di.UserSessionSync> userSessionSyncProvider;
    private Provider<app.htmlcontent.HtmlEventCollector> htmlEventCollectorProvider;
    private Provider<app.logging.CommonLogFilter> commonLogFilterProvider;
    private Provider<app.logging.CrashlyticsTree> crashlyticsTreeProvider;
    private Provider<error.logging.ErrorLogDeduplicator> errorLogDeduplicatorProvider;
    private Provider<app.logging.TrackingTree> trackingTreeProvider;
    private Provider<app.config2.SupportInfoRepository> supportInfoRepositoryProvider;
    private Provider<app.args.FiltersResultArgs> filtersResultArgsProvider;
    private Provider<app.tracking2.ProcessDeathTracker.AndroidLifecycleHandler> androidLifecycleHandlerProvider;
    private Provider<app.tracking2.ProcessDeathTracker> processDeathTrackerProvider;
    private Provider<app.format.PriceFormatter> priceFormatterProvider;
    /**
     * Unscoped: each get() calls getResources() on the application again rather than caching the
     * result.
     */
    private Provider<android.content.res.Resources> resourcesProvider;
    /** The reviews of the offers opened lately, shared by the details and the reviews screens. */
    private Provider<reviews.OfferDetailsCache> offerDetailsCacheProvider;
    private Provider<app.offers.SdkLabelResources> sdkLabelResourcesProvider;
    private Provider<app.offers.PriceLabelFormatter> priceLabelFormatterProvider;
    private Provider<app.offers.SearchFeedRequestFactory> searchFeedRequestFactoryProvider;
    private Provider<app.offers.OfferRequestFactory> offerRequestFactoryProvider;
    private Provider<app.offers.ScopeProvider> scopeProviderProvider;
    private Provider<app.offers.SearchFeedFactory> searchFeedFactoryProvider;
    private Provider<app.search.WishListService> wishListServiceProvider;
    private Provider<app.search.WishListStateHolder> wishListStateHolderProvider;
    private Provider<app.resources2.AppLifecycleObserver> appLifecycleObserverProvider;
    private Provider<app.tracking6.BufferedEventSource> bufferedEventSourceProvider;
    private Provider<app.di.AnalyticsSink> analyticsSinkProvider;
    private Provider<app.installsource.InstallationSourceProvider> installationSourceProviderProvider;
    private Provider<app.session2.SessionTracker> sessionTrackerProvider;
    private Provider<app.holder.ScreenTracker> screenTrackerProvider;
    private Provider<app.theme.AppThemeInteractor> appThemeInteractorProvider;
    private Provider<app.search.util.BuildVersionInteractor> buildVersionInteractorProvider;
    private Provider<app.theme.ThemeProvider> themeProviderProvider;
    private Provider<app.state2.StateHolder> stateHolderProvider;
    private Provider<app.di.EnvironmentFetcher> environmentFetcherProvider;
    private Provider<app.deeplink2.DeepLinkHandler> deepLinkHandlerProvider;
    private Provider<app.main.AppStartupController> appStartupControllerProvider;
    private Provider<app.chat2.ConversationListController> conversationListControllerProvider;
    private Provider<app.chat2.SignOutObserver> signOutObserverProvider;
    private Provider<app.tracking4.RemoteConfigInitializer> remoteConfigInitializerProvider;
    private Provider<app.consent.ConsentFacadeFactory> consentFacadeFactoryProvider;
    private Provider<app.tracking.EventListener> eventListenerProvider;
    private Provider<app.consent.ConsentFacadeHandler> consentFacadeHandlerProvider;
    private Provider<app.consent.ConsentGate> consentGateProvider;
    private Provider<app.main.IntentExtrasHandler> intentExtrasHandlerProvider;
    private Provider<app.main.MarketSettingsInitializer> marketSettingsInitializerProvider;
    private Provider<app.bottomnav.BottomNavBuilder> bottomNavBuilderProvider;
    private Provider<app.state2.SearchStateHolder> searchStateHolderProvider;
    private Provider<fragmentviewmodel.NetworkStateSource> networkStateSourceProvider;
    private Provider<navigation.routes.RouteNavigator> routeNavigatorProvider;
    private Provider<navigation.routes.ActivityResultHub> activityResultHubProvider;
    private Provider<app.holder.ContentViewHolder> contentViewHolderProvider;
    private Provider<app.holder.SnackbarFactory> snackbarFactoryProvider;
    private Provider<app.ui4.NetworkStatusBanner> networkStatusBannerProvider;
    private Provider<app.holder.WindowStyler> windowStylerProvider;
    private Provider<androidx.core.app.FrameMetricsAggregator> frameMetricsAggregatorProvider;
    private Provider<performance.screen.ScreenPerformanceTracker> screenPerformanceTrackerProvider;
    private Provider<app.args.ConsentLandingRouteFactory> consentLandingRouteFactoryProvider;
    private Provider<app.args.TabsRouteFactory> tabsRouteFactoryProvider;
    private Provider<app.args.RestartMainRouteFactory> restartMainRouteFactoryProvider;
    private Provider<app.search2.SearchModule> searchModuleProvider;
    private Provider<app.search2.SearchFetcher> searchFetcherProvider;
    private Provider<offerprice.PriceFlowProvider> priceFlowProviderProvider;
    private Provider<app.main.SessionSyncer> sessionSyncerProvider;
    private Provider<app.args.OrderNavigation> orderNavigationProvider;
    /**
     * Bound to a RewardsViewModel held at application scope. The profile, the vouchers screen, the
     * details factory and the main tabs therefore all see one rewards state, tied to the
     * application rather than to a screen.
     */
    private Provider<presentation.base.StateHolder> stateHolder2Provider;
    private Provider<app.ui.offers.DetailsBinderHelper> detailsBinderHelperProvider;
    private Provider<app.share.ShareLinkBuilder> shareLinkBuilderProvider;
    private Provider<app.config.BookingConfirmationModeProvider> bookingConfirmationModeProviderProvider;
    private Provider<app.config.BookingConfirmationGate> bookingConfirmationGateProvider;
    private Provider<app.args.HelpRouteFactory> helpRouteFactoryProvider;
    private Provider<app.di.LocaleParser> localeParserProvider;
    private Provider<app.format.DateFormatters> dateFormattersProvider;
    private Provider<offerprice.MutablePriceSource> mutablePriceSourceProvider;
    /**
     * Forwards to the scoped MutablePriceSource. The main tabs' bottom-bar height setter and the
     * factory injected into every compose fragment are therefore the same object.
     */
    private Provider<navbar.BottomNavigationBarHeightSetter> bottomNavigationBarHeightSetterProvider;
    private Provider<app.holder.ScreenComponents> screenComponentsProvider;
    private Provider<tabs.TabsNavigationHelper> tabsNavigationHelperProvider;
    private Provider<grid.ResultsSpanSizeLookup> resultsSpanSizeLookupProvider;
    private Provider<app.csat.CsatModule> csatModuleProvider;
    private Provider<csat.CsatFacade> csatFacadeProvider;
    private Provider<app.holder.ResourceText> resourceTextProvider;
    private Provider<app.csat.CsatEligibility> csatEligibilityProvider;
    private Provider<app.counter.CounterHolder> counterHolderProvider;
    private Provider<app.search.feed.SearchCsatGate> searchCsatGateProvider;
    private Provider<app.search.feed.SearchItemFeedFactory> searchItemFeedFactoryProvider;
    /**
     * One cache of unavailable offers for the component. The price feed factories, the details
     * factory, the front door, the conversation screen and the availability calendar all get this
     * instance, so an offer marked in one place is marked for all of them.
     */
    private Provider<app.offer.price.UnavailableOfferCache> unavailableOfferCacheProvider;
    private Provider<app.offer.price.PaymentOptionFilter> paymentOptionFilterProvider;
    private Provider<app.offer.price.PriceDetailsUpdater> priceDetailsUpdaterProvider;
    private Provider<app.offer.price.OfferPriceFeedCollectionFactory> offerPriceFeedCollectionFactoryProvider;
    /**
     * Unscoped: each get() builds a new SearchServiceImpl over the scoped search repository, feed
     * factory, DataLoader and build info.
     */
    private Provider<com.teldevo.shared.common.search.SearchService> searchServiceProvider;
    private Provider<app.args.IndependentModeArgs> independentModeArgsProvider;
    private Provider<com.teldevo.data.user.ViewedOffersHistory> viewedOffersHistoryProvider;
    private Provider<com.teldevo.data.user.SearchHistory> searchHistoryProvider;
    private Provider<app.fieldstore.ValueStore> valueStoreProvider;
    private Provider<app.args.CalendarResultArgs> calendarResultArgsProvider;
    private Provider<app.offers.price.OfferPriceModelFactory> offerPriceModelFactoryProvider;
    private Provider<com.teldevo.shared.common.search.OfferPriceFeedCollection> wishListOfferPriceFeedProvider;
    private Provider<app.args.SearchFiltersNavigation> searchFiltersNavigationProvider;
    private Provider<app.args.OpenCsatSheetRouteFactory> openCsatSheetRouteFactoryProvider;
    private Provider<app.csat2.CsatSheetPresenterFactory> csatSheetPresenterFactoryProvider;
    private Provider<app.contactform.api.ContactFormApi> contactFormApiProvider;
    private Provider<app.args.JmOfferArgs> openContactFormRouteFactoryProvider;

    /**
     * Unscoped: each get() creates a new DispatchingAndroidInjector and a freshly built factory
     * map. The application and every injected activity each hold their own dispatcher, all over
     * the same bindings.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * The application is stored before initialize() so the lambdas can read it. Because
     * initialize() only assigns lambdas, constructing the component builds no object of the graph.
     */
    private AppComponentImpl(Application application) {
      this.application = application;
      initialize();
    }

    /** Holds the binding once per component, as a scoped binding. */
    private static <T> Provider<T> single(Provider<T> provider) {
      // DoubleCheck runs the lambda at most once, even when get() is called from several threads
      // at the same time, and returns the cached result afterwards. If the lambda throws, nothing
      // is cached, so the next get() runs it again.
      return DoubleCheck.provider(provider);
    }

    /**
     * Only assigns lambdas and runs no get(), so nothing is built here. A lambda may name a
     * provider assigned further down, as resultsDestinationProvider does with
     * intentFactoryProvider and viewedOffersSourceProvider does with viewedOffersHistoryProvider.
     * A get() called from inside this method would find such a field still null and throw a
     * NullPointerException.
     */
    private void initialize() {
      // Unscoped but constant: it returns the stored application each time, so a cache would add
      // nothing.
      applicationProvider = () -> application;
      // Every Context in this graph is the Application, never an activity. Objects built from it,
      // such as UserSettings, DefaultPreferences, NetworkStateSource and ResultsSpanSizeLookup,
      // live as long as the component and hold no reference to a screen.
      contextProvider = () -> applicationProvider.get();
      appConfigProvider = single(() -> ContextBoundFactory.newInstance(contextProvider.get()));
      logRouterProvider = single(() -> RepositoryModuleFactory.newInstance());
      userSettingsProvider = single(() -> new app.storage.UserSettings(contextProvider.get()));
      // One RegionPreferences, built from UserSettings. The user session, the environment
      // provider, the country, currency and language savers, and EnvironmentSettings all read this
      // same instance.
      regionPreferencesProvider = single(() -> ApiFactory.newInstance(userSettingsProvider.get()));
      networkModuleProvider = single(() -> new NetworkModule());
      // One UrlTransformer, shared by the local and remote config storages,
      // RemoteConfigValueProvider and the admin settings view model.
      urlTransformerProvider = single(() -> DatabaseFactory.newInstance(contextProvider.get()));
      localConfigStorageProvider = single(() -> new app.config.LocalConfigStorage(contextProvider.get(), urlTransformerProvider.get()));
      remoteConfigStorageProvider = single(() -> new app.config.RemoteConfigStorage(urlTransformerProvider.get(), localConfigStorageProvider.get()));
      // The power-user chain runs from remote config storage to PowerUserIdProvider, then to
      // NetworkModule's power-user cookies, then to PowerUserValue. The first get() of
      // powerUserValueProvider builds every link, including local config storage.
      powerUserIdProviderProvider = single(() -> new app.config.PowerUserIdProvider(remoteConfigStorageProvider.get()));
      // NetworkModule's provide methods are always called on the one instance from
      // networkModuleProvider: here, for JSON, Gson, user agent, HTML handler, admin settings,
      // logging interceptor, HTTP client, both kinds of Retrofit, and the service APIs built in
      // the injectors.
      powerUserCookiesProvider = single(() -> networkModuleProvider.get().providePowerUser(powerUserIdProviderProvider.get()));
      powerUserValueProvider = single(() -> UrlFactory.newInstance(powerUserCookiesProvider.get()));
      keyValueStoreProvider = single(() -> new app.storage.DefaultPreferences(contextProvider.get()));
      abTestsPreferencesProvider = single(() -> LocaleFactory.newInstance(keyValueStoreProvider.get()));
      // Takes no dependency; the companion of EnvironmentFactory creates the values outright.
      abTestValuesProvider = single(() -> EnvironmentFactory.Companion.createAllTypes());
      signInProviderProvider = single(() -> SignInProviderSupplier.provideSignInProvider(new SignInProviderFactory()));
      credentialFlowControllerProvider = single(() -> CredentialFlowControllerFactory.provideFlowController(new CredentialFlowFactory()));
      // Its first get() also builds the app config, sign-in provider, credential flow controller
      // and region preferences it takes. Being scoped, this one session object reaches the HTTP
      // client, the environment provider and every screen given userSessionProvider.
      userSessionProvider = single(() -> new login.UserSessionImpl(contextProvider.get(), appConfigProvider.get(), signInProviderProvider.get(), credentialFlowControllerProvider.get(), regionPreferencesProvider.get()));
      // EnvironmentProvider depends on the user session and the power-user value. The first
      // request for the environment, from anywhere, therefore also builds both of those chains.
      environmentProviderProvider = single(() -> new app.di.EnvironmentProvider(appConfigProvider.get(), logRouterProvider.get(), regionPreferencesProvider.get(), powerUserValueProvider.get(), abTestsPreferencesProvider.get(), abTestValuesProvider.get(), userSessionProvider.get()));
      // These four listeners are the ones EnvironmentChangeNotifier receives below. Because they
      // are scoped, the instances in its list are the same objects any other caller would get from
      // these providers.
      abTestsEnvironmentListenerProvider = single(() -> FilterFactory.newInstance(abTestsPreferencesProvider.get()));
      countrySaverProvider = single(() -> AccountFactory.newInstance(regionPreferencesProvider.get()));
      currencySaverProvider = single(() -> new app.di.CurrencySaver(regionPreferencesProvider.get()));
      languageChangeSaverProvider = single(() -> ClientFactory.newInstance(regionPreferencesProvider.get()));
      jobSourceProvider = single(() -> new app.coroutine.JobHolder());
      ioCoroutineDispatcherProvider = single(() -> new app.coroutines.IoCoroutineDispatcher());
      dispatcherSourceProvider = () -> ioCoroutineDispatcherProvider.get();
      // Combines the scoped JobHolder with the IO dispatcher, reached through
      // dispatcherSourceProvider. Everything handed htgCoroutineScopeProvider launches into this
      // one application scope.
      htgCoroutineScopeProvider = single(() -> new app.coroutine.HtgCoroutineScope(jobSourceProvider.get(), dispatcherSourceProvider.get()));
      // The notifier gets its listeners as a fixed list in this order: A/B tests, country,
      // currency, language. A new environment listener reaches the notifier only by being added to
      // this list; binding it on its own does not put it there.
      environmentChangeNotifierProvider = single(() -> new EnvironmentChangeNotifier(environmentProviderProvider.get(), Arrays.<RequestListener>asList(abTestsEnvironmentListenerProvider.get(), countrySaverProvider.get(), currencySaverProvider.get(), languageChangeSaverProvider.get()), regionPreferencesProvider.get(), htgCoroutineScopeProvider.get()));
      localConfigProviderProvider = single(() -> new app.config.LocalConfigProvider(remoteConfigStorageProvider.get()));
      remoteSettingsProviderProvider = single(() -> new app.config.RemoteSettingsProvider(environmentProviderProvider.get()));
      configErrorLoggerProvider = single(() -> new app.config.RemoteConfigValueProvider.ConfigErrorLogger());
      remoteConfigValueProviderProvider = single(() -> new app.config.RemoteConfigValueProvider(remoteSettingsProviderProvider.get(), configErrorLoggerProvider.get(), urlTransformerProvider.get()));
      defaultConfigProviderProvider = single(() -> new app.config.DefaultConfigProvider(contextProvider.get()));
      settingsFlagsProvider = single(() -> new com.teldevo.AppBuildInfo());
      // createConfigChain receives the local provider, the remote value provider, the default
      // provider and the build info in that argument order; how they rank against one another is
      // decided inside createConfigChain.
      configChainProvider = single(() -> RemoteConfigFactory.Companion.createConfigChain(localConfigProviderProvider.get(), remoteConfigValueProviderProvider.get(), defaultConfigProviderProvider.get(), settingsFlagsProvider.get()));
      // The DataLoader is a ConfigValueResolver over the chain. Many screens and services receive
      // it as their remote config, feature flags or data loader, and getFeatureFlags() returns
      // this same instance.
      dataLoaderProvider = single(() -> new app.config.ConfigValueResolver(configChainProvider.get()));
      // Scoped, so the checkout screen, its personal details, payment methods and payment steps,
      // the CheckoutExpiry reloader and the details' BookingTypeResolver all work on one
      // CheckoutProvider.
      checkoutProviderProvider = single(() -> app.checkout3.BytePairFactory.provide(environmentProviderProvider.get(), ioCoroutineDispatcherProvider.get(), dataLoaderProvider.get(), powerUserValueProvider.get()));
      // The insurance baskets by offer and order: the thank-you page puts one, the add-on checkout and payment read it.
      basketFacadeCacheProvider = single(() -> new app.checkout2.BasketFacadeCache());
      // Taken from the one NetworkModule. The tracker below and the kotlinx Retrofit both use this
      // JSON instance.
      jsonProvider = single(() -> networkModuleProvider.get().provideJson());
      appTrackerProvider = single(() -> new app.tracking2.AppTracker(keyValueStoreProvider.get(), jsonProvider.get()));
      // Tracker wraps the AppTracker, which stores through DefaultPreferences and serializes with
      // the kotlinx JSON instance. Many bindings below take it, and getTracker() returns the same
      // object.
      trackerProvider = single(() -> TrackerFactory.Companion.provideTracker(appTrackerProvider.get()));
      wrappedUrlDeepLinkHandlerProvider = single(() -> new app.deeplink.WrappedUrlDeepLinkHandler(trackerProvider.get(), appConfigProvider.get()));
      // EnvironmentSettings is built from the application, the environment provider, the app
      // config and the region preferences. getEnvironmentSettings() and MainApplication receive
      // this same instance.
      environmentSettingsProvider = single(() -> AppFactory.newInstance(applicationProvider.get(), environmentProviderProvider.get(), appConfigProvider.get(), regionPreferencesProvider.get()));
      gsonProvider = single(() -> networkModuleProvider.get().provideGson());
      appPersistentStateProvider = single(() -> new app.state.AppPersistentState(applicationProvider.get()));
      // The user agent reads the persistent app state and the app config. The HTTP client, the
      // crash log tree, the browser screens, HtmlContentActivity and MainActivity all get this one
      // value.
      userAgentProvider = single(() -> networkModuleProvider.get().provideUserAgent(contextProvider.get(), appPersistentStateProvider.get(), appConfigProvider.get()));
      htmlErrorHandlerProvider = single(() -> networkModuleProvider.get().provideHtmlHandler());
      adminSettingsProvider = single(() -> networkModuleProvider.get().provideAdminServerSettings(contextProvider.get()));
      httpLoggingInterceptorProvider = single(() -> networkModuleProvider.get().provideHttpLoggingInterceptor());
      // Building the client builds everything it takes: environment settings, user session, Gson,
      // user agent, HTML error handler, power-user cookies, admin settings and logging
      // interceptor. The first API set-up therefore pulls in most of the session and environment
      // graph.
      okHttpClientProvider = single(() -> networkModuleProvider.get().provideHttpClient(appConfigProvider.get(), environmentSettingsProvider.get(), userSessionProvider.get(), gsonProvider.get(), userAgentProvider.get(), htmlErrorHandlerProvider.get(), powerUserCookiesProvider.get(), adminSettingsProvider.get(), httpLoggingInterceptorProvider.get()));
      // Uses the kotlinx JSON instance. Services whose models use that library are created from
      // this Retrofit; the Gson-based ones are created from provideGsonRetrofit.
      retrofitProvider = single(() -> networkModuleProvider.get().provideRetrofit(appConfigProvider.get(), okHttpClientProvider.get(), jsonProvider.get()));
      // ApiService's models are Gson classes (@SerializedName), so it is created from the Gson Retrofit.
      apiServiceProvider = single(() -> networkModuleProvider.get().provideApiService(
          networkModuleProvider.get().provideGsonRetrofit(appConfigProvider.get(), okHttpClientProvider.get(), gsonProvider.get())));
      // The wish-list repository uses ApiService twice, directly and through a SearchApiImpl
      // created when this binding is first built; both paths share the one ApiService.
      wishListRepositoryProvider = single(() -> new com.teldevo.data.user.WishListRepositoryImpl(apiServiceProvider.get(),
          new app.search2.SearchApiImpl(apiServiceProvider.get()), userSessionProvider.get()));
      // BookingApi's models are Gson classes too (@SerializedName, @RuntimeLabel paths), so it is created from the Gson Retrofit.
      bookingApiProvider = single(() -> networkModuleProvider.get().provideBookingApi(
          networkModuleProvider.get().provideGsonRetrofit(appConfigProvider.get(), okHttpClientProvider.get(), gsonProvider.get())));
      // A BookingRepositoryImpl over BookingApi. The cancellation steps, price feeds, conversation
      // feed, contact form, TalsaNia screen and front door all use this one instance.
      orderServiceProvider = single(() -> new booking.data.BookingRepositoryImpl(bookingApiProvider.get()));
      detailsModuleProvider = single(() -> new DetailsModule());
      // A SearchRepository over ApiService and environment settings. The filters, guests, front
      // door and search feeds share it.
      searchService2Provider = single(() -> new search.SearchRepository(apiServiceProvider.get(), environmentSettingsProvider.get()));
      // The details loader and the offers loader both come from the one DetailsModule. The offers
      // loader takes the details loader, so a get() of either one builds the details loader first.
      detailsLoaderProvider = single(() -> DetailsLoaderFactory.provideDetailsLoader(detailsModuleProvider.get(), searchService2Provider.get()));
      offersLoaderProvider = single(() -> OffersLoaderFactory.provideOffersLoader(detailsModuleProvider.get(), appConfigProvider.get(), detailsLoaderProvider.get()));
      // Scoped collector over both loaders. The offers combiner, the details factory and the
      // conversation feed use it.
      offersCollectorProvider = single(() -> new app.feed.offers.OffersCollector(detailsLoaderProvider.get(), offersLoaderProvider.get(), dataLoaderProvider.get()));
      // Unscoped: OnsiteInquiryActivity and each DetailsViewModelFactory get a loader of their
      // own, built on the shared loaders beneath it.
      offerDetailsLoaderProvider = () -> app.offers.details.OfferLoaderFactory.provideOfferLoader(detailsModuleProvider.get(),
          offersLoaderProvider.get(), detailsLoaderProvider.get(), dataLoaderProvider.get());
      // The inquiry form of a clickout is kept from the clickout check until the inquiry screen shows it.
      onsiteInquiryRepositoryProvider = single(() -> new app.inquiry.OnsiteInquiryRepository(new app.inquiry.InquiryRepository(bookingApiProvider.get())));
      // Form data is stored through the application context in a SharedPrefsFormsStore. The
      // inquiry screen reads it as formsSavedData.
      formsDataStoreProvider = single(() -> new com.teldevo.data.user.SharedPrefsFormsStore(contextProvider.get()));
      // Unscoped: the click id lengths come from the environment loaded at the time.
      clickIdGeneratorProvider = () -> app.di.EnvironmentFactory.Companion.createEnvironmentInfo(environmentProviderProvider.get());
      // Reads viewedOffersHistoryProvider, which is assigned near the end of this method. This
      // works only because the field is read when the lambda runs, not when it is assigned.
      viewedOffersSourceProvider = single(() -> app.feed.offers.ViewedOffersStoreFactory.newInstance(viewedOffersHistoryProvider.get(), detailsLoaderProvider.get(), offersLoaderProvider.get(), dataLoaderProvider.get()));
      storedOffersSourceProvider = single(() -> app.feed.offers.SearchUseCaseFactory.newInstance(apiServiceProvider.get(), offersLoaderProvider.get(), dataLoaderProvider.get()));
      offersCombinerProvider = single(() -> new app.booking.orders.OffersCombiner(offersCollectorProvider.get()));
      // BookingOrdersRepository joins the booking service, the offers combiner, the user session
      // and the DataLoader. It is the feed that the orders pages, main tabs, sign-in source, front
      // door and order screen share.
      feedRepositoryProvider = single(() -> new app.booking.orders.BookingOrdersRepository(orderServiceProvider.get(), offersCombinerProvider.get(), userSessionProvider.get(), dataLoaderProvider.get()));
      // Sign-in takes the orders feed, the wish-list repository and the HTTP client. The first
      // get() of signInSourceProvider therefore also builds those objects.
      signInSourceProvider = single(() -> SignInRepositoryFactory.newSignInRepository(okHttpClientProvider.get(), gsonProvider.get(), apiServiceProvider.get(), wishListRepositoryProvider.get(), userSessionProvider.get(), signInProviderProvider.get(), credentialFlowControllerProvider.get(), trackerProvider.get(), feedRepositoryProvider.get(), dataLoaderProvider.get()));
      signUpDeepLinkHandlerProvider = single(() -> new app.deeplink.SignUpDeepLinkHandler(trackerProvider.get(), signInSourceProvider.get(), dataLoaderProvider.get()));
      openNotificationsRouteFactoryProvider = single(() -> new app.notifysettings.NotificationSettingsFactory());
      notificationsDeepLinkHandlerProvider = single(() -> new app.deeplink.NotificationsDeepLinkHandler(openNotificationsRouteFactoryProvider.get(), trackerProvider.get()));
      snowplowEventTrackerProvider = single(() -> new app.analytics.SnowplowEventTracker(trackerProvider.get()));
      // Performance events go through an event tracker that wraps the same Tracker.
      // uriArgsProvider's BrowserActionFactory needs both this tracker and that one.
      performanceTrackerProvider = single(() -> TrackerFactory.Companion.createPerformanceTracker(snowplowEventTrackerProvider.get()));
      uriArgsProvider = single(() -> new app.browser2.BrowserActionFactory(trackerProvider.get(), performanceTrackerProvider.get()));
      bookingReviewDeepLinkHandlerProvider = single(() -> new app.deeplink.BookingReviewDeepLinkHandler(trackerProvider.get(), orderServiceProvider.get(), uriArgsProvider.get()));
      schemeRewriteHandlerProvider = single(() -> new app.deeplink.SchemeRewriteHandler(trackerProvider.get(), appConfigProvider.get(), environmentSettingsProvider.get()));
      mainApiDeepLinkResolverProvider = single(() -> new app.deeplink.MainApiDeepLinkResolver(trackerProvider.get(), apiServiceProvider.get()));
      bookingDeepLinkHandlerProvider = single(() -> new app.deeplink.BookingDeepLinkHandler(trackerProvider.get()));
      frontdoorDeepLinkHandlerProvider = single(() -> new app.deeplink.FrontdoorDeepLinkHandler(trackerProvider.get()));
      customTabDeepLinkResolverProvider = single(() -> new app.deeplink.CustomTabDeepLinkResolver(trackerProvider.get(), uriArgsProvider.get()));
      deepLinkIdExtractorProvider = single(() -> new app.deeplink.market.DeepLinkIdExtractor());
      searchDeepLinkMapperProvider = single(() -> new app.deeplink.market.SearchDeepLinkMapper(deepLinkIdExtractorProvider.get()));
      offerDetailsNavigationProvider = single(() -> new app.args.OpenSearchRouteFactory());
      feedItemNavigationProvider = single(() -> new app.di.conversation.MapScreenDelegateFactory(performanceTrackerProvider.get()));
      // Built with its own new DialogHolderRouteKey when first requested, and with
      // intentFactoryProvider, which is assigned further down but read only when this lambda runs.
      resultsDestinationProvider = single(() -> new dialog.destinations.FiltersDialogDestinationFactory(intentFactoryProvider.get(), new fragment.DialogHolderRouteKey()));
      // Unscoped: each get() builds a new resolver. The router's two get() calls for this provider
      // therefore yield two separate resolver instances.
      searchDeepLinkResolverProvider = () -> new app.deeplink.SearchDeepLinkResolver(trackerProvider.get(), searchDeepLinkMapperProvider.get(), offerDetailsNavigationProvider.get(), feedItemNavigationProvider.get(), dataLoaderProvider.get());
      activityActionViewModelProvider = single(() -> new app.activity.ActivityActionViewModel());
      locationFetcherProvider = single(() -> new app.location.LocationFetcher());
      // create builds the API proxy once, because the binding is scoped. It uses the kotlinx
      // Retrofit, unlike ApiService.
      evneTiaApiProvider = single(() -> retrofitProvider.get().create(EvneTiaApi.class));
      offerCollectionProvider = single(() -> new app.feed.offers.LocationRepository(apiServiceProvider.get(), evneTiaApiProvider.get()));
      // Scoped, so the location permission action, the app initializer, the messaging service and
      // every injected activity share one push notification handler.
      pushNotificationHandlerProvider = single(() -> new qa.BrazeIntegration(trackerProvider.get(), appConfigProvider.get(), userSessionProvider.get(), appPersistentStateProvider.get(), offerCollectionProvider.get(), dataLoaderProvider.get()));
      locationPermissionActionProvider = single(() -> new app.startup.LocationPermissionAction(locationFetcherProvider.get(), pushNotificationHandlerProvider.get(), trackerProvider.get()));
      // The location opt-in deep link uses the scoped ActivityActionViewModel and location
      // permission action. These are the same instances that activities hold, so the deep link and
      // the screen act on one object.
      locationOptInHandlerProvider = single(() -> new app.deeplink.LocationOptInHandler(appConfigProvider.get(), activityActionViewModelProvider.get(), locationPermissionActionProvider.get(), trackerProvider.get()));
      signupDeepLinkResolverProvider = single(() -> new app.deeplink.SignupDeepLinkResolver(appConfigProvider.get(), trackerProvider.get()));
      notificationPermissionActionProvider = single(() -> new app.startup.NotificationPermissionAction());
      notificationSettingsDeepLinkHandlerProvider = single(() -> new app.deeplink.NotificationSettingsDeepLinkHandler(appConfigProvider.get(), activityActionViewModelProvider.get(), notificationPermissionActionProvider.get(), trackerProvider.get()));
      intentFactoryProvider = single(() -> new app.activity.FragmentHolderIntentFactory());
      storyDeepLinkResolverProvider = single(() -> new app.deeplink.StoryDeepLinkResolver(trackerProvider.get(), intentFactoryProvider.get()));
      oneLinkDeepLinkResolverProvider = single(() -> new app.deeplink.OneLinkDeepLinkResolver(appConfigProvider.get(), trackerProvider.get()));
      conversationTabRouteFactoryProvider = single(() -> new app.navigation.main.ConversationTabNavigation.Factory());
      conversationDeepLinkResolverProvider = single(() -> new app.deeplink.ConversationDeepLinkResolver(trackerProvider.get(), conversationTabRouteFactoryProvider.get()));
      rewardsFacadeFactoryProvider = single(() -> new rewards.RewardsFacadeFactory(environmentProviderProvider.get(), userSessionProvider.get()));
      // The rewards manager runs in the application coroutine scope. The rewards URL handler, the
      // RewardsViewModel, vouchers, redeem and invite screens share it.
      rewardsManagerProvider = single(() -> new rewards.RewardsManager(environmentProviderProvider.get(), userSessionProvider.get(), htgCoroutineScopeProvider.get(), dataLoaderProvider.get(), rewardsFacadeFactoryProvider.get()));
      errorEventChannelProvider = single(() -> MainRouterFactory.newInstance());
      throwableHandlerProvider = () -> errorEventChannelProvider.get();
      // Reports errors through throwableHandlerProvider, which forwards to the scoped
      // ErrorEventChannel.
      rewardsUrlHandlerProvider = single(() -> new rewards.RewardsUrlHandler(rewardsManagerProvider.get(), throwableHandlerProvider.get(), htgCoroutineScopeProvider.get()));
      vouchersNavigationProvider = single(() -> new app.rewards.compose.VouchersDestinationFactory(intentFactoryProvider.get()));
      loginGateProvider = single(() -> new auth.afterlogin.LoginGate(userSessionProvider.get()));
      // The after-login scheduler waits on LoginGate over the user session and runs in the
      // application scope. The rewards and fortune deep-link handlers both receive this one
      // scheduler.
      afterLoginActionSchedulerProvider = single(() -> new auth.afterlogin.AfterLoginActionScheduler(loginGateProvider.get(), htgCoroutineScopeProvider.get()));
      rewardsDeepLinkResolverProvider = single(() -> new app.deeplink.RewardsDeepLinkResolver(trackerProvider.get(), userSessionProvider.get(), rewardsUrlHandlerProvider.get(), dataLoaderProvider.get(), appPersistentStateProvider.get(), vouchersNavigationProvider.get(), afterLoginActionSchedulerProvider.get(), activityActionViewModelProvider.get()));
      inviteFriendsNavigationProvider = single(() -> new app.rewards.invite.InviteFriendsDestinationFactory());
      // The environment handle is read once, on the first get(). Because single caches the
      // repository, an environment change after that does not change the handle it was built with.
      appReferrerInfoProviderProvider = single(() -> new app.referrer.AppReferrerRepositoryFactory(
          environmentProviderProvider.get().getEnvironment().getEnvHandle()).createRepository());
      rewardsPageDeepLinkResolverProvider = single(() -> new app.deeplink.RewardsPageDeepLinkResolver(trackerProvider.get(), vouchersNavigationProvider.get(), inviteFriendsNavigationProvider.get(), dataLoaderProvider.get()));
      externalVoucherFacadeFactoryProvider = single(() -> new app.banner.ExternalVoucherFacadeFactory(environmentProviderProvider.get()));
      assignedVoucherRepositoryProvider = single(() -> new app.banner.AssignedVoucherRepository(externalVoucherFacadeFactoryProvider.get()));
      externalVoucherHandlerProvider = single(() -> new app.deeplink.ExternalVoucherHandler(trackerProvider.get(), dataLoaderProvider.get(), assignedVoucherRepositoryProvider.get()));
      unresolvedDeepLinkResolverProvider = single(() -> new app.deeplink.UnresolvedDeepLinkResolver(trackerProvider.get()));
      openFortuneRouteFactoryProvider = single(() -> new fortune.FortuneNavFactory(intentFactoryProvider.get()));
      titleNavProvider = single(() -> new app.dialog.DialogNavigatorFactory());
      fortuneDeepLinkHandlerProvider = single(() -> new app.deeplink.FortuneDeepLinkHandler(trackerProvider.get(), userSessionProvider.get(), openFortuneRouteFactoryProvider.get(), dataLoaderProvider.get(), afterLoginActionSchedulerProvider.get(), activityActionViewModelProvider.get(), titleNavProvider.get()));
      clickNavigationProvider = single(() -> new lorrorix.LorroRixFactory(intentFactoryProvider.get()));
      errorNavigationProvider = single(() -> new app.args.PaymentErrorSheetRouteFactory());
      thankYouDeepLinkHandlerProvider = single(() -> new app.deeplink.ThankYouDeepLinkHandler(trackerProvider.get(), clickNavigationProvider.get(), errorNavigationProvider.get(), appConfigProvider.get()));
      playStoreDeepLinkHandlerProvider = single(() -> new app.deeplink.PlayStoreDeepLinkHandler(trackerProvider.get()));
      // The router takes every deep-link handler and resolver bound above as constructor
      // arguments, plus the performance tracker. A new handler reaches it only by being added to
      // this argument list; the scoped handlers arrive as the same instances other bindings get.
      deepLinkRouterProvider = single(() -> new app.deeplink.market.DeepLinkRouter(wrappedUrlDeepLinkHandlerProvider.get(), signUpDeepLinkHandlerProvider.get(), notificationsDeepLinkHandlerProvider.get(), bookingReviewDeepLinkHandlerProvider.get(), schemeRewriteHandlerProvider.get(), mainApiDeepLinkResolverProvider.get(), bookingDeepLinkHandlerProvider.get(), frontdoorDeepLinkHandlerProvider.get(), customTabDeepLinkResolverProvider.get(), searchDeepLinkResolverProvider.get(), locationOptInHandlerProvider.get(), searchDeepLinkResolverProvider.get(), signupDeepLinkResolverProvider.get(), notificationSettingsDeepLinkHandlerProvider.get(), storyDeepLinkResolverProvider.get(), oneLinkDeepLinkResolverProvider.get(), conversationDeepLinkResolverProvider.get(), rewardsDeepLinkResolverProvider.get(), rewardsPageDeepLinkResolverProvider.get(), externalVoucherHandlerProvider.get(), unresolvedDeepLinkResolverProvider.get(), fortuneDeepLinkHandlerProvider.get(), thankYouDeepLinkHandlerProvider.get(), playStoreDeepLinkHandlerProvider.get(), performanceTrackerProvider.get()));
      // Wraps the router. The front door, the story content, the search view model factory and the
      // app initializer's manager reach the router through this factory.
      actionFactoryProvider = single(() -> new app.startup.DeepLinkActionFactory(deepLinkRouterProvider.get()));
      appsFlyerInitializerProvider = single(() -> new app.module.AppsFlyerInitializer(appConfigProvider.get()));
      // Receives actionFactoryProvider's factory, so it reaches the same DeepLinkRouter as the
      // front door and DeepLinkHandler do.
      appsFlyerManagerProvider = single(() -> new app.module.AppsFlyerManager(dataLoaderProvider.get(), actionFactoryProvider.get(), activityActionViewModelProvider.get(), trackerProvider.get(), appsFlyerInitializerProvider.get(), environmentSettingsProvider.get()));
      marketChangeDialogProvider = single(() -> new app.deeplink2.MarketChangeDialog());
      singleSource2Provider = single(() -> ProfileFactory.newInstance(environmentProviderProvider.get()));
      differentMarketFinderProvider = single(() -> new app.deeplink.market.DifferentMarketFinder(environmentSettingsProvider.get(), singleSource2Provider.get(), dataLoaderProvider.get()));
      // The market handler takes the dialog and the finder built above; both DeepLinkHandler and
      // the app initializer get this one handler.
      differentMarketHandlerProvider = single(() -> new app.deeplink.market.DifferentMarketHandler(environmentSettingsProvider.get(), marketChangeDialogProvider.get(), differentMarketFinderProvider.get()));
      inAppMessageTrackerProvider = single(() -> new qa.InAppMessageTracker(trackerProvider.get()));
      deepLinkTargetResolverProvider = single(() -> new app.deeplink.market.DeepLinkTargetResolver(apiServiceProvider.get()));
      trackingFacadeProvider = single(() -> new app.tracking4.TrackingFacade(trackerProvider.get(), dataLoaderProvider.get(), userSessionProvider.get()));
      // The app initializer takes the deep-link router, market handler, push handler and tracking
      // facade. MainApplication, MainActivity and the messaging service each get this one
      // instance.
      appInitializerProvider = single(() -> new app.tracking2.AppInitializer(appsFlyerManagerProvider.get(), pushNotificationHandlerProvider.get(), trackerProvider.get(), deepLinkRouterProvider.get(), differentMarketHandlerProvider.get(), locationFetcherProvider.get(), activityActionViewModelProvider.get(), inAppMessageTrackerProvider.get(), deepLinkTargetResolverProvider.get(), trackingFacadeProvider.get()));
      userSessionSyncProvider = single(() -> PreferencesFactory.newInstance(environmentProviderProvider.get(), userSessionProvider.get(), htgCoroutineScopeProvider.get()));
      htmlEventCollectorProvider = single(() -> new app.htmlcontent.HtmlEventCollector(environmentProviderProvider.get(), htgCoroutineScopeProvider.get(), htmlErrorHandlerProvider.get(), userSessionProvider.get(), activityActionViewModelProvider.get()));
      commonLogFilterProvider = single(() -> new app.logging.CommonLogFilter());
      // The crash tree and the tracking tree below share one CommonLogFilter. The tracking tree
      // also passes through an ErrorLogDeduplicator of its own.
      crashlyticsTreeProvider = single(() -> new app.logging.CrashlyticsTree(appPersistentStateProvider.get(), userAgentProvider.get(), environmentProviderProvider.get(), htgCoroutineScopeProvider.get(), commonLogFilterProvider.get()));
      errorLogDeduplicatorProvider = single(() -> new error.logging.ErrorLogDeduplicator());
      trackingTreeProvider = single(() -> new app.logging.TrackingTree(trackerProvider.get(), errorLogDeduplicatorProvider.get(), commonLogFilterProvider.get()));
      supportInfoRepositoryProvider = single(() -> new app.config2.CustomerSupportInfoRepository(apiServiceProvider.get()));
      androidLifecycleHandlerProvider = single(() -> new app.tracking2.ProcessDeathTracker.AndroidLifecycleHandler(trackerProvider.get()));
      // The process-death tracker is built from the lifecycle handler above and is handed to
      // AppLifecycleObserver.
      processDeathTrackerProvider = single(() -> new app.tracking2.ProcessDeathTracker(androidLifecycleHandlerProvider.get()));
      priceFormatterProvider = single(() -> SearchRequestFactory.newInstance(environmentSettingsProvider.get()));
      // Unscoped: each get() calls getResources() again.
      resourcesProvider = () -> applicationProvider.get().getResources();
      sdkLabelResourcesProvider = single(() -> new app.offers.SdkLabelResources(resourcesProvider.get()));
      priceLabelFormatterProvider = single(() -> new app.offers.PriceLabelFormatter(environmentProviderProvider.get(), priceFormatterProvider.get(), sdkLabelResourcesProvider.get()));
      searchFeedRequestFactoryProvider = single(() -> new app.offers.SearchFeedRequestFactory(environmentProviderProvider.get()));
      offerRequestFactoryProvider = single(() -> new app.offers.OfferRequestFactory(environmentProviderProvider.get()));
      scopeProviderProvider = single(() -> new app.offers.ScopeProvider());
      // One search feed factory, built from the label formatter and the request factories. The
      // wish-list feed and every SearchServiceImpl use it.
      searchFeedFactoryProvider = single(() -> new app.offers.SearchFeedFactory(priceLabelFormatterProvider.get(), searchFeedRequestFactoryProvider.get(), offerRequestFactoryProvider.get(), scopeProviderProvider.get()));
      // The scoped wish-list feed. The state holder, the main tabs, the comparison screen, the
      // wish-list pages and the wish-list map all read it.
      wishListServiceProvider = single(() -> new app.search.WishlistSearchFeed(searchService2Provider.get(), searchFeedFactoryProvider.get(), dataLoaderProvider.get(), settingsFlagsProvider.get()));
      wishListStateHolderProvider = single(() -> new app.search.WishListStateHolder(wishListServiceProvider.get(), wishListRepositoryProvider.get()));
      // Taking the wish-list, feed and support repositories, the process-death tracker and the
      // wish-list state holder, its first get() (from inject(MainApplication)) builds all of them.
      appLifecycleObserverProvider = single(() -> new app.resources2.AppLifecycleObserver(environmentSettingsProvider.get(), wishListRepositoryProvider.get(), feedRepositoryProvider.get(), supportInfoRepositoryProvider.get(), processDeathTrackerProvider.get(), wishListStateHolderProvider.get()));
      bufferedEventSourceProvider = single(() -> new app.tracking6.BufferedEventSource());
      analyticsSinkProvider = single(() -> SessionFactory.newInstance(environmentProviderProvider.get()));
      installationSourceProviderProvider = single(() -> new app.installsource.InstallerSource(contextProvider.get()));
      sessionTrackerProvider = single(() -> new app.session2.SessionTracker(trackerProvider.get(), environmentSettingsProvider.get(), appPersistentStateProvider.get(), userSessionProvider.get()));
      screenTrackerProvider = single(() -> new login.UserSettingsAdapter(userSessionProvider.get()));
      appThemeInteractorProvider = single(() -> new app.theme.AppThemeInteractor(screenTrackerProvider.get(), dataLoaderProvider.get()));
      buildVersionInteractorProvider = single(() -> new app.search.util.BuildVersionInteractor());
      // ThemeProvider combines the theme interactor, the resources and the build version. Compose
      // fragments, the order screen, the comparison screen and MainApplication share it.
      themeProviderProvider = single(() -> new app.theme.ThemeProvider(appThemeInteractorProvider.get(), resourcesProvider.get(), buildVersionInteractorProvider.get()));
      stateHolderProvider = single(() -> new app.state2.StateHolder());
      environmentFetcherProvider = single(() -> new app.di.EnvironmentFetcher(environmentProviderProvider.get(), htmlErrorHandlerProvider.get(), ioCoroutineDispatcherProvider.get()));
      deepLinkHandlerProvider = single(() -> new DeepLinkHandler(deepLinkRouterProvider.get(), differentMarketHandlerProvider.get(), deepLinkTargetResolverProvider.get()));
      // AppStartupController pairs the environment fetcher with the DeepLinkHandler built over the
      // router, market handler and target resolver; MainActivity receives it as its splash data
      // loader.
      appStartupControllerProvider = single(() -> new app.main.AppStartupController(environmentFetcherProvider.get(), deepLinkHandlerProvider.get()));
      conversationListControllerProvider = single(() -> new app.chat2.ConversationListController(dataLoaderProvider.get(), environmentProviderProvider.get()));
      // Observes the user session and drives the same ConversationListController that the
      // conversation screens use.
      signOutObserverProvider = single(() -> new app.chat2.SignOutObserver(userSessionProvider.get(), conversationListControllerProvider.get(), htgCoroutineScopeProvider.get()));
      remoteConfigInitializerProvider = single(() -> new app.tracking4.RemoteConfigInitializer());
      consentFacadeFactoryProvider = single(() -> new app.consent.ConsentFacadeFactory(environmentProviderProvider.get()));
      eventListenerProvider = single(() -> new app.tracking2.ServiceConversionDispatcher(contextProvider.get(), appsFlyerManagerProvider.get(), trackingFacadeProvider.get()));
      consentFacadeHandlerProvider = single(() -> new app.consent.ConsentFacadeHandler(consentFacadeFactoryProvider.get(), eventListenerProvider.get()));
      // ConsentGate sits on the user session and the consent handler; the handler reports through
      // the event dispatcher built just above.
      consentGateProvider = single(() -> new app.consent.ConsentGate(userSessionProvider.get(), consentFacadeHandlerProvider.get()));
      intentExtrasHandlerProvider = single(() -> new app.main.IntentExtrasHandler(settingsFlagsProvider.get(), remoteConfigStorageProvider.get()));
      marketSettingsInitializerProvider = single(() -> new app.main.MarketSettingsInitializer(settingsFlagsProvider.get(), dataLoaderProvider.get(), environmentSettingsProvider.get(), singleSource2Provider.get(), appThemeInteractorProvider.get()));
      bottomNavBuilderProvider = single(() -> new app.bottomnav.BottomNavBuilder(dataLoaderProvider.get()));
      searchStateHolderProvider = single(() -> new app.state2.SearchStateHolder());
      networkStateSourceProvider = single(() -> new fragmentviewmodel.NetworkStateSource(contextProvider.get()));
      // From here to screenPerformanceTrackerProvider the providers are unscoped. Each screen that
      // asks gets its own route navigator, activity result hub, loading controller, snackbar
      // presenter, network banner, status bar styler and performance tracker.
      routeNavigatorProvider = () -> new navigation.routes.RouteNavigator();
      activityResultHubProvider = () -> new navigation.routes.ActivityResultHub();
      contentViewHolderProvider = () -> new app.ui.common.LoadingViewController();
      snackbarFactoryProvider = () -> new app.ui.common.SnackbarErrorPresenter();
      // A new banner per request, but every banner watches the one scoped NetworkStateSource.
      networkStatusBannerProvider = () -> new app.ui4.NetworkStatusBanner(networkStateSourceProvider.get());
      windowStylerProvider = () -> new app.ui.common.StatusBarStyler(buildVersionInteractorProvider.get());
      frameMetricsAggregatorProvider = () -> TrackerFactory.Companion.createFrameMetricsAggregator();
      // Each tracker gets a new FrameMetricsAggregator, so the frame counts of two screens never
      // mix.
      screenPerformanceTrackerProvider = () -> new performance.screen.ScreenPerformanceTracker(performanceTrackerProvider.get(), frameMetricsAggregatorProvider.get());
      consentLandingRouteFactoryProvider = single(() -> new app.consent2.ConsentLandingFragmentDestinationFactory(intentFactoryProvider.get()));
      tabsRouteFactoryProvider = single(() -> MainTabFactory.newInstance());
      restartMainRouteFactoryProvider = single(() -> new app.navigation3.OpenMainActivityFactory());
      searchModuleProvider = single(() -> new SearchModule());
      // The search fetcher is built from SearchModule with the ApiService, environment settings,
      // session and user agent. SessionSyncer receives it.
      searchFetcherProvider = single(() -> SearchFetcherFactory.provideFetcher(searchModuleProvider.get(), apiServiceProvider.get(), environmentSettingsProvider.get(), userSessionProvider.get(), userAgentProvider.get()));
      priceFlowProviderProvider = single(() -> new app.messaging.FcmTokenRepository());
      // The session syncer ties the wish list, session, app initializer, search fetcher, orders
      // feed and price flow together on the IO dispatcher; MainViewModelFactory gets it only as a
      // provider.
      sessionSyncerProvider = single(() -> new app.main.SessionSyncer(wishListRepositoryProvider.get(), userSessionProvider.get(), environmentSettingsProvider.get(), appInitializerProvider.get(), dataLoaderProvider.get(), searchFetcherProvider.get(), feedRepositoryProvider.get(), ioCoroutineDispatcherProvider.get(), priceFlowProviderProvider.get()));
      // Inside the main tabs an order opens in the fragment holder; MainActivityRouteFactory is for callers outside it.
      orderNavigationProvider = single(() -> new navigation.routes2.FragmentHolderRouteFactory(intentFactoryProvider.get(), new fragment.DialogHolderRouteKey()));
      // Scoped RewardsViewModel over the rewards manager, the session and the application scope.
      // It outlives every screen that holds it.
      stateHolder2Provider = single(() -> new rewards.RewardsViewModel(rewardsManagerProvider.get(), userSessionProvider.get(), htgCoroutineScopeProvider.get()));
      detailsBinderHelperProvider = single(() -> new app.ui.offers.DetailsBinderHelper(uriArgsProvider.get()));
      shareLinkBuilderProvider = single(() -> new app.share.ShareLinkBuilder(environmentSettingsProvider.get(), apiServiceProvider.get()));
      bookingConfirmationModeProviderProvider = single(() -> new app.config.BookingConfirmationModeProvider(remoteConfigStorageProvider.get()));
      // The gate combines the confirmation mode, which is read from remote config storage, with
      // the build info. The orders tab and both orders pages get it.
      bookingConfirmationGateProvider = single(() -> new app.config.BookingConfirmationGate(bookingConfirmationModeProviderProvider.get(), settingsFlagsProvider.get()));
      helpRouteFactoryProvider = single(() -> new app.args.HelpCenterRouteFactory());
      localeParserProvider = single(() -> StoreModuleFactory.newInstance());
      // Date formatters are built from the parsed locale and the environment settings. Many
      // screens and mappers take this one instance.
      dateFormattersProvider = single(() -> new app.di.EnvironmentDateFormatProvider(localeParserProvider.get(), environmentSettingsProvider.get()));
      mutablePriceSourceProvider = single(() -> new offerprice.MutablePriceSource());
      bottomNavigationBarHeightSetterProvider = () -> mutablePriceSourceProvider.get();
      screenComponentsProvider = single(() -> new app.holder.AppScreenComponents(resourcesProvider.get(), environmentSettingsProvider.get()));
      tabsNavigationHelperProvider = single(() -> new tabs.TabsNavigationHelper(stateHolderProvider.get(), htgCoroutineScopeProvider.get()));
      // Built from the application context, not from an activity's context.
      resultsSpanSizeLookupProvider = single(() -> new ResultsSpanSizeLookup(contextProvider.get()));
      csatModuleProvider = single(() -> new CsatModule());
      // The CSAT facade comes from a CsatModule instance over the DataLoader and the environment
      // provider. Eligibility, the CSAT sheet and every presenter factory share it.
      csatFacadeProvider = single(() -> csatModuleProvider.get().createCsatFacade(dataLoaderProvider.get(), environmentProviderProvider.get()));
      resourceTextProvider = single(() -> new app.state.AppStateInfo(appPersistentStateProvider.get()));
      csatEligibilityProvider = single(() -> new app.csat.CsatEligibility(csatFacadeProvider.get(), dataLoaderProvider.get(), resourceTextProvider.get()));
      counterHolderProvider = single(() -> new app.counter.CounterHolder());
      // The search CSAT gate uses the scoped CounterHolder. The search session info and the
      // details factory are handed the same counter.
      searchCsatGateProvider = single(() -> new app.search.feed.SearchCsatGate(dataLoaderProvider.get(), csatEligibilityProvider.get(), counterHolderProvider.get()));
      // The search item feed factory collects ten app-wide dependencies. The MainActivity view
      // model component receives it through searchItemFeedFactoryProvider.
      searchItemFeedFactoryProvider = single(() -> new app.search.feed.SearchItemFeedFactory(appConfigProvider.get(), appPersistentStateProvider.get(), userSessionProvider.get(), wishListRepositoryProvider.get(), dataLoaderProvider.get(), resultsSpanSizeLookupProvider.get(), environmentSettingsProvider.get(), analyticsSinkProvider.get(), searchCsatGateProvider.get(), htgCoroutineScopeProvider.get()));
      unavailableOfferCacheProvider = single(() -> app.offer.price.CacheFactory.createCache());
      paymentOptionFilterProvider = single(() -> new app.offer.price.PaymentOptionFilter());
      priceDetailsUpdaterProvider = single(() -> new app.offer.price.PriceDetailsUpdater(dataLoaderProvider.get(), paymentOptionFilterProvider.get()));
      // The price feed collection factory uses the booking service, the unavailable-offer cache
      // and the price details updater. These are the same instances the other price feeds use.
      offerPriceFeedCollectionFactoryProvider = single(() -> new app.offer.price.OfferPriceFeedCollectionFactory(orderServiceProvider.get(), unavailableOfferCacheProvider.get(), dataLoaderProvider.get(), priceDetailsUpdaterProvider.get()));
      searchServiceProvider = () -> new app.search.SearchServiceImpl(searchService2Provider.get(), searchFeedFactoryProvider.get(), dataLoaderProvider.get(), settingsFlagsProvider.get());
      independentModeArgsProvider = single(() -> new app.consent.di.ConsentPreferencesFragmentFactory(intentFactoryProvider.get()));
      // The capacity and the visible size are read from the app config once, on the first get(). A
      // later change in the app config does not resize this history.
      viewedOffersHistoryProvider = single(() -> new com.teldevo.data.user.ViewedOffersHistoryImpl(contextProvider.get(),
          appConfigProvider.get().getRecentViewedOffersCapacity(), appConfigProvider.get().getRecentViewedOffersVisibleSize()));
      // The capacity is read once, on the first get(), as it is for the viewed-offers history.
      searchHistoryProvider = single(() -> new com.teldevo.data.user.SearchHistoryImpl(contextProvider.get(), appConfigProvider.get().getRecentSearchesCapacity()));
      valueStoreProvider = single(() -> new app.fieldstore.ValueStore());
      calendarResultArgsProvider = single(() -> new app.consent.navigation.ConsentLandingDestinationFactory(intentFactoryProvider.get(),
          new fragment.DialogHolderRouteKey()));
      // A PriceFormatter is built once, together with the scoped model factory, and every screen
      // given offerPriceModelFactoryProvider shares it.
      offerPriceModelFactoryProvider = single(() -> new app.offers.price.OfferPriceModelFactory(new app.listing2.PriceFormatter()));
      // The wish-list price feed is built from the wish-list feed and the shared price services.
      // The front door, the wish-list pages, the comparison screen, the wish-list map and the
      // details factory all get this one instance.
      wishListOfferPriceFeedProvider = single(() -> app.offer.price.OfferPriceFeedFactory.Companion.createWishListFeed(wishListServiceProvider.get(),
          orderServiceProvider.get(), unavailableOfferCacheProvider.get(), dataLoaderProvider.get(), priceDetailsUpdaterProvider.get()));
      searchFiltersNavigationProvider = single(() -> new app.fragment.GuestsViewModelFactory(intentFactoryProvider.get(),
          new fragment.DialogHolderRouteKey(), performanceTrackerProvider.get()));
      // Scoped, so the details view model factory and the reviews screen reach one cache. It is
      // built by whichever of the two asks first.
      offerDetailsCacheProvider = single(() -> new reviews.OfferDetailsCache(environmentProviderProvider.get(), dataLoaderProvider.get()));
      // The filters screen's result (SERP/map key) is delivered to the fragment that registered for it.
      filtersResultArgsProvider = single(() -> new dialog.destinations.ResultDialogLauncher());
      // The route factory provider from CsatPresenterProvider is asked once, the first time this
      // binding is needed, and single keeps the route factory it returns.
      openCsatSheetRouteFactoryProvider = single(() -> app.csat3.CsatPresenterProvider.create(intentFactoryProvider).get());
      // Each screen's presenter factory has its own prompt gate, so a screen prompts at most once.
      csatSheetPresenterFactoryProvider = () -> new app.csat2.CsatSheetPresenterFactory(openCsatSheetRouteFactoryProvider.get(),
          csatFacadeProvider.get(), new app.csat.CsatPromptGate(), trackerProvider.get());
      // The contact form's models are kotlinx-serialization classes, so it is created from the JSON Retrofit.
      contactFormApiProvider = single(() -> new app.contactform.api.ContactFormApiFactory().createApi(retrofitProvider.get()));
      // As with the CSAT route: the provider from ContactFormProvider is asked once and its result
      // is cached.
      openContactFormRouteFactoryProvider = single(() -> contactform.ContactFormProvider.create(intentFactoryProvider).get());
      // The string-keyed factory map is always empty, so every lookup goes through the class map
      // built by androidInjectorFactories().
      dispatchingAndroidInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Object>newInstance(
          androidInjectorFactories(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** The injector factories DispatchingAndroidInjector looks up by the class of the instance. */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      // A new HashMap on every call, built only when a dispatcher is made.
      // DispatchingAndroidInjector matches the instance's exact runtime class, so a subclass of a
      // listed screen needs its own entry. Each value returns a new AndroidInjector.Factory per
      // lookup, and a second put for the same class would replace the first.
      Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
      // The six nested factory classes below reject a null create argument. The inline lambda
      // factories that follow do not check it; they ignore it and inject the instance passed to
      // inject.
      factories.put(MainActivity.class, () -> new MainActivitySubcomponentFactory());
      factories.put(MainTabsFragment.class, () -> new MainTabsFragmentSubcomponentFactory());
      factories.put(HtmlContentActivity.class, () -> new HtmlContentActivitySubcomponentFactory());
      factories.put(ConsentLandingFragment.class, () -> new ConsentLandingFragmentSubcomponentFactory());
      factories.put(CustomerSupportActivity.class, () -> new CustomerSupportActivitySubcomponentFactory());
      factories.put(app.narrative.StoryContentFragment.class, () -> new StoryContentFragmentSubcomponentFactory());
      // The outer parameter is the create argument and is unused. Injection of the page is done by
      // injectSingleWishListFragment.
      factories.put(di.injectors.SingleWishListFragment.class,
          () -> (AndroidInjector.Factory<di.injectors.SingleWishListFragment>) page -> instance -> injectSingleWishListFragment(instance));
      factories.put(com.teldevo.feature.checkout.error.PaymentErrorSheetFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.checkout.error.PaymentErrorSheetFragment>) sheet -> instance -> {
            // The view model factory is built from a provider over trackerProvider, and get() runs
            // here, so each sheet injection makes its own factory. The presenter set next is also
            // new for each injection.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) di.payment.PaymentErrorViewModelProvider.createProvider(
                di.payment.PaymentErrorViewModelFactory.create(trackerProvider)).get());
            di.payment.PaymentErrorSheetInjector.injectPaymentErrorSheet(instance, di.payment.PaymentErrorPresenterFactory.createPresenter());
          });
      // The native checkout (NATIVE_CHECKOUT click-out, checkout.compose.CheckoutScreenFactory): the offer, price, personal
      // details and payment method of the checkout that CheckoutProvider has loaded; book and pay resolves the transaction.
      factories.put(com.teldevo.feature.checkout.CheckoutFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.checkout.CheckoutFragment>) fragment -> instance -> {
            // The lambda runs each time the fragment's view model is created from a
            // SavedStateHandle, not at injection. Every call builds its own CheckoutStateMapper,
            // CheckoutResolver and gallery presenter; the CheckoutProvider, tracker, intent
            // factory and browser factory are the scoped instances.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle ->
                new com.teldevo.feature.checkout.CheckoutViewModel(trackerProvider.get(), checkoutProviderProvider.get(),
                    intentFactoryProvider.get(), app.gallery2.PresenterFactory.create(performanceTrackerProvider).get(),
                    uriArgsProvider.get(), new costs.CostsDestinationFactory(),
                    new com.teldevo.feature.checkout.CheckoutStateMapper(dateFormattersProvider.get()),
                    new app.checkout3.CheckoutResolver(checkoutProviderProvider.get(), intentFactoryProvider.get(),
                        clickNavigationProvider.get(), uriArgsProvider.get(), dataLoaderProvider.get()),
                    performanceTrackerProvider.get(), analyticsSinkProvider.get(), handle));
            instance.compositionPriceStateFactory = offerPriceModelFactoryProvider.get();
            // CheckoutExpiry is new for each injection, but it wraps the same scoped
            // CheckoutProvider that the view model reads, so both act on one checkout.
            instance.checkoutProviderReloader = new app.checkout3.CheckoutExpiry(checkoutProviderProvider.get());
            instance.analytics = dataLoaderProvider.get();
          });
      // The booking's thank-you page (CheckoutResolver's CheckoutRedirect, the payment page's success): the order, its price
      // and payments, the insurance offer (its add-on checkout shares basketFacadeCacheProvider), transfers, support, CSAT.
      factories.put(com.teldevo.feature.lorrorix.LorroRixFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.lorrorix.LorroRixFragment>) fragment -> instance -> {
            // The factory receives providers, not objects. The scoped ones hand out shared
            // instances, and each () -> new supplier builds a fresh provider, reducer or route
            // factory whenever the factory asks. csatSheetPresenterFactoryProvider is unscoped, so
            // every presenter factory it yields has a fresh prompt gate.
            injectMviComposeFragment(instance, new com.teldevo.feature.lorrorix.LorroRixViewModelFactory(trackerProvider,
                () -> new lorrorix.LorroRixProvider(environmentProviderProvider.get()),
                () -> new com.teldevo.feature.lorrorix.LorroRixStateReducer(dateFormattersProvider.get(), dataLoaderProvider.get()),
                costs.CostsDestinationFactory::new, openNotificationsRouteFactoryProvider, orderNavigationProvider,
                () -> new navigation.routes2.WelcomePickupsRouteFactory(uriArgsProvider.get(),
                    new navigation.routes2.WelcomePickupsUrlGenerator(environmentSettingsProvider.get(), clickIdGeneratorProvider.get())),
                app.order.model.CustomerSupportNavigationFactory::new, app.actions.ShowInAppReviewActionFactory::new,
                () -> new navigation.routes2.AddToCalendarRouteFactory(dateFormattersProvider.get()),
                supportInfoRepositoryProvider, environmentSettingsProvider, dataLoaderProvider, userSessionProvider,
                () -> new app.checkout2.BasketFacadeFactory(environmentProviderProvider.get()), uriArgsProvider,
                () -> new app.checkout7.CheckoutScreenFactory(intentFactoryProvider.get()), basketFacadeCacheProvider,
                () -> new app.tracking.impression.DefaultEventProcessor(ioCoroutineDispatcherProvider.get()),
                csatSheetPresenterFactoryProvider, csatEligibilityProvider));
            instance.dataLoader = dataLoaderProvider.get();
            // The CSAT card content and the insurance banner mapper are new for each injection;
            // the data loader and the price model factory are the scoped ones.
            instance.csatCardComponent = new app.csat2.CsatCardContent(new app.csat2.CsatStateMapper());
            instance.compositionPriceStateFactory = offerPriceModelFactoryProvider.get();
            instance.basketItemToBannerUiStateFormatter = new checkout.insurance.InsuranceBannerMapper();
          });
      // The native checkout's sub-screens: personal details, payment methods and the payment page. All share the
      // application's CheckoutProvider, which holds the running checkout.
      factories.put(com.teldevo.feature.checkout.personal.PersonalDetailsFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.checkout.personal.PersonalDetailsFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle ->
                  new com.teldevo.feature.checkout.personal.PersonalDetailsFragmentViewModel(checkoutProviderProvider.get(),
                      trackerProvider.get(), intentFactoryProvider.get(), handle)));
      // Payment methods read the same CheckoutProvider as the checkout screen. The tracker and the
      // performance tracker are the scoped instances.
      factories.put(com.teldevo.feature.checkout.methods.PaymentMethodsFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.checkout.methods.PaymentMethodsFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle ->
                  new com.teldevo.feature.checkout.methods.PaymentMethodsViewModel(checkoutProviderProvider.get(),
                      trackerProvider.get(), performanceTrackerProvider.get(), handle)));
      factories.put(com.teldevo.feature.checkout.payment.PaymentFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.checkout.payment.PaymentFragment>) fragment -> instance -> {
            // Built again on every view model creation. The payment state mapper combines the
            // environment provider, environment settings and date formatters.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle ->
                new com.teldevo.feature.checkout.payment.PaymentViewModel(checkoutProviderProvider.get(), trackerProvider.get(),
                    uriArgsProvider.get(), clickNavigationProvider.get(),
                    new com.teldevo.feature.checkout.payment.CheckoutStateMapper(environmentProviderProvider.get(),
                        environmentSettingsProvider.get(), dateFormattersProvider.get()),
                    handle));
            // A new CookieSynchronizer for each injection, over the scoped environment provider
            // and power-user value.
            instance.cookieProvider = new app.di.CookieSynchronizer(environmentProviderProvider.get(), powerUserValueProvider.get());
          });
      // The order screen's members are too many to write inline, so this entry delegates to
      // injectOrderFragment.
      factories.put(com.teldevo.ui.screens.order.OrderFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.order.OrderFragment>) fragment -> instance -> injectOrderFragment(instance));
      // The insurance add-on (the order's and the thank-you page's buy click, app.checkout7.CheckoutScreenFactory): its checkout,
      // payment method step, payment page and success page all read the basket the caller put into basketFacadeCacheProvider.
      factories.put(com.teldevo.feature.insurance.checkout.CheckoutFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.insurance.checkout.CheckoutFragment>) fragment -> instance -> {
            // The factory chain is built and its get() called at injection. It takes
            // basketFacadeCacheProvider, providers over the intent factory for the offer and
            // payment steps, and the tracker.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.checkout7.CheckoutViewModelProvider.provideFactory(
                app.checkout7.CheckoutViewModelFactory.create(basketFacadeCacheProvider,
                    app.feature.payment.OfferProviderFactory.create(intentFactoryProvider),
                    app.payment2.PresenterFactory.create(intentFactoryProvider), trackerProvider)).get());
            // A new screen state mapper for each injection.
            app.checkout7.CheckoutFragmentInjector.injectScreenStateFormatter(instance,
                new com.teldevo.feature.insurance.checkout.CheckoutScreenStateMapper());
          });
      factories.put(com.teldevo.feature.insurance.paymentmethod.PaymentMethodFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.insurance.paymentmethod.PaymentMethodFragment>) fragment -> instance -> {
            // The presenter chain is built at injection over the shared basket cache and the
            // tracker.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.feature.payment.PaymentMethodPresenterFactory.create(
                app.feature.payment.PaymentMethodPresenterProvider.create(basketFacadeCacheProvider, trackerProvider)).get());
            app.feature.payment.PaymentMethodInjector.injectPaymentMethod(instance,
                new com.teldevo.feature.insurance.paymentmethod.PaymentMethodScreenStateFormatter());
          });
      factories.put(com.teldevo.feature.insurance.payment.PaymentFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.insurance.payment.PaymentFragment>) fragment -> instance -> {
            // Built at injection from the shared basket cache, a success presenter factory over
            // the intent factory, and the tracker.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.payment2.PaymentViewModelFactory.provideFactory(
                app.payment2.PaymentViewModelProvider.create(basketFacadeCacheProvider,
                    app.insurance.SuccessPresenterFactory.create(intentFactoryProvider), trackerProvider)).get());
            // The URL interceptor and the screen formatter are both new for each injection; the
            // interceptor reads EnvironmentSettings and the formatter reads the environment
            // provider.
            app.payment2.PaymentFragmentInjector.injectPaymentDependency(instance,
                new app.payment2.PaymentUrlInterceptor(environmentSettingsProvider.get()));
            app.payment2.PaymentFragmentInjector.injectScreenStateFormatter(instance,
                new com.teldevo.feature.insurance.payment.PaymentScreenStateFormatter(environmentProviderProvider.get()));
          });
      factories.put(com.teldevo.feature.insurance.success.SuccessFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.insurance.success.SuccessFragment>) fragment -> instance -> {
            // The success view model factory reads the same basket cache as the other insurance
            // steps.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.insurance.SuccessViewModelProvider.provide(
                app.insurance.SuccessViewModelFactory.create(basketFacadeCacheProvider, trackerProvider)).get());
            app.insurance.SuccessFragmentInjector.injectSuccessScreenStateFormatter(instance,
                new com.teldevo.feature.insurance.success.SuccessScreenStateFormatter());
          });
      factories.put(fragment.DialogHolderFragment.class,
          () -> (AndroidInjector.Factory<fragment.DialogHolderFragment>) holder -> instance -> {
            // Base fragment members are set first. The navigator is then built for this instance
            // with a new DialogHolderModule, so each dialog holder gets its own coordinator.
            injectFragmentBaseFragment(instance);
            instance.navigator = app.di2.CoordinatorProvider.provideCoordinator(new app.di2.DialogHolderModule(), instance);
          });
      // Only the ui4 base activity members: the shared base activity fields plus the four
      // ActivityInjector setters.
      factories.put(com.teldevo.ui.screens.gallery.main.GalleryActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.gallery.main.GalleryActivity>) activity -> instance ->
              injectUi4BaseActivity(instance));
      factories.put(app.ui2.GalleryOverviewFragment.class,
          () -> (AndroidInjector.Factory<app.ui2.GalleryOverviewFragment>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            // A new screen performance tracker for each injection, with its own frame aggregator.
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // The view model's tracker is member-injected as its factory does for the other screens (its screen view is tracked on resume).
            instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) handle -> {
              app.ui2.GalleryOverviewViewModel viewModel = new app.ui2.GalleryOverviewViewModel(handle);
              app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
              return viewModel;
            };
            // The app config, tracker and performance tracker are the scoped instances, also set
            // on the fragment directly.
            instance.localConfig = appConfigProvider.get();
            instance.tracker = trackerProvider.get();
            instance.performanceTracker = performanceTrackerProvider.get();
          });
      factories.put(app.details3.DetailsFragment.class,
          () -> (AndroidInjector.Factory<app.details3.DetailsFragment>) fragment -> instance -> {
            // BaseBindingFragment members are set first; the details-specific members follow.
            injectBaseBindingFragment(instance);
            // The fragment gets its own dispatcher over the same class map, as activities do.
            app.details3.ActivityMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
            // detailsViewModelFactory() builds a complete new factory on every injection: new
            // trackers, repositories and resolvers, and a Gson Retrofit request for the reviews.
            app.details3.ActivityMembersInjector.injectDetailsViewModelFactory(instance, detailsViewModelFactory());
            app.details3.ActivityMembersInjector.injectJmGuestsResultRouteFactory(instance, new app.fragment.DialogResultRegistrar());
            app.details3.ActivityMembersInjector.injectEventTracker(instance, trackerProvider.get());
            // A new snackbar helper for each injection, over the scoped wish-list repository.
            app.details3.ActivityMembersInjector.injectWishListUiHelper(instance, new app.ui.common.WishlistSnackbar(wishListRepositoryProvider.get()));
          });
      factories.put(com.teldevo.ui.screens.services.ServicesActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.services.ServicesActivity>) activity -> instance -> {
            // Ui4 base members first; then two setters with the app config and the user session.
            injectUi4BaseActivity(instance);
            app.stepper.ServicesActivityInjector.injectServicesState(instance, appConfigProvider.get());
            app.stepper.ServicesActivityInjector.injectServicesRepository(instance, userSessionProvider.get());
          });
      factories.put(com.teldevo.ui.screens.authentication.email.SignUpEmailActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.authentication.email.SignUpEmailActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // The scoped sign-in source: the same instance that the front door and the sign-in
            // bottom sheet receive.
            instance.authenticator = signInSourceProvider.get();
            instance.userSession = userSessionProvider.get();
          });
      factories.put(com.teldevo.ui.screens.inquiry.OnsiteInquiryActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.inquiry.OnsiteInquiryActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // The same OnsiteInquiryRepository instance that the details' BookingTypeResolver
            // receives; a repository created here instead would not hold what that resolver
            // stored.
            instance.onsiteInquiry = onsiteInquiryRepositoryProvider.get();
            instance.userSession = userSessionProvider.get();
            instance.remoteConfig = dataLoaderProvider.get();
            instance.appDateFormatters = dateFormattersProvider.get();
            instance.openCustomTabRouteFactory = uriArgsProvider.get();
            instance.navigationController = routeNavigatorProvider.get();
            // clickIdGeneratorProvider is unscoped, so the generator reflects the environment
            // loaded when this activity is injected, not a later one.
            instance.clickIdGenerator = clickIdGeneratorProvider.get();
            instance.performanceTracker = performanceTrackerProvider.get();
            instance.formsSavedData = formsDataStoreProvider.get();
            // A new offer loader for each injection, from the unscoped offerDetailsLoaderProvider.
            instance.offerSearch = offerDetailsLoaderProvider.get();
          });
      factories.put(com.teldevo.ui.screens.feedback.BookingFeedbackActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.feedback.BookingFeedbackActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // A new FeedbackRepository over the application for each injected activity; no other
            // binding holds it.
            instance.feedbackRepository = new feedback.FeedbackRepository(application);
          });
      factories.put(com.teldevo.ui.screens.authentication.failure.SignUpFailureActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.authentication.failure.SignUpFailureActivity>) activity -> instance ->
              injectUi4BaseActivity(instance));
      factories.put(com.teldevo.ui.screens.authentication.signout.SignOutActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.authentication.signout.SignOutActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // Ui4 base members first; then the scoped user session goes in through the binder.
            com.teldevo.ui.screens.authentication.signout.SignOutActivityBinder.setAuthStateProvider(instance, userSessionProvider.get());
          });
      factories.put(com.teldevo.feature.fortune.FortuneFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.fortune.FortuneFragment>) fragment -> instance -> {
            // Unscoped: each get() wraps the Tracker in a new FortuneTracker, and the provider
            // exists only within this injection.
            Provider<fortune.FortuneTracker> fortuneTrackerProvider = () -> new fortune.FortuneTracker(trackerProvider.get());
            // The view model factory chain takes providers for the vouchers route, the fortune
            // tracker, the environment-based detail provider and the tracker; its get() runs at
            // injection.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) fortune.ViewModelFactoryHolder.create(
                fortune.FortuneViewModelFactory.create(vouchersNavigationProvider, fortuneTrackerProvider,
                    fortune.DetailProviderFactory.create(environmentProviderProvider), trackerProvider)).get());
            fortune.FortuneFragmentInjector.injectFortune(instance, new com.teldevo.feature.fortune.FortuneScreenMapper());
          });
      factories.put(com.teldevo.feature.rewards.vouchers.VouchersFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.rewards.vouchers.VouchersFragment>) fragment -> instance -> {
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> {
              // Each view model gets a new CustomerSupportRouteProvider over the scoped support
              // info repository. The rewards manager and RewardsViewModel are the shared ones.
              com.teldevo.feature.rewards.vouchers.VouchersViewModel viewModel = new com.teldevo.feature.rewards.vouchers.VouchersViewModel(
                  rewardsManagerProvider.get(), stateHolder2Provider.get(), offerDetailsNavigationProvider.get(),
                  new navigation.routes.CustomerSupportRouteProvider(environmentSettingsProvider.get(), supportInfoRepositoryProvider.get(),
                      new app.order.model.CustomerSupportNavigationFactory()),
                  uriArgsProvider.get(), titleNavProvider.get(), loginGateProvider.get(), handle);
              // The tracker is member-injected after construction and before the lambda returns,
              // so no caller receives this view model without it. The other handle lambdas below
              // follow the same order.
              app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
              return viewModel;
            });
            // A new state mapper over the environment provider and the date formatters.
            instance.voucherScreenStateMapper = new com.teldevo.feature.rewards.vouchers.VoucherScreenStateMapper(
                environmentProviderProvider.get(), dateFormattersProvider.get());
          });
      factories.put(com.teldevo.feature.conversation.ConversationFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.conversation.ConversationFragment>) fragment -> instance -> {
            // Each view model gets its own state reducer with a fresh ConversationItemsStore, feed
            // use case and impressions tracker. The ConversationListController is the scoped one
            // that SignOutObserver and the feedback screen also use.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> new com.teldevo.feature.conversation.ConversationViewModel(
                trackerProvider.get(), conversationListControllerProvider.get(),
                new com.teldevo.feature.conversation.ConversationStateReducer(dateFormattersProvider.get(), environmentProviderProvider.get(),
                    new com.teldevo.feature.conversation.ConversationItemsStore()),
                new app.args.OpenDetailsRouteFactory(),
                app.feed.offers.FeedUseCaseFactory.newInstance(detailsLoaderProvider.get(), offersLoaderProvider.get(), orderServiceProvider.get(),
                    dataLoaderProvider.get(), unavailableOfferCacheProvider.get(), priceDetailsUpdaterProvider.get()),
                new app.tracking.list.ScreenImpressionsTracker(trackerProvider.get(), new app.impressions.ImpressionTracker()),
                intentFactoryProvider.get(), appConfigProvider.get(), handle));
            // The scoped price model factory, also given to the checkout, thank-you, comparison
            // and search screens.
            instance.compositionPriceStateFactory = offerPriceModelFactoryProvider.get();
          });
      // The conversation's feedback form: its text goes to the message through the application's ConversationListController.
      factories.put(com.teldevo.feature.conversation.feedback.ConversationFeedbackFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.conversation.feedback.ConversationFeedbackFragment>) fragment -> instance -> {
            // The factory builds a new feedback view model per creation, over the scoped tracker
            // and conversation controller.
            fragmentviewmodel.FragmentState viewModelFactory = handle ->
                new com.teldevo.feature.conversation.feedback.ConversationFeedbackViewModel(trackerProvider.get(),
                    conversationListControllerProvider.get(), handle);
            injectMviComposeFragment(instance, viewModelFactory);
            // The same factory object also goes to the fragment's own viewModelFactory field, so
            // both paths build the same kind of view model with the same controller.
            instance.viewModelFactory = viewModelFactory;
          });
      // The support chat: its view model and its tracker share the screen's conversation provider.
      factories.put(com.teldevo.feature.supportchat.SupportChatFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.supportchat.SupportChatFragment>) fragment -> instance -> {
            // The conversation provider is built once for each injection and captured. The view
            // model factory and the chat use case, through () -> conversation, therefore share it,
            // and another SupportChatFragment instance gets a different one.
            app.chat.SupportConversationProvider conversation = app.chat.ChatRepositoryFactory.create(app.chat.ChatApiFactory.create(environmentProviderProvider),
                app.chat.ChatServiceFactory.create(environmentProviderProvider)).get();
            // The support route provider is a supplier, so a new one is built whenever the chat
            // factory asks. The contact form route comes from the scoped
            // openContactFormRouteFactoryProvider.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.chat.ChatViewModelProviderFactory.create(app.chat.ChatViewModelFactory.create(
                () -> conversation, app.chat.ChatStateFactory.create(), () -> new navigation.routes.CustomerSupportRouteProvider(environmentSettingsProvider.get(),
                    supportInfoRepositoryProvider.get(), new app.order.model.CustomerSupportNavigationFactory()), openContactFormRouteFactoryProvider,
                app.chat.ChatUseCaseFactory.create(trackerProvider, () -> conversation), trackerProvider)).get());
            app.chat.SupportChatFragmentMembersInjector.injectFactory(instance, new com.teldevo.feature.supportchat.ChatUiStateMapper());
          });
      // The in-app browser (BrowserLink extra); its members are written through app.browser.BrowserActivityInjector.
      factories.put(com.teldevo.ui.screens.browser.basic.BasicBrowserActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.browser.basic.BasicBrowserActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // The same power-user cookies, user agent and admin settings instances that the
            // OkHttpClient was built with.
            app.browser.BrowserActivityInjector.setPowerUser(instance, powerUserCookiesProvider.get());
            app.browser.BrowserActivityInjector.setRemoteConfig(instance, dataLoaderProvider.get());
            app.browser.BrowserActivityInjector.setAppSettings(instance, userSessionProvider.get());
            app.browser.BrowserActivityInjector.setUserAgent(instance, userAgentProvider.get());
            app.browser.BrowserActivityInjector.setOpenCustomTabRouteFactory(instance, uriArgsProvider.get());
            app.browser.BrowserActivityInjector.setAdminServerSettings(instance, adminSettingsProvider.get());
            app.browser.BrowserActivityInjector.setSessionStore(instance, appConfigProvider.get());
          });
      factories.put(com.teldevo.feature.rewards.faq.RewardsFaqFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.rewards.faq.RewardsFaqFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.rewards.faq.ViewModelFactoryDelegate.create(
                  app.rewards.faq.SavedStateFactoryProvider.create(trackerProvider)).get()));
      // The view model factory chain is built at injection with a new voucher interactor provider.
      // The UI mapper set next is also new for each injection.
      factories.put(com.teldevo.feature.rewards.redeem.RedeemVoucherFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.rewards.redeem.RedeemVoucherFragment>) fragment -> instance -> {
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.rewards.di.RedeemVoucherViewModelFactory.provideFactory(
                app.rewards.di.RedeemVoucherViewModelCreator.create(rewardsManagerProvider, app.rewards.di.RedeemVoucherInteractorProvider.create(),
                    trackerProvider)).get());
            app.rewards.di.RedeemVoucherInjector.injectPresenter(instance, new com.teldevo.feature.rewards.redeem.RedeemVoucherUiMapper());
          });
      // The link generator and the referrer URL builder are suppliers, built whenever the invite
      // component asks. appReferrerInfoProviderProvider is scoped, so its handle is the one read
      // at its first get().
      factories.put(com.teldevo.feature.rewards.invite.InviteFriendsFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.rewards.invite.InviteFriendsFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.rewards.invite.InviteViewModelFactoryDelegate.create(
                  app.rewards.invite.InviteComponentFactory.create(
                      () -> new app.rewards.invite.InviteLinkGenerator(rewardsManagerProvider.get(), contextProvider.get(),
                          resourcesProvider.get(), dataLoaderProvider.get(), environmentProviderProvider.get()),
                      uriArgsProvider, titleNavProvider, userSessionProvider, appReferrerInfoProviderProvider,
                      () -> new app.rewards.invite.ReferrerUrlBuilder(environmentProviderProvider.get()), trackerProvider)).get()));
      factories.put(com.teldevo.feature.rewards.invite.qr.QrFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.rewards.invite.qr.QrFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.rewards.InviteQrStateProvider.create(
                  app.rewards.InviteQrViewModelFactory.create(trackerProvider)).get()));
      factories.put(app.consent.navigation.CalendarTabsFragment.class,
          () -> (AndroidInjector.Factory<app.consent.navigation.CalendarTabsFragment>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // The holder supplier keys on this fragment's own ViewModelStore. CalendarFragment and
            // FlexibleDatesFragment key on their parent's store, so they reach the same
            // SearchStateHolder only while they are children of this fragment.
            instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) app.consent.navigation.StateViewModelProvider.create(
                app.consent.navigation.StateViewModelFactory.create(() -> calendarSearchStateHolder(instance),
                    app.consent.navigation.SearchParamsUpdater::new, trackerProvider)).get();
            // The DataLoader goes in through InjectionHelper after the view model factory is set.
            app.consent.navigation.InjectionHelper.injectRemoteConfig(instance, dataLoaderProvider.get());
          });
      factories.put(app.calendar.CalendarFragment.class,
          () -> (AndroidInjector.Factory<app.calendar.CalendarFragment>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // calendarSearchStateHolder is called when the view model is created, with the parent
            // fragment. requireParentFragment throws IllegalStateException if this calendar is not
            // hosted inside a parent fragment.
            instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) handle -> new app.calendar.CalendarViewModel(trackerProvider.get(),
                calendarSearchStateHolder(instance.requireParentFragment()), dateFormattersProvider.get(),
                new app.consent.navigation.SearchParamsUpdater(), new app.consent.navigation.CalendarTracker(), handle);
            instance.setRemoteConfig(dataLoaderProvider.get());
            // EnvironmentSettings is set as a field, after the remote config has been set through
            // its setter.
            instance.environmentSettings = environmentSettingsProvider.get();
          });
      factories.put(comparison.ComparisonFragment.class,
          () -> (AndroidInjector.Factory<comparison.ComparisonFragment>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // One WishListTracker goes to both the use case and the factory, so both report
            // through one tracker. The offer feed repository and its error logger are new for each
            // injection.
            app.ui.common.WishListTracker wishListTracker = new app.ui.common.WishListTracker(trackerProvider.get(), wishListRepositoryProvider.get());
            instance.savedViewModelFactory = new comparison.ComparisonFeedViewModelFactory(
                new comparison.OfferFeedWithPricesFactory(wishListServiceProvider.get(), wishListOfferPriceFeedProvider.get(),
                    new app.search.feed.SearchFeedRepository(wishListRepositoryProvider.get(), new app.search.feed.SearchFeedRepository.ErrorLogger())),
                trackerProvider.get(),
                new app.ui.common.WishlistUseCase(wishListRepositoryProvider.get(), userSessionProvider.get(), dataLoaderProvider.get(), wishListTracker),
                wishListTracker, new app.args.OpenDetailsRouteFactory());
            // A new snackbar helper over the scoped repository, alongside the shared price model
            // factory and theme provider.
            instance.wishListUiHelper = new app.ui.common.WishlistSnackbar(wishListRepositoryProvider.get());
            instance.compositionPriceStateFactory = offerPriceModelFactoryProvider.get();
            instance.currentThemeInteractor = themeProviderProvider.get();
          });
      factories.put(com.teldevo.feature.map.screen.MapFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.map.screen.MapFragment>) fragment -> instance -> {
            // The map view model factory is built from a component that receives only providers
            // and suppliers; trackerProvider fills two of its parameters, and get() runs at
            // injection.
            injectMviComposeFragment(instance, (fragmentviewmodel.FactoryViewModelFactory) app.map2.MapViewModelFactory.create(app.map2.MapComponent.create(
                networkStateSourceProvider, () -> new app.args.OpenDetailsRouteFactory(), performanceTrackerProvider,
                () -> new app.autocomplete2.AutocompleteFragmentFactory(intentFactoryProvider.get()), dataLoaderProvider, dateFormattersProvider,
                () -> new app.listing2.SearchFeedPrefetcher(), resultsDestinationProvider, calendarResultArgsProvider, searchFiltersNavigationProvider,
                ioCoroutineDispatcherProvider, analyticsSinkProvider, trackerProvider, trackerProvider)).get());
            app.map2.MapFragmentInjector.setCompositionPriceStateFactory(instance, offerPriceModelFactoryProvider.get());
            // filtersResultArgsProvider is scoped, so every map screen registers its filter result
            // through one ResultDialogLauncher.
            app.map2.MapFragmentInjector.setFiltersResultRouteFactory(instance, filtersResultArgsProvider.get());
            app.map2.MapFragmentInjector.setGuestsResultRouteFactory(instance, new app.fragment.FragmentResultRegistrar());
            app.map2.MapFragmentInjector.setReturnLocationResultRouteFactory(instance, new app.autocomplete2.AutocompleteResultRegistrar());
            // The result registrars and the header mapper set on this and the two lines above are
            // new for each injection.
            app.map2.MapFragmentInjector.setSearchHeaderDataMapper(instance, new app.booking.summary.SearchHeaderMapper(new app.booking.summary.SearchHeaderFormatter()));
          });
      factories.put(com.teldevo.ui.screens.filters.FiltersFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.filters.FiltersFragment>) fragment -> instance -> {
            // BaseBindingFragment members are set first; the filters members follow through
            // FiltersActivityInjector.
            injectBaseBindingFragment(instance);
            app.filters.FiltersActivityInjector.injectWebService(instance, searchService2Provider.get());
            app.filters.FiltersActivityInjector.injectRemoteConfig(instance, dataLoaderProvider.get());
            app.filters.FiltersActivityInjector.injectTracker(instance, trackerProvider.get());
            app.filters.FiltersActivityInjector.injectFeatureFlags(instance, environmentSettingsProvider.get());
            // A dispatcher of its own, over the same class map as every other.
            app.filters.FiltersActivityInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
            app.filters.FiltersActivityInjector.injectEnvironmentProvider(instance, environmentProviderProvider.get());
            app.filters.FiltersActivityInjector.injectFilterScreenStateMapper(instance, new com.teldevo.ui.screens.filters.FiltersUiMapper());
            app.filters.FiltersActivityInjector.injectAppBuildInfo(instance, settingsFlagsProvider.get());
            app.filters.FiltersActivityInjector.injectPillsFilterHandler(instance, new app.filters.PillFilterMapper());
            app.filters.FiltersActivityInjector.injectAbTestsManager(instance, analyticsSinkProvider.get());
            // Wraps the scoped DefaultPreferences in a new SearchSessionState for each injection.
            app.filters.FiltersActivityInjector.injectFiltersStorage(instance, new app.filters.SearchSessionState(keyValueStoreProvider.get()));
          });
      factories.put(app.guests.GuestsFragment.class,
          () -> (AndroidInjector.Factory<app.guests.GuestsFragment>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // The guests component is built from providers and a constructor reference for
            // ErrorEmitter; get() runs at injection.
            instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) app.guests.ComponentViewModelFactoryDelegate.create(
                app.guests.ComponentFactory.create(trackerProvider, searchService2Provider, app.ui.common.ErrorEmitter::new,
                    performanceTrackerProvider, trackerProvider)).get();
          });
      factories.put(app.guests.GuestsFragment2.class,
          () -> (AndroidInjector.Factory<app.guests.GuestsFragment2>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // trackerProvider fills both parameters of the builder, and get() runs at injection.
            instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) app.guests.ViewModelFactoryDelegateTwo.create(
                app.guests.ViewModelFactoryBuilder.create(trackerProvider, trackerProvider)).get();
            app.guests.ComponentInjector.setAnalyticsSink(instance, analyticsSinkProvider.get());
            app.guests.ComponentInjector.setEnvironmentSettings(instance, environmentSettingsProvider.get());
            app.guests.ComponentInjector.setDataLoader(instance, dataLoaderProvider.get());
            // The scoped SearchStateHolder from app.state2: the same instance that the front door
            // and the main tabs' search page argument provider receive.
            app.guests.ComponentInjector.setSearchStateHolder(instance, searchStateHolderProvider.get());
            app.guests.ComponentInjector.setSearchService(instance, searchService2Provider.get());
          });
      // The supplier reaches the parent CalendarTabsFragment's holder, so these flexible dates and
      // the exact-date calendar share one SearchStateHolder. Each constructor reference passed
      // here builds a new object whenever the component asks.
      factories.put(com.teldevo.calendar.flexible.FlexibleDatesFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.calendar.flexible.FlexibleDatesFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.calendar.factory.CalendarViewModelFactoryProvider.create(
                  app.calendar.factory.CalendarViewModelComponent.create(() -> calendarSearchStateHolder(instance.requireParentFragment()),
                      com.teldevo.calendar.flexible.FlexibleDatesBuilder::new, app.consent.navigation.SearchParamsUpdater::new,
                      app.consent.navigation.CalendarTracker::new, trackerProvider, com.teldevo.calendar.flexible.DateRangeUpdater::new,
                      trackerProvider)).get()));
      factories.put(com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyFragment>) fragment -> instance -> {
            // The survey view model factory chain is built at injection over the intent factory
            // and the tracker.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) di.survey.SurveyViewModelProvider.createProvider(
                di.survey.SurveyViewModelFactory.create(intentFactoryProvider, trackerProvider)).get());
            di.survey.SurveyFragmentInjector.injectSurveyFragment(instance,
                new com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyUiStateMapper());
          });
      // The messaging service gets no base members, only the app initializer and the push handler
      // that MainApplication and the activities also hold.
      factories.put(com.teldevo.service.HtgFirebaseMessagingService.class,
          () -> (AndroidInjector.Factory<com.teldevo.service.HtgFirebaseMessagingService>) service -> instance -> {
            instance.trackingProvidersInteractor = appInitializerProvider.get();
            instance.brazeInteractor = pushNotificationHandlerProvider.get();
          });
      factories.put(com.teldevo.feature.autocomplete.AutocompleteFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.autocomplete.AutocompleteFragment>) fragment -> instance -> {
            // Recent searches come from the stored search history through DataModule's mapper.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.autocomplete2.AutocompleteViewModelAssistedFactory.create(
                app.autocomplete2.AutocompleteViewModelFactory.create(app.autocomplete2.ApiClientProvider.create(environmentProviderProvider),
                    com.teldevo.data.user.UserListFactory.create(new com.teldevo.data.user.DataModule(), searchHistoryProvider),
                    dataLoaderProvider, trackerProvider)).get());
            // The state mapper takes the scoped date formatters. The nearby-location helper is a
            // new autocomplete LocationFetcher, separate from the scoped locationFetcherProvider
            // that activities use.
            app.autocomplete2.AutocompleteFragmentMembersInjector.injectAutocompleteStateMapper(instance,
                new com.teldevo.feature.autocomplete.AutocompleteStateMapper(dateFormattersProvider.get()));
            app.autocomplete2.AutocompleteFragmentMembersInjector.injectNearbyLocationHelper(instance, new app.autocomplete2.LocationFetcher());
          });
      factories.put(com.teldevo.ui.screens.details.description.DescriptionFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.details.description.DescriptionFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> {
                // Only the handle goes to the constructor; the tracker follows by member injection
                // before the view model is returned.
                com.teldevo.ui.screens.details.description.DescriptionViewModel viewModel =
                    new com.teldevo.ui.screens.details.description.DescriptionViewModel(handle);
                app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
                return viewModel;
              }));
      factories.put(com.teldevo.reviews.ReviewsFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.reviews.ReviewsFragment>) fragment -> instance -> {
            // The reviews view model reads offerDetailsCacheProvider, the cache the details
            // factory also receives, so reviews loaded for the details screen are available here.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) reviews.ReviewsViewModelAssistedFactory.create(
                reviews.ReviewsViewModelFactory.create(offerDetailsCacheProvider, uriArgsProvider, trackerProvider)).get());
            // A new UI mapper over the application's resources for each injection.
            reviews.ReviewsFragmentMembersInjector.injectReviewsScreenStateMapper(instance, new com.teldevo.reviews.ReviewsUiMapper(resourcesProvider.get()));
          });
      // The info sheet view model factory over the browser factory and the tracker, built at
      // injection.
      factories.put(com.teldevo.ui.screens.details.infosheet.InfoSheetFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.details.infosheet.InfoSheetFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.di.infosheet.InfoSheetFactoryProvider.create(
                  app.di.infosheet.InfoSheetViewModelFactory.of(uriArgsProvider, trackerProvider)).get()));
      factories.put(com.teldevo.ui.screens.calendar.AvailabilityCalendarActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.calendar.AvailabilityCalendarActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            com.teldevo.ui.screens.calendar.AvailabilityCalendarActivityBinder.setDateFormatFactory(instance, dateFormattersProvider.get());
            // The calendar store comes from HandlerProvider over the ApiService and
            // unavailable-offer cache providers; get() runs at injection, so each activity gets
            // its own handler.
            com.teldevo.ui.screens.calendar.AvailabilityCalendarActivityBinder.setCalendarStore(instance, app.availability.HandlerProvider.create(
                new app.availability.HandlerFactory(), apiServiceProvider, unavailableOfferCacheProvider).get());
            com.teldevo.ui.screens.calendar.AvailabilityCalendarActivityBinder.setOfferStore(instance, dataLoaderProvider.get());
          });
      factories.put(details.map.MapDetailsFragment.class,
          () -> (AndroidInjector.Factory<details.map.MapDetailsFragment>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // Each map view model gets only the handle in its constructor, with the tracker set
            // before it is returned.
            instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) handle -> {
              details.map.MapViewModel viewModel = new details.map.MapViewModel(handle);
              app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
              return viewModel;
            };
          });
      factories.put(com.teldevo.feature.profile.ProfileFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.ProfileFragment>) fragment -> instance -> {
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> {
              // Settings and admin route factories are built for each view model from the intent
              // factory. The RewardsViewModel, vouchers route, browser factory and help route are
              // the scoped ones.
              com.teldevo.feature.profile.ProfileViewModel viewModel = new com.teldevo.feature.profile.ProfileViewModel(
                  userSessionProvider.get(), dataLoaderProvider.get(), environmentSettingsProvider.get(), settingsFlagsProvider.get(),
                  vouchersNavigationProvider.get(), stateHolder2Provider.get(), uriArgsProvider.get(), titleNavProvider.get(),
                  settings.route.ServiceProvider.create(intentFactoryProvider.get()), helpRouteFactoryProvider.get(),
                  com.teldevo.feature.profile.admin.AdminSettingsDestinationFactoryProvider.newDestinationFactory(intentFactoryProvider.get()),
                  intentFactoryProvider.get(), handle);
              app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
              return viewModel;
            });
            instance.profileScreenStateFormatter = new com.teldevo.feature.profile.ProfileUiStateMapper();
          });
      // The admin screen gets the config chain, local config provider, remote storage and URL
      // transformer as providers. These are the same scoped objects that the DataLoader resolves
      // through.
      factories.put(com.teldevo.feature.profile.admin.AdminSettingsFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.admin.AdminSettingsFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) com.teldevo.feature.profile.admin.AdminSettingsViewModelProvider.create(
                  com.teldevo.feature.profile.admin.AdminSettingsViewModelFactory.create(
                      com.teldevo.feature.profile.admin.AdminSettingsHelperProvider.create(), app.di.core.ProviderFactory.create(),
                      configChainProvider, localConfigProviderProvider, remoteConfigStorageProvider, urlTransformerProvider,
                      analyticsSinkProvider, priceFlowProviderProvider, trackerProvider)).get()));
      factories.put(com.teldevo.feature.shared.base.activity.FragmentHolderActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.shared.base.activity.FragmentHolderActivity>) activity -> instance -> {
            // Only the shared base activity members, without the ui4 setters. The navigator is
            // then built for this instance with a new ActivityModule.
            injectBaseActivity(instance);
            instance.navigator = app.di2.FragmentHolderProvider.provideFragmentHolder(new app.di2.ActivityModule(), instance);
            instance.activityResultController = activityResultHubProvider.get();
          });
      factories.put(com.teldevo.feature.profile.settings.SettingsFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.settings.SettingsFragment>) fragment -> instance -> {
            // The settings view model factory is built at injection; its repository provider
            // combines the consent preferences route factory and the intent factory.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) settings.route.SettingsViewModelProvider.create(
                settings.route.SettingsViewModelFactory.of(dataLoaderProvider, userSessionProvider,
                    settings.route.RepositoryProvider.of(independentModeArgsProvider, intentFactoryProvider), trackerProvider)).get());
            // The state mapper is new for each injection, over build info, the environment
            // provider, new theme resources and the scoped theme interactor.
            settings.route.SettingsInjector.injectRouter(instance, new com.teldevo.feature.profile.settings.SettingsScreenStateMapper(
                settingsFlagsProvider.get(), environmentProviderProvider.get(), new app.settings.theme.ThemeResources(),
                appThemeInteractorProvider.get()));
          });
      factories.put(com.teldevo.feature.profile.settings.common.SettingsListBaseFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.settings.common.SettingsListBaseFragment>) fragment -> instance -> {
            // The class name is read from the fragment arguments when the view model is created.
            // requireArguments throws IllegalStateException if the fragment has no arguments, and
            // an unknown or missing name ends in settingsListViewModel's IllegalArgumentException.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> settingsListViewModel(
                instance.requireArguments().getString("settingsListRouteViewModelClass"), handle));
            app.settings.components.SettingsListFragmentInjector.injectPresenter(instance,
                new com.teldevo.feature.profile.settings.common.SettingsListScreenNameFormatter());
          });
      factories.put(com.teldevo.feature.profile.legal.LegalFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.legal.LegalFragment>) fragment -> instance -> {
            // The legal view model factory over environment settings, the browser factory and the
            // tracker, built at injection.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.legal.SavedStateViewModelProvider.createFactory(
                app.legal.LegalViewModelFactory.create(environmentSettingsProvider, uriArgsProvider, trackerProvider)).get());
            app.legal.LegalFragmentInjector.injectLegalFragment(instance, new com.teldevo.feature.profile.legal.LegalScreenStateFormatter());
          });
      factories.put(com.teldevo.feature.profile.settings.deleteaccount.confirmation.ConfirmationFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.settings.deleteaccount.confirmation.ConfirmationFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> {
                // A new UserApi is created from the kotlinx Retrofit for each view model; the
                // session, DataLoader and network state are the scoped instances.
                com.teldevo.feature.profile.settings.deleteaccount.confirmation.DeleteAccountViewModel viewModel =
                    new com.teldevo.feature.profile.settings.deleteaccount.confirmation.DeleteAccountViewModel(networkStateSourceProvider.get(),
                        new user.api.UserApiFactory().create(retrofitProvider.get()), userSessionProvider.get(), dataLoaderProvider.get(),
                        intentFactoryProvider.get(), handle);
                app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
                return viewModel;
              }));
      factories.put(com.teldevo.feature.profile.settings.deleteaccount.result.ResultFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.profile.settings.deleteaccount.result.ResultFragment>) fragment -> instance -> {
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> {
              com.teldevo.feature.profile.settings.deleteaccount.result.ResultViewModel viewModel =
                  new com.teldevo.feature.profile.settings.deleteaccount.result.ResultViewModel(handle);
              app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
              return viewModel;
            });
            // A new formatter for each injection, set after the compose base members.
            instance.resultScreenStateFormatter = new com.teldevo.feature.profile.settings.deleteaccount.result.ResultScreenStateFormatter();
          });
      factories.put(com.teldevo.feature.rewards.success.SuccessFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.rewards.success.SuccessFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) handle -> {
                app.rewards.success.RewardsSuccessViewModel viewModel = new app.rewards.success.RewardsSuccessViewModel(handle);
                app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
                return viewModel;
              }));
      factories.put(com.teldevo.feature.consent.preferences.ConsentPreferencesFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.consent.preferences.ConsentPreferencesFragment>) fragment -> instance -> {
            // The consent preferences view model reads the same scoped consent handler that
            // ConsentGate and the consent landing screen use.
            injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.consent.di.ConsentPreferencesViewModelFactory.provideFactory(
                app.consent.di.ConsentPreferencesViewModelCreator.create(consentFacadeHandlerProvider, trackerProvider)).get());
            app.consent.di.ConsentPreferencesInjector.injectPreferences(instance,
                new com.teldevo.feature.consent.preferences.ConsentPreferencesStateMapper());
          });
      // The CSAT sheet view model factory takes a constructor reference for in-app review actions,
      // the browser factory, the scoped CSAT facade and the tracker.
      factories.put(com.teldevo.feature.csat.sheet.CsatSheetFragment.class,
          () -> (AndroidInjector.Factory<com.teldevo.feature.csat.sheet.CsatSheetFragment>) fragment -> instance ->
              injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.csat3.CsatViewModelProvider.create(
                  app.csat3.CsatViewModelFactory.create(app.actions.ShowInAppReviewActionFactory::new, uriArgsProvider,
                      csatFacadeProvider, trackerProvider)).get()));
      factories.put(contactform.ContactFormFragment.class,
          () -> (AndroidInjector.Factory<contactform.ContactFormFragment>) fragment -> instance -> {
            injectFragmentBaseFragment(instance);
            instance.frameRateTracer = screenPerformanceTrackerProvider.get();
            // The contact form component gets the kotlinx-based ContactFormApi provider, the
            // booking service, and suppliers for fields, the initial-data mapper, routes and
            // validators; each supplier builds anew when asked. get() runs at injection.
            instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) contactform.ContactFormViewModelFactoryProvider.create(
                contactform.ContactFormViewModelComponent.create(contactFormApiProvider, app.contactform.ContactFormFieldFactory::new,
                    orderServiceProvider, environmentSettingsProvider,
                    () -> new app.contactform.ContactFormInitialDataMapper(new app.contactform.HtgDateFormatter()),
                    calendarResultArgsProvider, uriArgsProvider, navigation.routes2.PolicyRouteFactory::new, dataLoaderProvider,
                    contactform.FieldValidator::new, networkStateSourceProvider, trackerProvider)).get();
            // The remaining setters get the scoped date formatters, then new formatters and icon
            // helpers that belong to this fragment only.
            contactform.ContactFormInjector.setSession(instance, dateFormattersProvider.get());
            contactform.ContactFormInjector.setPresenter(instance, new app.search.util.NavigationIconProvider(application.getResources()));
            contactform.ContactFormInjector.setRouter(instance, new app.contactform.ContactFormLabelFormatter());
            contactform.ContactFormInjector.setNavigator(instance, new app.contactform.HtgDateFormatter());
            contactform.ContactFormInjector.setObserver(instance, new app.contactform.InfoMessageFormatter());
          });
      factories.put(com.teldevo.ui.screens.wishlist.WishListSaveActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.wishlist.WishListSaveActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // The wish-list save and edit activities both receive the scoped WishListRepository
            // that the tabs, search and details also hold.
            com.teldevo.ui.screens.wishlist.WishListSaveActivityInjector.injectUser(instance, wishListRepositoryProvider.get());
          });
      factories.put(com.teldevo.ui.screens.wishlist.WishListEditActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.wishlist.WishListEditActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            instance.wishList = wishListRepositoryProvider.get();
          });
      // The wish-list map (the single wish list's map pill, ItemPositionCommand): the list's offers on the map and as cards.
      factories.put(com.teldevo.ui.screens.wishlistmap.WishListMapActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.wishlistmap.WishListMapActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            instance.shareLinkBuilder = shareLinkBuilderProvider.get();
            instance.wishListTracker = new app.ui.common.WishListTracker(trackerProvider.get(), wishListRepositoryProvider.get());
            instance.appConfig = appConfigProvider.get();
            instance.wishListService = wishListServiceProvider.get();
            // The clusterer and its overlap interactor each get their own DistanceCalculator, plus
            // the application's resources.
            instance.mapOverlapHelper = new app.map.MarkerClusterer(new app.map.DistanceCalculator(), application.getResources(),
                new app.map.MarkerOverlapInteractor(new app.map.DistanceCalculator()));
            instance.moveCameraController = new app.map.CameraUpdateController();
            instance.openDetailsRouteFactory = new app.args.OpenDetailsRouteFactory();
            instance.mainDispatcher = new dispatchers.AutocompleteFragmentSubcomponentI();
            instance.openCalendarForResultRouteFactory = calendarResultArgsProvider.get();
            instance.compositionPriceStateFactory = offerPriceModelFactoryProvider.get();
            instance.wishListRouter = new core.WishListRouter();
            // The scoped wish-list price feed: the same instance that the front door, the
            // wish-list page and the comparison screen use.
            instance.wishListOfferPriceFeedCollection = wishListOfferPriceFeedProvider.get();
          });
      // The cost breakdown of an offer, a booking or a checkout (CostsNavigation, OrderActivity): the remote config and the
      // description screen's route factory, as the details screen builds it.
      factories.put(com.teldevo.ui.screens.costs.CostsActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.costs.CostsActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            app.ui.costs.CostsInjector.injectCostsModel(instance, dataLoaderProvider.get());
            // A new DescriptionScreenFactory over the scoped intent factory for each injection.
            app.ui.costs.CostsInjector.injectUiState(instance, new ui.details.description.DescriptionScreenFactory(intentFactoryProvider.get()));
          });
      // The order cancellation flow (CancellationDestination); its step fragments are injected through their own entries.
      factories.put(com.teldevo.ui.screens.cancellation.CancellationActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.cancellation.CancellationActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // Ui4 base members first; then the scoped session, the only member of its own.
            instance.userSession = userSessionProvider.get();
          });
      // A policy text (PolicyLauncher): only the base activity's members.
      factories.put(com.teldevo.ui.screens.policies.PolicyActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.policies.PolicyActivity>) activity -> instance ->
              injectUi4BaseActivity(instance));
      // The help flow (HelpRouteFactory: profile and bookings help): the custom-tab route for the help center, the
      // user session for its sign-in step, the remote config and the app config.
      factories.put(com.teldevo.ui.screens.help.HelpActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.help.HelpActivity>) activity -> instance -> {
            // Ui4 base members first; then the help members through HelpActivityInjector.
            injectUi4BaseActivity(instance);
            app.help.HelpActivityInjector.setAppConfig(instance, appConfigProvider.get());
            app.help.HelpActivityInjector.setOpenCustomTabRouteFactory(instance, uriArgsProvider.get());
            app.help.HelpActivityInjector.setRemoteConfig(instance, dataLoaderProvider.get());
            app.help.HelpActivityInjector.setUserSession(instance, userSessionProvider.get());
          });
      // The offer's help (TalsaNiaNavigator: the details' help menu): its view model over the booking service's FAQ, the
      // help center's custom tab, the contact form and the support chat; and the answer screen (TalsaNiaInfoRoute).
      factories.put(com.teldevo.ui.screens.talsania.TalsaNiaActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.talsania.TalsaNiaActivity>) activity -> instance -> {
            // The view model lambda runs on each creation. It receives the contact-form route
            // factory and a new support chat intent factory, and its tracker is set before it is
            // returned.
            injectBaseLayoutActivity(instance, savedStateHandle -> {
              com.teldevo.ui.screens.talsania.TalsaNiaViewModel viewModel = new com.teldevo.ui.screens.talsania.TalsaNiaViewModel(
                  orderServiceProvider.get(), environmentSettingsProvider.get(), dataLoaderProvider.get(), uriArgsProvider.get(),
                  openContactFormRouteFactoryProvider.get(), new app.chat.SupportChatIntentFactory(intentFactoryProvider.get()),
                  networkStateSourceProvider.get(), savedStateHandle);
              app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
              return viewModel;
            });
            // A new icon provider over the application's resources for each injection.
            instance.backIconProvider = new app.search.util.NavigationIconProvider(application.getResources());
          });
      factories.put(com.teldevo.ui.screens.talsania.info.TalsaNiaInfoActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.talsania.info.TalsaNiaInfoActivity>) activity -> instance -> {
            // The info view model factory over the browser factory and the tracker, built at
            // injection.
            injectBaseLayoutActivity(instance, (fragmentviewmodel.FragmentState) app.talsania.TalsaNiaInfoViewModelProvider.createFactory(
                app.talsania.TalsaNiaInfoViewModelFactory.newInstance(uriArgsProvider, trackerProvider)).get());
            app.talsania.TalsaNiaInjector.injectBackIconProvider(instance, new app.search.util.NavigationIconProvider(application.getResources()));
          });
      // The reviews screen of ReviewsActivity.createIntent (nothing opens it): the reviews service, the translation helper,
      // the custom-tab route factory and the route navigator.
      factories.put(com.teldevo.ui.screens.reviews.ReviewsActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.reviews.ReviewsActivity>) activity -> instance -> {
            injectUi4BaseActivity(instance);
            // Each injection asks NetworkModule for a Gson Retrofit and builds a new
            // ReviewsRepository on it; the OkHttpClient and Gson are the scoped ones.
            instance.offerRatings = new reviews.ReviewsRepository(networkModuleProvider.get().provideServiceApi(
                networkModuleProvider.get().provideGsonRetrofit(appConfigProvider.get(), okHttpClientProvider.get(), gsonProvider.get())));
            instance.reviewTranslationManager = new reviews.ReviewTranslationHelper();
            instance.openCustomTabRouteFactory = uriArgsProvider.get();
            instance.navigationController = routeNavigatorProvider.get();
          });
      // The click-out interstitial (InterstitialActivity.newIntent; nothing opens it) injects itself through AppComponent.
      factories.put(com.teldevo.ui.screens.interstitial.InterstitialActivity.class,
          () -> (AndroidInjector.Factory<com.teldevo.ui.screens.interstitial.InterstitialActivity>) activity -> instance -> inject(instance));
      // The map goes to DispatchingAndroidInjector as it stands; no entry is added after this.
      return factories;
    }

    @Override
    public void inject(MainApplication instance) {
      // The dispatcher is installed first; then the application's fields are filled. Each get()
      // here is the first for many scoped bindings, so this call builds the environment, user
      // session, HTTP client, trackers and deep-link router, and an exception in any of their
      // constructors surfaces from this method.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      // Getting the notifier builds the environment provider and the four listeners it was given.
      instance.environmentChangeNotifier = environmentChangeNotifierProvider.get();
      instance.trackingProvidersInteractor = appInitializerProvider.get();
      instance.userAgent = userAgentProvider.get();
      instance.sdkAuthenticationHandler = userSessionSyncProvider.get();
      instance.sdkInterceptorHandler = htmlEventCollectorProvider.get();
      instance.crashlyticsTree = crashlyticsTreeProvider.get();
      instance.snowplowTree = trackingTreeProvider.get();
      instance.userSession = userSessionProvider.get();
      // Builds the lifecycle observer together with the wish-list, orders, support and
      // process-death objects it takes.
      instance.appStateHandler = appLifecycleObserverProvider.get();
      instance.remoteConfig = dataLoaderProvider.get();
      instance.tracker = trackerProvider.get();
      instance.localConfig = appConfigProvider.get();
      instance.appPersistentState = appPersistentStateProvider.get();
      instance.snowPlowEventConsumer = bufferedEventSourceProvider.get();
      instance.abTestsManager = analyticsSinkProvider.get();
      instance.installationSourceProvider = installationSourceProviderProvider.get();
      instance.attributesTracker = sessionTrackerProvider.get();
      instance.currentThemeInteractor = themeProviderProvider.get();
      instance.appThemeInteractor = appThemeInteractorProvider.get();
      instance.environmentSettings = environmentSettingsProvider.get();
    }

    @Override
    public app.format.EnvironmentSettings getEnvironmentSettings() {
      // The accessors in this group return the scoped instances, so callers outside injection
      // share the objects that screens hold.
      return environmentSettingsProvider.get();
    }

    @Override
    public app.di.AppConfig getPreferences() {
      return appConfigProvider.get();
    }

    @Override
    public app.tracking.Tracker getTracker() {
      return trackerProvider.get();
    }

    @Override
    public app.performance.PerformanceTracker getPerformanceTracker() {
      return performanceTrackerProvider.get();
    }

    @Override
    public app.config2.DataLoader getFeatureFlags() {
      return dataLoaderProvider.get();
    }

    /** fragment.BaseFragment's members (app.screen.BaseFragment's too), set before its view is created. */
    private void injectFragmentBaseFragment(fragment.BaseFragment instance) {
      // All four providers are unscoped, so each fragment gets its own navigator, snackbar
      // presenter, loading controller and status bar styler.
      instance.navigationController = routeNavigatorProvider.get();
      instance.genericErrorSnackBarInteractor = snackbarFactoryProvider.get();
      instance.loadingIndicatorInteractor = contentViewHolderProvider.get();
      instance.systemBarStyleInteractor = windowStylerProvider.get();
    }

    /** BaseBindingFragment's members, set for every fragment built on it. */
    private void injectBaseBindingFragment(app.ui4.BaseBindingFragment<?, ?> instance) {
      // screenPerformanceTrackerProvider is unscoped, so each fragment gets a new tracker with its
      // own FrameMetricsAggregator.
      app.ui4.TrackerInjector.setTracker(instance, screenPerformanceTrackerProvider.get());
    }

    @Override
    public void inject(app.help3.HelpNoConfirmationStepFragment view) {
      // Each BaseBindingFragment inject method runs injectBaseBindingFragment first and then sets
      // its own fields.
      injectBaseBindingFragment(view);
      view.tracker = trackerProvider.get();
      view.remoteConfig = dataLoaderProvider.get();
    }

    @Override
    public void inject(app.cancellation.ui.CancellationSentStepFragment view) {
      injectBaseBindingFragment(view);
      app.cancellation.ui.OrderCancelStateBinder.injectTracker(view, trackerProvider.get());
      // The orders feed is the scoped BookingOrdersRepository, shared with the orders pages and
      // the order screen.
      app.cancellation.ui.OrderCancelStateBinder.injectOrdersFeed(view, feedRepositoryProvider.get());
    }

    @Override
    public void inject(app.help3.HelpWrongEmailStepFragment view) {
      injectBaseBindingFragment(view);
      view.tracker = trackerProvider.get();
      view.userSession = userSessionProvider.get();
    }

    @Override
    public void inject(belberio.BelbeRioFragment view) {
      injectBaseBindingFragment(view);
      view.tracker = trackerProvider.get();
      // The scoped DetailsBinderHelper over the browser action factory.
      view.binderHelper = detailsBinderHelperProvider.get();
    }

    @Override
    public void inject(app.dialog.SignInBottomSheetFragment view) {
      // Only these six setters run; the sign-in sheet receives no base fragment members.
      app.dialog.SignInBottomSheetMembersInjector.setAnalytics(view, signInSourceProvider.get());
      app.dialog.SignInBottomSheetMembersInjector.setSettingsStore(view, environmentSettingsProvider.get());
      app.dialog.SignInBottomSheetMembersInjector.setSettings(view, uriArgsProvider.get());
      app.dialog.SignInBottomSheetMembersInjector.setSession(view, dataLoaderProvider.get());
      app.dialog.SignInBottomSheetMembersInjector.setNavigator(view, trackerProvider.get());
      app.dialog.SignInBottomSheetMembersInjector.setPreferences(view, userSessionProvider.get());
    }

    @Override
    public void inject(app.cancellation.ui.CancellationReviewStepFragment view) {
      injectBaseBindingFragment(view);
      app.cancellation.ui.OrderCancelBinder.injectAppDateFormatters(view, dateFormattersProvider.get());
      app.cancellation.ui.OrderCancelBinder.injectBookingWebService(view, orderServiceProvider.get());
      // The booking service and the tracker are the scoped instances used by the other
      // cancellation steps.
      app.cancellation.ui.OrderCancelBinder.injectTracker(view, trackerProvider.get());
    }

    @Override
    public void inject(com.teldevo.ui.screens.frontdoor.FrontDoorFragment view) {
      injectBaseBindingFragment(view);
      // One ImpressionTracker backs the list tracker and both screen visibility trackers below, so
      // the three share one impressions tracker.
      app.tracking.list.ListTracker listTracker = new app.impressions.ImpressionTracker();
      // Built once for each injection and passed both to the view model factory and to the view,
      // so both use one loader and the one StoryApi inside it.
      app.story.StoryElementLoaderFactory storyElementLoaderFactory = storyElementLoaderFactory();
      app.di.search.StoryTrackingReporter storyTrackingReporter = new app.di.search.StoryTrackingReporter(trackerProvider.get());
      // The same wish-list search feed goes to the view model factory and, through
      // injectWishlistSearchFeed, to the view.
      app.banner.WishlistSearchFeed wishlistSearchFeed = new app.banner.WishlistSearchFeed(wishListRepositoryProvider.get(),
          searchServiceProvider.get(), new app.banner.SearchFeedResultMapper());
      // The details and autocomplete route factories are created once here and each used twice, in
      // the view model factory and in the view's own fields.
      app.args.SearchArgs openDetailsRouteFactory = new app.args.OpenDetailsRouteFactory();
      app.args.SearchNavigationArgs openAutocompleteRouteFactory = new app.autocomplete2.AutocompleteFragmentFactory(intentFactoryProvider.get());
      // The fortune banner delegate gets the scoped fortune route factory, dialog navigator,
      // DataLoader, session and persistent state.
      app.banner.FortuneRouteViewModel fortuneBannerDelegate = new app.banner.FortuneRouteViewModel(openFortuneRouteFactoryProvider.get(),
          titleNavProvider.get(), dataLoaderProvider.get(), userSessionProvider.get(), appPersistentStateProvider.get());
      // The view model factory is new for each injection; most of its arguments are scoped
      // instances, plus the per-injection objects built above.
      app.frontdoor.FrontDoorViewModelFactory frontDoorViewModelFactory = new app.frontdoor.FrontDoorViewModelFactory(
          trackerProvider.get(), searchHistoryProvider.get(), environmentSettingsProvider.get(), storedOffersSourceProvider.get(),
          viewedOffersSourceProvider.get(), userSessionProvider.get(), appConfigProvider.get(), dataLoaderProvider.get(),
          offerCollectionProvider.get(), appPersistentStateProvider.get(), orderServiceProvider.get(), feedRepositoryProvider.get(),
          unavailableOfferCacheProvider.get(), wishlistSearchFeed, wishListOfferPriceFeedProvider.get(), searchStateHolderProvider.get(),
          openDetailsRouteFactory, storyElementLoaderFactory, storyTrackingReporter, dateFormattersProvider.get(),
          searchFiltersNavigationProvider.get(), calendarResultArgsProvider.get(), offerPriceModelFactoryProvider.get(),
          uriArgsProvider.get(), openAutocompleteRouteFactory, settingsFlagsProvider.get(), assignedVoucherRepositoryProvider.get(),
          environmentProviderProvider.get(), titleNavProvider.get(), fortuneBannerDelegate, priceDetailsUpdaterProvider.get());
      // Takes the provider itself, not a Tracker. Because the binding is scoped, the provider
      // yields the same Tracker that injectTracker sets further down.
      app.frontdoor.FrontdoorInjector.injectTrackerProvider(view, trackerProvider);
      app.frontdoor.FrontdoorInjector.injectLocationResultNav(view, new app.autocomplete2.AutocompleteResultRegistrar());
      app.frontdoor.FrontdoorInjector.injectSearchHistory(view, searchHistoryProvider.get());
      app.frontdoor.FrontdoorInjector.injectSearchStateHolder(view, searchStateHolderProvider.get());
      app.frontdoor.FrontdoorInjector.injectSearchService(view, searchService2Provider.get());
      app.frontdoor.FrontdoorInjector.injectScreenVisibilityTracker(view, new app.tracking5.ScreenVisibilityTracker(trackerProvider.get(), listTracker));
      app.frontdoor.FrontdoorInjector.injectStoryElementLoaderFactory(view, storyElementLoaderFactory);
      app.frontdoor.FrontdoorInjector.injectStoryTrackingReporter(view, storyTrackingReporter);
      app.frontdoor.FrontdoorInjector.injectSecondaryScreenVisibilityTracker(view, new app.tracking5.ScreenVisibilityTracker(trackerProvider.get(), listTracker));
      app.frontdoor.FrontdoorInjector.injectTabNavigation(view, tabsNavigationHelperProvider.get());
      app.frontdoor.FrontdoorInjector.injectStoredOffersSource(view, storedOffersSourceProvider.get());
      app.frontdoor.FrontdoorInjector.injectTracker(view, trackerProvider.get());
      app.frontdoor.FrontdoorInjector.injectUserSession(view, userSessionProvider.get());
      app.frontdoor.FrontdoorInjector.injectViewedOffersSource(view, viewedOffersSourceProvider.get());
      app.frontdoor.FrontdoorInjector.injectWishListRepository(view, wishListRepositoryProvider.get());
      app.frontdoor.FrontdoorInjector.injectAnalyticsSink(view, analyticsSinkProvider.get());
      app.frontdoor.FrontdoorInjector.injectActivityActionViewModel(view, activityActionViewModelProvider.get());
      app.frontdoor.FrontdoorInjector.injectSettingsFlags(view, settingsFlagsProvider.get());
      app.frontdoor.FrontdoorInjector.injectDateFormatters(view, dateFormattersProvider.get());
      app.frontdoor.FrontdoorInjector.injectAppPersistentState(view, appPersistentStateProvider.get());
      app.frontdoor.FrontdoorInjector.injectSignInSource(view, signInSourceProvider.get());
      app.frontdoor.FrontdoorInjector.injectOrderService(view, orderServiceProvider.get());
      app.frontdoor.FrontdoorInjector.injectOfferPriceModelFactory(view, offerPriceModelFactoryProvider.get());
      app.frontdoor.FrontdoorInjector.injectEnvironmentSettings(view, environmentSettingsProvider.get());
      app.frontdoor.FrontdoorInjector.injectFrontDoorViewModelFactory(view, frontDoorViewModelFactory);
      app.frontdoor.FrontdoorInjector.injectGuestsResultArgs(view, new app.fragment.FragmentResultRegistrar());
      app.frontdoor.FrontdoorInjector.injectListTracker(view, listTracker);
      app.frontdoor.FrontdoorInjector.injectAppConfig(view, appConfigProvider.get());
      app.frontdoor.FrontdoorInjector.injectOfferCollection(view, offerCollectionProvider.get());
      app.frontdoor.FrontdoorInjector.injectUnavailableOfferCache(view, unavailableOfferCacheProvider.get());
      app.frontdoor.FrontdoorInjector.injectSearchNavigationArgs(view, openAutocompleteRouteFactory);
      app.frontdoor.FrontdoorInjector.injectCalendarResultArgs(view, calendarResultArgsProvider.get());
      app.frontdoor.FrontdoorInjector.injectUriArgs(view, uriArgsProvider.get());
      app.frontdoor.FrontdoorInjector.injectSearchArgs(view, openDetailsRouteFactory);
      app.frontdoor.FrontdoorInjector.injectSearchFiltersNavigation(view, searchFiltersNavigationProvider.get());
      app.frontdoor.FrontdoorInjector.injectOrderNavigation(view, orderNavigationProvider.get());
      app.frontdoor.FrontdoorInjector.injectFeedRepository(view, feedRepositoryProvider.get());
      app.frontdoor.FrontdoorInjector.injectPerformanceTracker(view, performanceTrackerProvider.get());
      app.frontdoor.FrontdoorInjector.injectWishlistSearchFeed(view, wishlistSearchFeed);
      app.frontdoor.FrontdoorInjector.injectPriceFeed(view, wishListOfferPriceFeedProvider.get());
      app.frontdoor.FrontdoorInjector.injectDataLoader(view, dataLoaderProvider.get());
      // The deep-link action factory over the router, also given to the search view model factory
      // and the story content.
      view.navigationTarget = actionFactoryProvider.get();
    }

    @Override
    public void inject(pelrirel.PelriRelFragment view) {
      injectBaseBindingFragment(view);
      view.remoteConfig = dataLoaderProvider.get();
      view.tracker = trackerProvider.get();
      view.wishList = wishListRepositoryProvider.get();
      view.offerSharing = shareLinkBuilderProvider.get();
      // The scoped wish-list feed, alongside the repository and the share link builder.
      view.wishListService = wishListServiceProvider.get();
    }

    @Override
    public void inject(com.teldevo.ui.screens.profile.ProfileFragment2 view) {
      injectBaseBindingFragment(view);
      app.profile.binders.ProfileBinder.setOptions(view, dataLoaderProvider.get());
      // DataLoader and Tracker go in through ProfileBinder after the base members.
      app.profile.binders.ProfileBinder.setBounds(view, trackerProvider.get());
    }

    @Override
    public void inject(app.help3.HelpQuestionsStepFragment view) {
      injectBaseBindingFragment(view);
      view.tracker = trackerProvider.get();
    }

    @Override
    public void inject(app.help3.HelpBookingStepFragment view) {
      injectBaseBindingFragment(view);
      view.tracker = trackerProvider.get();
      view.userSession = userSessionProvider.get();
    }

    @Override
    public void inject(orders.OrdersFragment view) {
      injectBaseBindingFragment(view);
      view.tracker = trackerProvider.get();
      view.userSession = userSessionProvider.get();
      // The scoped BookingConfirmationGate, built from remote storage and build info.
      view.adminConfig = bookingConfirmationGateProvider.get();
      view.remoteConfig = dataLoaderProvider.get();
      view.openLorroRixRouteFactory = clickNavigationProvider.get();
      view.openHelpRouteFactory = helpRouteFactoryProvider.get();
    }

    /** Builds the pages' ui.search.SelectedItemsViewModel (the offers picked for comparison) from its saved state. */
    private fragmentviewmodel.FragmentState selectedItemsViewModelFactory() {
      // A new factory on each call, so the search screen and the wish-list page each hold their
      // own; each view model gets its tracker before it is returned.
      return handle -> {
        ui.search.SelectedItemsViewModel viewModel = new ui.search.SelectedItemsViewModel(handle);
        app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
        return viewModel;
      };
    }

    @Override
    public void inject(ui.search.SearchFragment view) {
      injectBaseBindingFragment(view);
      // One WishListTracker is passed both to the use case and to the factory.
      app.ui.common.WishListTracker wishListTracker = new app.ui.common.WishListTracker(trackerProvider.get(), wishListRepositoryProvider.get());
      view.tracker = trackerProvider.get();
      // The search view model factory is new for each injection. Its CSAT presenter factory comes
      // from the unscoped provider, so it has its own prompt gate, and its session info wraps the
      // scoped CounterHolder that SearchCsatGate and the details factory also receive.
      view.searchViewModelFactory = new ui.search.SearchViewModelFactory(trackerProvider.get(), dataLoaderProvider.get(),
          userSessionProvider.get(), dateFormattersProvider.get(), searchHistoryProvider.get(), shareLinkBuilderProvider.get(),
          viewedOffersHistoryProvider.get(), new app.search.feed.SearchFeedTracker(), offerCollectionProvider.get(), valueStoreProvider.get(),
          wishListTracker, new app.ui.common.WishlistUseCase(wishListRepositoryProvider.get(), userSessionProvider.get(), dataLoaderProvider.get(), wishListTracker),
          new app.args.OpenDetailsRouteFactory(), new app.di.search.StoryTrackingReporter(trackerProvider.get()),
          activityActionViewModelProvider.get(), actionFactoryProvider.get(), feedItemNavigationProvider.get(),
          searchFiltersNavigationProvider.get(), calendarResultArgsProvider.get(), resultsDestinationProvider.get(),
          offerPriceModelFactoryProvider.get(), uriArgsProvider.get(), analyticsSinkProvider.get(), environmentProviderProvider.get(),
          new app.autocomplete2.AutocompleteFragmentFactory(intentFactoryProvider.get()), settingsFlagsProvider.get(),
          performanceTrackerProvider.get(), new app.csat2.CsatCardContent(new app.csat2.CsatStateMapper()),
          csatSheetPresenterFactoryProvider.get(), new app.feed.offers.CsatCardInjector(),
          new ui.search.SearchSessionInfo(counterHolderProvider.get()));
      // The selected-items factory for this fragment, a separate one from the wish-list page's.
      view.savedViewModelFactory = selectedItemsViewModelFactory();
      view.mediaPositionLocator = valueStoreProvider.get();
      view.remoteConfig = dataLoaderProvider.get();
      view.compositionPriceStateFactory = offerPriceModelFactoryProvider.get();
      // A new ImpressionTracker for each injection.
      view.impressionsTracker = new app.impressions.ImpressionTracker();
    }

    /** The details screen's view models (list, wish list, similar offers) come from this factory, by caller type. */
    private app.details2.DetailsViewModelFactory detailsViewModelFactory() {
      // One WishListTracker and one ClickOutTracker are made per factory and each passed twice:
      // the wish-list tracker to the use case and the factory, the click-out tracker to the
      // ClickOutHandler and the factory.
      app.ui.common.WishListTracker wishListTracker = new app.ui.common.WishListTracker(trackerProvider.get(), wishListRepositoryProvider.get());
      app.details2.ClickOutTracker clickOutTracker = new app.details2.ClickOutTracker(trackerProvider.get(), userSessionProvider.get());
      // Every call builds new repositories, feed managers, resolvers and route factories, and asks
      // NetworkModule for a Gson Retrofit for the reviews. Its CSAT presenter factory is built
      // here with a CsatSheetScreenFactory and its own CsatPromptGate, not taken from
      // csatSheetPresenterFactoryProvider.
      return new app.details2.DetailsViewModelFactory(trackerProvider.get(), appConfigProvider.get(), dataLoaderProvider.get(),
          apiServiceProvider.get(), environmentSettingsProvider.get(), dateFormattersProvider.get(), wishListRepositoryProvider.get(),
          userSessionProvider.get(), offerDetailsLoaderProvider.get(), shareLinkBuilderProvider.get(), feedRepositoryProvider.get(),
          new reviews.ReviewsRepository(networkModuleProvider.get().provideServiceApi(
              networkModuleProvider.get().provideGsonRetrofit(appConfigProvider.get(), okHttpClientProvider.get(), gsonProvider.get()))),
          orderServiceProvider.get(),
          new app.feed.offers.OfferFeedRepository2(apiServiceProvider.get(), offersCollectorProvider.get(), orderServiceProvider.get(),
              dataLoaderProvider.get(), unavailableOfferCacheProvider.get(), priceDetailsUpdaterProvider.get()),
          new app.details2.CancellationTitle(resourcesProvider.get()),
          new app.cards.CancellationVisibilityResolver(dataLoaderProvider.get()),
          offersCollectorProvider.get(), storedOffersSourceProvider.get(), viewedOffersSourceProvider.get(), wishListServiceProvider.get(),
          new app.details2.OfferPriceFeedFactory(dataLoaderProvider.get(), orderServiceProvider.get(),
              new app.offer.price.UpdatableOfferPriceFeedManager(orderServiceProvider.get(), dataLoaderProvider.get(),
                  unavailableOfferCacheProvider.get(), priceDetailsUpdaterProvider.get()),
              offersCollectorProvider.get(), storedOffersSourceProvider.get(), viewedOffersSourceProvider.get(),
              unavailableOfferCacheProvider.get(), priceDetailsUpdaterProvider.get(), wishListOfferPriceFeedProvider.get()),
          new app.ui.common.WishlistUseCase(wishListRepositoryProvider.get(), userSessionProvider.get(), dataLoaderProvider.get(), wishListTracker),
          wishListTracker,
          new app.args.OpenDetailsRouteFactory(),
          new app.details2.ClickOutHandler(
              new app.details2.BookingTypeResolver(dataLoaderProvider.get(), onsiteInquiryRepositoryProvider.get(), checkoutProviderProvider.get()),
              new checkout.compose.CheckoutScreenFactory(intentFactoryProvider.get()), uriArgsProvider.get(), clickOutTracker,
              performanceTrackerProvider.get()),
          clickOutTracker,
          viewedOffersHistoryProvider.get(),
          new app.fragment.ArgsViewModelFactory(intentFactoryProvider.get(), new fragment.DialogHolderRouteKey()),
          new details.map.MapDetailsDestinationFactory(intentFactoryProvider.get()),
          offerPriceModelFactoryProvider.get(), stateHolder2Provider.get(), environmentProviderProvider.get(),
          new ui.details.description.DescriptionScreenFactory(intentFactoryProvider.get()),
          htgCoroutineScopeProvider.get(), analyticsSinkProvider.get(),
          new app.counter.AiSummaryTracker(trackerProvider.get()),
          new app.details2.SalesPriceUpdateFlow(new app.details2.OfferRequestFactory(environmentProviderProvider.get())),
          ioCoroutineDispatcherProvider.get(),
          new reviews.ReviewsFragmentFactory(intentFactoryProvider.get()),
          offerDetailsCacheProvider.get(),
          new reviews.RatingMapper(),
          new app.models.wishlist.TrackingUrlBuilder(environmentSettingsProvider.get(), clickIdGeneratorProvider.get(), appConfigProvider.get()),
          new contactform.ContactFormScreenFactory(intentFactoryProvider.get()),
          performanceTrackerProvider.get(),
          new app.csat2.CsatSheetPresenterFactory(new app.csat3.CsatSheetScreenFactory(intentFactoryProvider.get()), csatFacadeProvider.get(),
              new app.csat.CsatPromptGate(), trackerProvider.get()),
          new app.csat2.CsatCardContent(new app.csat2.CsatStateMapper()),
          csatEligibilityProvider.get(), counterHolderProvider.get());
    }

    /** The wish-list tab's page (injected through AndroidSupportInjection): BaseBindingFragment's members and its own. */
    private void injectSingleWishListFragment(di.injectors.SingleWishListFragment instance) {
      // BaseBindingFragment members are set first; then come the page's own dispatcher and a new
      // selected-items factory.
      injectBaseBindingFragment(instance);
      di.injectors.MemberInjectors.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      di.injectors.MemberInjectors.injectSavedViewModelFactory(instance, selectedItemsViewModelFactory());
      di.injectors.MemberInjectors.injectTracker(instance, trackerProvider.get());
      di.injectors.MemberInjectors.injectWishlistService(instance, wishListServiceProvider.get());
      di.injectors.MemberInjectors.injectWishList(instance, wishListRepositoryProvider.get());
      di.injectors.MemberInjectors.injectRemoteConfig(instance, dataLoaderProvider.get());
      di.injectors.MemberInjectors.injectComparisonUiHelper(instance, new comparison.MaxComparisonToaster());
      di.injectors.MemberInjectors.injectOfferSharingHelper(instance, shareLinkBuilderProvider.get());
      // The scoped wish-list price feed, the same one that the front door and the comparison
      // screen use.
      di.injectors.MemberInjectors.injectOfferPriceFeedCollection(instance, wishListOfferPriceFeedProvider.get());
      di.injectors.MemberInjectors.injectViewedOffersHistory(instance, viewedOffersHistoryProvider.get());
      di.injectors.MemberInjectors.injectMediaPositionLocator(instance, valueStoreProvider.get());
      di.injectors.MemberInjectors.injectSearchFilters(instance, environmentSettingsProvider.get());
      di.injectors.MemberInjectors.injectOpenGuestsForResultRouteFactory(instance, searchFiltersNavigationProvider.get());
      di.injectors.MemberInjectors.injectOpenDetailsRouteFactory(instance, new app.args.OpenDetailsRouteFactory());
      // New result registrar and route factory objects for each injection; the guests and calendar
      // routes are scoped.
      di.injectors.MemberInjectors.injectGuestsResultRouteFactory(instance, new app.fragment.FragmentResultRegistrar());
      di.injectors.MemberInjectors.injectActivityResultController(instance, activityResultHubProvider.get());
      di.injectors.MemberInjectors.injectOpenCalendarForResultRouteFactory(instance, calendarResultArgsProvider.get());
      di.injectors.MemberInjectors.injectAppDateFormatters(instance, dateFormattersProvider.get());
      di.injectors.MemberInjectors.injectCompositionPriceStateFactory(instance, offerPriceModelFactoryProvider.get());
      di.injectors.MemberInjectors.injectLocalConfig(instance, appConfigProvider.get());
      di.injectors.MemberInjectors.injectSearchbarBindingHelper(instance, new app.serp.feed.SearchLabelFormatter());
    }

    @Override
    public void inject(app.cancellation.ui.CancellationReasonStepFragment view) {
      // As for the other cancellation steps, the booking service and the tracker are the scoped
      // instances.
      injectBaseBindingFragment(view);
      app.cancellation.ui.OrderCancelInjector.injectBookingWebService(view, orderServiceProvider.get());
      app.cancellation.ui.OrderCancelInjector.injectTracker(view, trackerProvider.get());
    }

    /** The order details screen (opened in the fragment holder from the bookings tab, the front door and deep links). */
    private void injectOrderFragment(com.teldevo.ui.screens.order.OrderFragment instance) {
      injectFragmentBaseFragment(instance);
      instance.frameRateTracer = screenPerformanceTrackerProvider.get();
      // Built once at injection and handed to the view model factory as () ->
      // storyElementLoaderFactory, so every view model made by this fragment's factory shares the
      // same loader.
      app.story.StoryElementLoaderFactory storyElementLoaderFactory = storyElementLoaderFactory();
      // The order view model factory gets providers and suppliers. basketFacadeCacheProvider is
      // the scoped cache that the insurance add-on reads, and each () -> new supplier builds a
      // fresh route factory or checker whenever it is asked.
      app.order.di.OrderViewModelFactory factory = app.order.di.OrderViewModelFactory.create(trackerProvider, feedRepositoryProvider,
          supportInfoRepositoryProvider, dataLoaderProvider, () -> storyElementLoaderFactory,
          () -> new app.startup.DeepLinkActionFactory(deepLinkRouterProvider.get()), activityActionViewModelProvider,
          app.args.OpenDetailsRouteFactory::new, () -> new app.di.search.StoryTrackingReporter(trackerProvider.get()),
          userSessionProvider, environmentProviderProvider, environmentSettingsProvider,
          () -> new app.di.providers.LateOrderChecker(dataLoaderProvider.get()),
          () -> new navigation.routes2.WelcomePickupsRouteFactory(uriArgsProvider.get(),
              new navigation.routes2.WelcomePickupsUrlGenerator(environmentSettingsProvider.get(), clickIdGeneratorProvider.get())),
          () -> new details.map.MapDetailsDestinationFactory(intentFactoryProvider.get()), uriArgsProvider,
          () -> new app.checkout2.BasketFacadeFactory(environmentProviderProvider.get()), basketFacadeCacheProvider,
          () -> new app.checkout7.CheckoutScreenFactory(intentFactoryProvider.get()),
          csatSheetPresenterFactoryProvider, csatEligibilityProvider, trackerProvider);
      // The method reference makes obtainViewModel the fragment's saved-state factory.
      instance.savedViewModelFactory = (fragmentviewmodel.FragmentState) factory::obtainViewModel;
      app.order.di.OrderFragmentInjectors.injectWebViewOnReady(instance, new mimefen.WebViewPdfLoader());
      // The PDF exporter chain (printer, wrapper, file writer) is new for each injection.
      app.order.di.OrderFragmentInjectors.injectBookingPdfFileHelper(instance, new mimefen.PdfExporter(new app.pdfexport.PdfPrinter2(new printing.DefaultPdfPrinter()),
          new app.pdfexport.UriFileWriter()));
      // One ImpressionTracker feeds both the impressions tracker and the nested visibility
      // tracker.
      app.tracking.list.ListTracker impressionsTracker = new app.impressions.ImpressionTracker();
      app.order.di.OrderFragmentInjectors.injectImpressionsTracker(instance, impressionsTracker);
      app.order.di.OrderFragmentInjectors.injectNestedRecyclerImpressionsTracker(instance, new app.tracking5.ScreenVisibilityTracker(trackerProvider.get(), impressionsTracker));
      app.order.di.OrderFragmentInjectors.injectBasketItemToBannerUiStateFormatter(instance, new checkout.insurance.InsuranceBannerMapper());
      app.order.di.OrderFragmentInjectors.injectCsatCardComponent(instance, new app.csat2.CsatCardContent(new app.csat2.CsatStateMapper()));
      app.order.di.OrderFragmentInjectors.injectRemoteConfig(instance, dataLoaderProvider.get());
      app.order.di.OrderFragmentInjectors.injectAppDateFormatters(instance, dateFormattersProvider.get());
      // A new CookieSynchronizer over the scoped environment provider and power-user value, as the
      // payment screen builds it.
      app.order.di.OrderFragmentInjectors.injectCookiesProvider(instance, new app.di.CookieSynchronizer(environmentProviderProvider.get(), powerUserValueProvider.get()));
      app.order.di.OrderFragmentInjectors.injectCurrentThemeInteractor(instance, themeProviderProvider.get());
      app.order.di.OrderFragmentInjectors.injectConfigProvider(instance, supportInfoRepositoryProvider.get());
      app.order.di.OrderFragmentInjectors.injectEnvironmentSettings(instance, environmentSettingsProvider.get());
      app.order.di.OrderFragmentInjectors.injectNetworkStateListener(instance, networkStateSourceProvider.get());
      app.order.di.OrderFragmentInjectors.injectThemeProvider(instance, uriArgsProvider.get());
      app.order.di.OrderFragmentInjectors.injectUserSession(instance, userSessionProvider.get());
    }

    /** BaseOrdersPageFragment's members, set for both orders pages. */
    private void injectBaseOrdersPageFragment(com.teldevo.ui.screens.orders.pages.BaseOrdersPageFragment instance) {
      // Both orders pages get these members; only the upcoming page adds its own date formatters
      // afterwards.
      injectBaseBindingFragment(instance);
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setAccountManager(instance, bookingConfirmationGateProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setPreviousFormatter(instance, dateFormattersProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setUpcomingFormatter(instance, environmentSettingsProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setOrderFilter(instance, appConfigProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setOrderDataSource(instance, orderNavigationProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setDialogFactory(instance, clickNavigationProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setTrackingService(instance, feedRepositoryProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setScreenTracker(instance, trackerProvider.get());
      com.teldevo.ui.screens.orders.pages.OrdersPageInjector.setBookingRepository(instance, userSessionProvider.get());
    }

    @Override
    public void injectUpcomingOrdersTab(com.teldevo.ui.screens.orders.pages.UpcomingOrdersTabFragment view) {
      injectBaseOrdersPageFragment(view);
      com.teldevo.ui.screens.orders.pages.UpcomingOrdersTabFragmentInjector.injectDateFormatters(view, dateFormattersProvider.get());
    }

    @Override
    public void injectPreviousOrdersTab(com.teldevo.ui.screens.orders.pages.PreviousOrdersTabFragment view) {
      // The previous-orders page needs nothing beyond the shared page members.
      injectBaseOrdersPageFragment(view);
    }

    @Override
    public void inject(com.teldevo.ui.screens.browser.htg.HtgBrowserActivity view) {
      // Ui4 base members first; then the same user agent, power-user cookies and admin settings
      // that BasicBrowserActivity receives, set here as fields.
      injectUi4BaseActivity(view);
      view.userAgent = userAgentProvider.get();
      view.remoteConfig = dataLoaderProvider.get();
      view.powerUser = powerUserCookiesProvider.get();
      view.adminServerSettings = adminSettingsProvider.get();
      view.openCustomTabRouteFactory = uriArgsProvider.get();
    }

    @Override
    public void inject(com.teldevo.ui.screens.details.DescriptionActivity view) {
      injectUi4BaseActivity(view);
    }

    @Override
    public void injectInfoGroupActivity(com.teldevo.ui.screens.details.InfoGroupActivity view) {
      injectUi4BaseActivity(view);
    }

    @Override
    public void inject(com.teldevo.ui.screens.interstitial.InterstitialActivity view) {
      // The map entry for this class calls this method, so both injection paths set the same
      // members. The tracker is a new ClickOutTracker over the scoped Tracker and user session.
      injectUi4BaseActivity(view);
      view.tracker = new app.details2.ClickOutTracker(trackerProvider.get(), userSessionProvider.get());
      view.sessionProvider = dataLoaderProvider.get();
      view.userSession = userSessionProvider.get();
      view.userRepository = wishListRepositoryProvider.get();
    }

    /** Members of the activity base classes, set for every activity that is injected. */
    private void injectBaseActivity(com.teldevo.feature.shared.base.activity.BaseActivity instance) {
      // The tracker, location fetcher, activity action view model and push handler are the scoped
      // ones; the styler is unscoped, so each activity gets its own.
      instance.tracker = trackerProvider.get();
      instance.locationRequestHelper = locationFetcherProvider.get();
      instance.activityActionHandler = activityActionViewModelProvider.get();
      instance.appInteractor = screenComponentsProvider.get();
      instance.brazeInteractor = pushNotificationHandlerProvider.get();
      instance.systemBarStyleInteractor = windowStylerProvider.get();
      // A new dispatcher for each activity, over the same class map.
      instance.androidInjector = dispatchingAndroidInjectorProvider.get();
    }

    /** Members of app.ui4.BaseActivity (the BaseActivity2 screens) over the shared activity base. */
    private void injectUi4BaseActivity(app.ui4.BaseActivity instance) {
      // Runs the shared base first, then the four ActivityInjector setters. HtmlContentActivity
      // and CustomerSupportActivity apply the same four setters themselves.
      injectBaseActivity(instance);
      app.ui4.ActivityInjector.setRouter(instance, credentialFlowControllerProvider.get());
      app.ui4.ActivityInjector.setTrackingHelper(instance, environmentSettingsProvider.get());
      app.ui4.ActivityInjector.setAnalytics(instance, signInProviderProvider.get());
      app.ui4.ActivityInjector.setSettings(instance, trackerProvider.get());
    }

    /**
     * Fills the base activity members, then the layout base's. The caller supplies the saved-state
     * factory, and the route navigator, result hub, loading controller, snackbar presenter and
     * network banner are unscoped, so each activity gets its own.
     */
    private void injectBaseLayoutActivity(app.base.BaseLayoutActivity instance, fragmentviewmodel.FragmentState savedViewModelFactory) {
      injectBaseActivity(instance);
      instance.viewModelFactory = networkStateSourceProvider.get();
      instance.savedViewModelFactory = savedViewModelFactory;
      instance.navigationController = routeNavigatorProvider.get();
      instance.activityResultController = activityResultHubProvider.get();
      instance.loadingIndicatorInteractor = contentViewHolderProvider.get();
      instance.genericErrorSnackBarInteractor = snackbarFactoryProvider.get();
      instance.networkStatusIndicatorController = networkStatusBannerProvider.get();
    }

    /** The MainActivity subcomponent: bindings that need the activity instance. */
    private final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {
      @Override
      public AndroidInjector<MainActivity> create(MainActivity activity) {
        // A null activity throws here. The returned injector ignores this argument and injects
        // whichever MainActivity it is given.
        Preconditions.checkNotNull(activity);
        return instance -> injectMainActivity(instance);
      }
    }

    /**
     * The view model component is a nested factory: a SavedStateHandle gives a component whose one
     * method builds the SearchDataViewModel. Each view model gets a new data cache, data factory
     * and PersistentSearchServiceFactory; the state holder wraps that handle, and the unscoped
     * searchServiceProvider lets the service factory create a SearchServiceImpl on request.
     */
    private void injectMainActivity(MainActivity instance) {
      // The view model subcomponent: the search data lives in the activity's saved state.
      ViewModelComponent.Factory viewModelComponentFactory =
          savedStateHandle -> () -> new SearchDataViewModel(new app.search6.SearchDataCache(new app.search6.SearchDataFactory(
              searchItemFeedFactoryProvider.get(), offerPriceFeedCollectionFactoryProvider.get(),
              new app.search.PersistentSearchServiceFactory(new app.search6.SearchStateHolder(savedStateHandle), searchServiceProvider))));
      // MainViewModelFactory receives only providers; trackerProvider fills two of its parameters.
      MainViewModelFactory mainViewModelFactory = MainViewModelFactory.create(consentLandingRouteFactoryProvider,
          tabsRouteFactoryProvider, performanceTrackerProvider, restartMainRouteFactoryProvider, sessionSyncerProvider,
          errorEventChannelProvider, trackerProvider, trackerProvider);
      // The base layout members are filled first, with the adapter over this factory as the
      // saved-state view model factory; the MainActivity members follow.
      injectBaseLayoutActivity(instance, MainViewModelFactoryAdapter.create(mainViewModelFactory).get());
      MainActivityInjector.injectUserSession(instance, userSessionProvider.get());
      MainActivityInjector.injectFeatureFlags(instance, dataLoaderProvider.get());
      // MainViewModelFactory2 pairs this activity with the view model component factory built
      // above.
      MainActivityInjector.injectMainViewModelFactory(instance, new MainViewModelFactory2(instance, viewModelComponentFactory));
      MainActivityInjector.injectFragmentIntentHandler(instance, stateHolderProvider.get());
      MainActivityInjector.injectAttributesTracker(instance, sessionTrackerProvider.get());
      // The scoped AppStartupController, built over the environment fetcher and DeepLinkHandler.
      MainActivityInjector.injectSplashDataLoader(instance, appStartupControllerProvider.get());
      MainActivityInjector.injectUserAgent(instance, userAgentProvider.get());
      MainActivityInjector.injectSettingsFlags(instance, settingsFlagsProvider.get());
      // The navigation manager is built for this instance by MainActivityProvider.
      MainActivityInjector.injectNavigationManager(instance, app.di2.MainActivityProvider.provideMainActivity(instance));
      MainActivityInjector.injectTrackingProvidersInteractor(instance, appInitializerProvider.get());
      // The scoped SignOutObserver, over the session and the conversation controller.
      MainActivityInjector.injectConversationProviderInteractor(instance, signOutObserverProvider.get());
      MainActivityInjector.injectOpenCustomTabRouteFactory(instance, uriArgsProvider.get());
      MainActivityInjector.injectFirebaseRemoteConfigInteractor(instance, remoteConfigInitializerProvider.get());
      MainActivityInjector.injectConsentProvider(instance, consentGateProvider.get());
      MainActivityInjector.injectAnalyticsSink(instance, analyticsSinkProvider.get());
      MainActivityInjector.injectTestArgumentHandler(instance, intentExtrasHandlerProvider.get());
      MainActivityInjector.injectTestRemoteConfigHandler(instance, marketSettingsInitializerProvider.get());
    }

    /** The HtmlContentActivity subcomponent: the screen that shows an HTML answer of the backend. */
    private final class HtmlContentActivitySubcomponentFactory implements AndroidInjector.Factory<HtmlContentActivity> {
      @Override
      public AndroidInjector<HtmlContentActivity> create(HtmlContentActivity activity) {
        Preconditions.checkNotNull(activity);
        // Throws on a null activity; the returned injector ignores it.
        return instance -> injectHtmlContentActivity(instance);
      }
    }

    private void injectHtmlContentActivity(HtmlContentActivity instance) {
      // The same four ActivityInjector setters as injectUi4BaseActivity, applied after the base
      // members, followed by the same browser members that HtgBrowserActivity receives.
      injectBaseActivity(instance);
      app.ui4.ActivityInjector.setRouter(instance, credentialFlowControllerProvider.get());
      app.ui4.ActivityInjector.setTrackingHelper(instance, environmentSettingsProvider.get());
      app.ui4.ActivityInjector.setAnalytics(instance, signInProviderProvider.get());
      app.ui4.ActivityInjector.setSettings(instance, trackerProvider.get());
      instance.remoteConfig = dataLoaderProvider.get();
      instance.userAgent = userAgentProvider.get();
      instance.openCustomTabRouteFactory = uriArgsProvider.get();
      instance.adminServerSettings = adminSettingsProvider.get();
      instance.powerUser = powerUserCookiesProvider.get();
    }

    /**
     * The calendar screen's SearchStateHolder, one per CalendarTabsFragment: its view model and the two tabs' view models
     * (CalendarFragment, FlexibleDatesFragment) share it. Keyed by the tabs fragment's ViewModelStore, which outlives a
     * configuration change as the view models holding it do.
     */
    private final Map<androidx.lifecycle.ViewModelStore, app.consent.navigation.SearchStateHolder> calendarSearchStateHolders =
        new java.util.WeakHashMap<>();

    /**
     * computeIfAbsent returns the existing holder for a known store and creates one only on the
     * first call. The lock makes the check and the insert one step, as WeakHashMap does no locking
     * of its own. For example, tabs fragment T with store S asks first and creates holder H; T's
     * CalendarFragment child passes T, reads S and gets H.
     */
    private app.consent.navigation.SearchStateHolder calendarSearchStateHolder(androidx.fragment.app.Fragment calendarTabs) {
      synchronized (calendarSearchStateHolders) {
        return calendarSearchStateHolders.computeIfAbsent(calendarTabs.getViewModelStore(),
            store -> new app.consent.navigation.SearchStateHolder());
      }
    }

    /**
     * A settings list's view model (market, language, currency, appearance): SettingsListRoute names its class in the
     * list fragment's arguments.
     */
    private androidx.lifecycle.ViewModel settingsListViewModel(String viewModelClass, androidx.lifecycle.SavedStateHandle handle) {
      // Matches the argument against each class's getName(). For example,
      // profile.settings.country.CountrySettingsViewModel selects the first branch. The country
      // and appearance view models are built directly and get the tracker set; currency and
      // language go through their factories with the same handle.
      if (profile.settings.country.CountrySettingsViewModel.class.getName().equals(viewModelClass)) {
        profile.settings.country.CountrySettingsViewModel viewModel = new profile.settings.country.CountrySettingsViewModel(
            singleSource2Provider.get(), environmentSettingsProvider.get(), restartMainRouteFactoryProvider.get(), handle);
        app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
        return viewModel;
      }
      if (app.profile.currency.CurrencySettingsViewModel.class.getName().equals(viewModelClass)) {
        // The factory chain is built on every call and asked once, for this handle.
        return ((fragmentviewmodel.FragmentState) app.profile.currency.SearchViewModelAssistedFactory.create(
            app.profile.currency.SearchViewModelFactory.create(environmentSettingsProvider, restartMainRouteFactoryProvider,
                singleSource2Provider, trackerProvider)).get()).create(handle);
      }
      if (profile.language.LanguageSettingsViewModel.class.getName().equals(viewModelClass)) {
        return ((fragmentviewmodel.FragmentState) profile.language.ViewModelFactoryProvider.provide(
            profile.language.ViewModelFactory.create(environmentSettingsProvider, restartMainRouteFactoryProvider,
                singleSource2Provider, trackerProvider)).get()).create(handle);
      }
      if (profile.appearance.AppearanceSettingsViewModel.class.getName().equals(viewModelClass)) {
        // The formatter is new for each view model, built over the resources, new theme resources
        // and the scoped theme interactor.
        profile.appearance.AppearanceSettingsViewModel viewModel = new profile.appearance.AppearanceSettingsViewModel(
            appThemeInteractorProvider.get(), new profile.appearance.AppearanceItemsFormatter(resourcesProvider.get(),
                new app.settings.theme.ThemeResources(), appThemeInteractorProvider.get()), handle);
        app.screen.MembersInjector.injectTracker(viewModel, trackerProvider.get());
        return viewModel;
      }
      // Anything else, including a null name, ends here, because equals on a class name returns
      // false for null.
      throw new IllegalArgumentException("No settings list view model " + viewModelClass);
    }

    /** Members of the compose screens' base classes. */
    private <F extends fragmentviewmodel.ViewModelFactory> void injectMviComposeFragment(
        com.teldevo.feature.shared.base.compose.MviComposeFragment<F> instance, F savedViewModelFactory) {
      // Every compose fragment gets these: the scoped MutablePriceSource (the same object that the
      // main tabs use as their bottom-bar height setter), the theme provider, and an unscoped
      // styler.
      app.ui.compose.ComposeBaseMembersInjector.injectFactory(instance, mutablePriceSourceProvider.get());
      app.ui.compose.ComposeBaseMembersInjector.injectPresenter(instance, themeProviderProvider.get());
      app.ui.compose.ComposeBaseMembersInjector.injectTracker(instance, windowStylerProvider.get());
      // The caller's factory is stored as given; this method neither wraps nor checks it.
      instance.savedViewModelFactory = savedViewModelFactory;
      instance.navigationController = routeNavigatorProvider.get();
      instance.genericErrorSnackBarInteractor = snackbarFactoryProvider.get();
      // An unscoped navigator, snackbar presenter and frame tracer, so each compose fragment gets
      // its own.
      instance.frameRateTracer = screenPerformanceTrackerProvider.get();
    }

    /** The ConsentLandingFragment subcomponent: the consent screen MainViewModel opens while consent is unset. */
    private final class ConsentLandingFragmentSubcomponentFactory implements AndroidInjector.Factory<ConsentLandingFragment> {
      @Override
      public AndroidInjector<ConsentLandingFragment> create(ConsentLandingFragment fragment) {
        // Throws on a null fragment; the returned injector ignores it.
        Preconditions.checkNotNull(fragment);
        return instance -> injectConsentLandingFragment(instance);
      }
    }

    private void injectConsentLandingFragment(ConsentLandingFragment instance) {
      // The consent view model factory takes the scoped consent handler, environment settings,
      // browser factory, consent preferences route, performance tracker and tracker.
      injectMviComposeFragment(instance, (fragmentviewmodel.FragmentState) app.consent2.ConsentStateProvider.create(
          app.consent2.ConsentViewModelFactory.create(consentFacadeHandlerProvider, environmentSettingsProvider, uriArgsProvider,
              independentModeArgsProvider, performanceTrackerProvider, trackerProvider)).get());
      app.consent2.ConsentLandingInjector.injectFragment(instance, new com.teldevo.feature.consent.landing.ConsentLandingStateMapper());
    }

    /** The CustomerSupportActivity subcomponent. */
    private final class CustomerSupportActivitySubcomponentFactory implements AndroidInjector.Factory<CustomerSupportActivity> {
      @Override
      public AndroidInjector<CustomerSupportActivity> create(CustomerSupportActivity activity) {
        // Throws on a null activity; the returned injector ignores it.
        Preconditions.checkNotNull(activity);
        return instance -> injectCustomerSupportActivity(instance);
      }
    }

    private void injectCustomerSupportActivity(CustomerSupportActivity instance) {
      injectBaseActivity(instance);
      app.ui4.ActivityInjector.setRouter(instance, credentialFlowControllerProvider.get());
      app.ui4.ActivityInjector.setTrackingHelper(instance, environmentSettingsProvider.get());
      app.ui4.ActivityInjector.setAnalytics(instance, signInProviderProvider.get());
      app.ui4.ActivityInjector.setSettings(instance, trackerProvider.get());
      // After the base members and the four ActivityInjector setters come the support info
      // repository and the DataLoader.
      com.teldevo.ui.screens.customersupport.CustomerSupportActivityInjector.setSupportInfoSource(instance, supportInfoRepositoryProvider.get());
      com.teldevo.ui.screens.customersupport.CustomerSupportActivityInjector.setRemoteConfig(instance, dataLoaderProvider.get());
    }

    /** The StoryContentFragment subcomponent: a story's elements, loaded by the story services on StoryApi. */
    private final class StoryContentFragmentSubcomponentFactory implements AndroidInjector.Factory<app.narrative.StoryContentFragment> {
      @Override
      public AndroidInjector<app.narrative.StoryContentFragment> create(app.narrative.StoryContentFragment fragment) {
        // Throws on a null fragment; the returned injector ignores it.
        Preconditions.checkNotNull(fragment);
        return instance -> injectStoryContentFragment(instance);
      }
    }

    /** The story elements' loader (feed, documents, post-booking stories) over the story API. */
    private app.story.StoryElementLoaderFactory storyElementLoaderFactory() {
      // Each call creates a StoryApi from a fresh Gson Retrofit request, and the three fetchers
      // share that one StoryApi.
      com.teldevo.feature.story.api.StoryApi storyApi = networkModuleProvider.get().provideGsonRetrofit(appConfigProvider.get(), okHttpClientProvider.get(), gsonProvider.get()).create(com.teldevo.feature.story.api.StoryApi.class);
      // The feed fetcher gets a new UserSettingsAdapter over the scoped session, plus the
      // persistent-state text holder and the DataLoader.
      return new app.story.StoryElementLoaderFactory(
          new com.teldevo.feature.story.api.StoryServiceSelector(
              new com.teldevo.feature.story.api.StoryFeedFetcher(storyApi, resourceTextProvider.get(),
                  new login.UserSettingsAdapter(userSessionProvider.get()), dataLoaderProvider.get()),
              new com.teldevo.feature.story.api.StoryDocumentFetcher(storyApi),
              new com.teldevo.feature.story.api.PostBookingStoryFetcher(storyApi)));
    }

    private void injectStoryContentFragment(app.narrative.StoryContentFragment instance) {
      // The loader is built before the base members and handed to the view model factory as a
      // supplier of this one instance.
      app.story.StoryElementLoaderFactory storyElementLoaderFactory = storyElementLoaderFactory();
      injectFragmentBaseFragment(instance);
      instance.frameRateTracer = screenPerformanceTrackerProvider.get();
      instance.savedViewModelFactory = (fragmentviewmodel.ViewModelFactory) app.narrative.AssistedViewModelFactory.create(
          app.narrative.StoryViewModelFactory.create(networkStateSourceProvider, () -> storyElementLoaderFactory,
              () -> new app.di.search.StoryTrackingReporter(trackerProvider.get()), trackerProvider)).get();
      // One ImpressionTracker is injected as the list tracker and also backs the visibility
      // tracker.
      app.tracking.list.ListTracker listTracker = new app.impressions.ImpressionTracker();
      app.narrative.FieldInjector.injectActivityActionViewModel(instance, activityActionViewModelProvider.get());
      app.narrative.FieldInjector.injectNavigationIconProvider(instance, new app.search.util.NavigationIconProvider(application.getResources()));
      app.narrative.FieldInjector.injectListTracker(instance, listTracker);
      app.narrative.FieldInjector.injectScreenVisibilityTracker(instance, new app.tracking5.ScreenVisibilityTracker(trackerProvider.get(), listTracker));
      app.narrative.FieldInjector.injectNavigationTarget(instance, actionFactoryProvider.get());
    }

    /** The MainTabsFragment subcomponent. */
    private final class MainTabsFragmentSubcomponentFactory implements AndroidInjector.Factory<MainTabsFragment> {
      @Override
      public AndroidInjector<MainTabsFragment> create(MainTabsFragment fragment) {
        // Throws on a null fragment; the returned injector ignores it.
        Preconditions.checkNotNull(fragment);
        return instance -> injectMainTabsFragment(instance);
      }
    }

    private void injectMainTabsFragment(MainTabsFragment instance) {
      injectFragmentBaseFragment(instance);
      instance.frameRateTracer = screenPerformanceTrackerProvider.get();
      // The tabs view model factory gets providers for the orders feed, tab navigation, wish list,
      // order route, session, RewardsViewModel and tracker.
      instance.savedViewModelFactory = ViewModelFactoryAdapter.create(SavedStateViewModelFactory.create(feedRepositoryProvider,
          tabsNavigationHelperProvider, wishListRepositoryProvider, orderNavigationProvider, userSessionProvider,
          stateHolder2Provider, trackerProvider)).get();
      // The remaining members are scoped instances, apart from the conversation tab, which is new
      // for each injection.
      MainActivityMembersInjector.injectBottomNavigationInteractor(instance, bottomNavBuilderProvider.get());
      MainActivityMembersInjector.injectRemoteConfig(instance, dataLoaderProvider.get());
      MainActivityMembersInjector.injectSearchPageArgumentProvider(instance, searchStateHolderProvider.get());
      MainActivityMembersInjector.injectWishList(instance, wishListRepositoryProvider.get());
      MainActivityMembersInjector.injectWishListService(instance, wishListServiceProvider.get());
      MainActivityMembersInjector.injectFragmentIntentHandler(instance, stateHolderProvider.get());
      // The AI conversation tab (added under the ConversationAi flag).
      MainActivityMembersInjector.injectConversationTab(instance, new com.teldevo.feature.conversation.ConversationTab(
          new com.teldevo.feature.conversation.ConversationRouteFactory()));
      // The height setter is the scoped MutablePriceSource that every compose fragment also
      // receives.
      MainActivityMembersInjector.injectBottomNavigationBarHeightSetter(instance, bottomNavigationBarHeightSetterProvider.get());
      MainActivityMembersInjector.injectPerformanceTracker(instance, performanceTrackerProvider.get());
    }
  }
}

package app.frontdoor;

import app.di.AnalyticsSink;
import app.di.AppConfig;
import app.di.UserSession;

import app.activity.ActivityActionViewModel;
import app.args.CalendarResultArgs;
import app.args.GuestsResultArgs;
import app.args.LocationResultNav;
import app.args.OrderNavigation;
import app.args.SearchArgs;
import app.args.SearchFiltersNavigation;
import app.args.SearchNavigationArgs;
import app.args.UriArgs;
import app.banner.WishlistSearchFeed;
import app.booking.orders.FeedRepository;
import app.config2.DataLoader;
import app.config2.OrderService;
import app.config2.SearchService2;
import app.feed.offers.OfferCollection;
import app.feed.offers.StoredOffersSource;
import app.feed.offers.ViewedOffersSource;
import app.format.DateFormatters;
import app.format.EnvironmentSettings;
import app.format.SettingsFlags;
import app.offer.price.UnavailableOfferCache;
import app.offers.price.OfferPriceModelFactory;
import app.performance.PerformanceTracker;
import app.state.AppPersistentState;
import app.state2.SearchStateHolder;
import app.story.StoryElementLoaderFactory;
import app.di.search.StoryTrackingReporter;
import app.tracking.Tracker;
import app.tracking.list.ListTracker;
import app.tracking5.ScreenVisibilityTracker;

import com.teldevo.data.user.SearchHistory;
import com.teldevo.data.user.WishListRepository;
import com.teldevo.shared.common.search.OfferPriceFeedCollection;
import com.teldevo.ui.screens.frontdoor.FrontDoorFragment;

import login.SignInSource;

import tabs.TabsNavigationHelper;

import javax.inject.Provider;

/**
 * Each method assigns exactly one fragment field and overwrites any earlier value. There is no
 * null check here, so passing null leaves the field null. Parameter names do not match the
 * injected types, so the type and the target field show what each method sets.
 */
public abstract class FrontdoorInjector {
   public static void injectTracker(FrontDoorFragment instance, Provider<Tracker> tracker) {
      instance.trackerProvider = tracker;
   }

   /**
    * The value goes to locationResultNav, whatever the parameter is called.
    */
   public static void injectSession(FrontDoorFragment instance, LocationResultNav session) {
      instance.locationResultNav = session;
   }

   public static void injectUserStore(FrontDoorFragment instance, SearchHistory userStore) {
      instance.searchHistory = userStore;
   }

   /**
    * The parameter is a SearchStateHolder and fills searchStateHolder.
    */
   public static void injectSchedulers(FrontDoorFragment instance, SearchStateHolder schedulers) {
      instance.searchStateHolder = schedulers;
   }

   public static void injectSearchService(FrontDoorFragment instance, SearchService2 searchService) {
      instance.searchService = searchService;
   }

   /**
    * Both this method and injectCrashReporter take a ScreenVisibilityTracker. This one fills
    * screenVisibilityTracker and the other fills secondaryScreenVisibilityTracker, so swapping the
    * calls swaps the two fields.
    */
   public static void injectAnalytics(FrontDoorFragment instance, ScreenVisibilityTracker analytics) {
      instance.screenVisibilityTracker = analytics;
   }

   public static void injectNavigator(FrontDoorFragment instance, StoryElementLoaderFactory navigator) {
      instance.storyElementLoaderFactory = navigator;
   }

   public static void injectDeepLinks(FrontDoorFragment instance, StoryTrackingReporter deepLinks) {
      instance.storyTrackingReporter = deepLinks;
   }

   /**
    * Sets the second of the two ScreenVisibilityTracker fields, not screenVisibilityTracker.
    */
   public static void injectCrashReporter(FrontDoorFragment instance, ScreenVisibilityTracker crashReporter) {
      instance.secondaryScreenVisibilityTracker = crashReporter;
   }

   public static void injectExperiments(FrontDoorFragment instance, TabsNavigationHelper experiments) {
      instance.tabNavigation = experiments;
   }

   public static void injectPreferences(FrontDoorFragment instance, StoredOffersSource preferences) {
      instance.storedOffersSource = preferences;
   }

   public static void injectFilters(FrontDoorFragment instance, Tracker filters) {
      instance.tracker = filters;
   }

   /**
    * The UserSession fills userSession; no repository is involved.
    */
   public static void injectRepository(FrontDoorFragment instance, UserSession repository) {
      instance.userSession = repository;
   }

   public static void injectBookingState(FrontDoorFragment instance, ViewedOffersSource bookingState) {
      instance.viewedOffersSource = bookingState;
   }

   public static void injectUserProfile(FrontDoorFragment instance, WishListRepository userProfile) {
      instance.wishListRepository = userProfile;
   }

   /**
    * An AnalyticsSink fills analyticsSink, despite the config parameter name.
    */
   public static void injectConfig(FrontDoorFragment instance, AnalyticsSink config) {
      instance.analyticsSink = config;
   }

   public static void injectImageLoader(FrontDoorFragment instance, ActivityActionViewModel imageLoader) {
      instance.activityActionViewModel = imageLoader;
   }

   public static void injectFavourites(FrontDoorFragment instance, SettingsFlags favourites) {
      instance.settingsFlags = favourites;
   }

   public static void injectSearchHistory(FrontDoorFragment instance, DateFormatters searchHistory) {
      instance.dateFormatters = searchHistory;
   }

   public static void injectNetwork(FrontDoorFragment instance, AppPersistentState network) {
      instance.appPersistentState = network;
   }

   /**
    * A SignInSource fills signInSource; nothing here touches an offer cache.
    */
   public static void injectOfferCache(FrontDoorFragment instance, SignInSource offerCache) {
      instance.signInSource = offerCache;
   }

   public static void injectOrderService(FrontDoorFragment instance, OrderService orderService) {
      instance.orderService = orderService;
   }

   public static void injectTimer(FrontDoorFragment instance, OfferPriceModelFactory timer) {
      instance.offerPriceModelFactory = timer;
   }

   public static void injectSearchFilters(FrontDoorFragment instance, EnvironmentSettings searchFilters) {
      instance.environmentSettings = searchFilters;
   }

   public static void injectDialogs(FrontDoorFragment instance, FrontDoorViewModelFactory dialogs) {
      instance.frontDoorViewModelFactory = dialogs;
   }

   public static void injectRouter(FrontDoorFragment instance, GuestsResultArgs router) {
      instance.guestsResultArgs = router;
   }

   public static void injectAdTracker(FrontDoorFragment instance, ListTracker adTracker) {
      instance.listTracker = adTracker;
   }

   /**
    * An AppConfig fills appConfig, despite the offers parameter name.
    */
   public static void injectOffers(FrontDoorFragment instance, AppConfig offers) {
      instance.appConfig = offers;
   }

   public static void injectResources(FrontDoorFragment instance, OfferCollection resources) {
      instance.offerCollection = resources;
   }

   public static void injectSettings(FrontDoorFragment instance, UnavailableOfferCache settings) {
      instance.unavailableOfferCache = settings;
   }

   public static void injectMenu(FrontDoorFragment instance, SearchNavigationArgs menu) {
      instance.searchNavigationArgs = menu;
   }

   public static void injectTabs(FrontDoorFragment instance, CalendarResultArgs tabs) {
      instance.calendarResultArgs = tabs;
   }

   public static void injectBanner(FrontDoorFragment instance, UriArgs banner) {
      instance.uriArgs = banner;
   }

   public static void injectCurrency(FrontDoorFragment instance, SearchArgs currency) {
      instance.searchArgs = currency;
   }

   public static void injectLocale(FrontDoorFragment instance, SearchFiltersNavigation locale) {
      instance.searchFiltersNavigation = locale;
   }

   public static void injectOnboarding(FrontDoorFragment instance, OrderNavigation onboarding) {
      instance.orderNavigation = onboarding;
   }

   public static void injectTracking(FrontDoorFragment instance, FeedRepository tracking) {
      instance.feedRepository = tracking;
   }

   /**
    * A PerformanceTracker fills performanceTracker; no auth object is involved.
    */
   public static void injectAuth(FrontDoorFragment instance, PerformanceTracker auth) {
      instance.performanceTracker = auth;
   }

   public static void injectWishlist(FrontDoorFragment instance, WishlistSearchFeed wishlist) {
      instance.wishlistSearchFeed = wishlist;
   }

   public static void injectPriceFeed(FrontDoorFragment instance, OfferPriceFeedCollection feed) {
      instance.offerPriceFeedCollection = feed;
   }

   public static void injectDataLoader(FrontDoorFragment instance, DataLoader dataLoader) {
      instance.dataLoader = dataLoader;
   }
}

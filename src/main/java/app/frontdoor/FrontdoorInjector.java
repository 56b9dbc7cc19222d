/*
 * Static setters that fill the dependency fields of an existing FrontDoorFragment one at a time.
 * No two methods write the same field, so calls can come in any order, and only repeating a method
 * replaces what it stored earlier. The class is abstract and has only static members, so it is
 * used without an instance. The fields are written from another package, so FrontDoorFragment must
 * declare them public. Nothing here reads a field back, so a field no method is called for keeps
 * whatever FrontDoorFragment itself gives it.
 */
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
 * null check here, so passing null leaves the field null.
 */
public abstract class FrontdoorInjector {
   /**
    * Stores the Provider itself rather than a Tracker; the fragment gets a Tracker from it on each
    * get call, apart from the single Tracker that injectTracker puts in tracker.
    */
   public static void injectTrackerProvider(FrontDoorFragment instance, Provider<Tracker> trackerProvider) {
      instance.trackerProvider = trackerProvider;
   }

   /**
    * The value goes to locationResultNav.
    */
   public static void injectLocationResultNav(FrontDoorFragment instance, LocationResultNav locationResultNav) {
      instance.locationResultNav = locationResultNav;
   }

   /**
    * Search inputs are spread over searchHistory, searchStateHolder, searchService, searchArgs,
    * searchNavigationArgs and searchFiltersNavigation, each set by its own method, so setting one
    * leaves the rest untouched.
    */
   public static void injectSearchHistory(FrontDoorFragment instance, SearchHistory searchHistory) {
      instance.searchHistory = searchHistory;
   }

   public static void injectSearchStateHolder(FrontDoorFragment instance, SearchStateHolder searchStateHolder) {
      instance.searchStateHolder = searchStateHolder;
   }

   /**
    * The field is named searchService but holds a SearchService2, whose calls all take
    * SearchParams and return an RxJava Single.
    */
   public static void injectSearchService(FrontDoorFragment instance, SearchService2 searchService) {
      instance.searchService = searchService;
   }

   /**
    * Both this method and injectSecondaryScreenVisibilityTracker take a ScreenVisibilityTracker. This one fills
    * screenVisibilityTracker and the other fills secondaryScreenVisibilityTracker, so swapping the
    * calls swaps the two fields.
    */
   public static void injectScreenVisibilityTracker(FrontDoorFragment instance, ScreenVisibilityTracker screenVisibilityTracker) {
      instance.screenVisibilityTracker = screenVisibilityTracker;
   }

   /**
    * storyElementLoaderFactory and storyTrackingReporter are separate fields, so injecting one
    * does not fill the other.
    */
   public static void injectStoryElementLoaderFactory(FrontDoorFragment instance, StoryElementLoaderFactory storyElementLoaderFactory) {
      instance.storyElementLoaderFactory = storyElementLoaderFactory;
   }

   public static void injectStoryTrackingReporter(FrontDoorFragment instance, StoryTrackingReporter storyTrackingReporter) {
      instance.storyTrackingReporter = storyTrackingReporter;
   }

   /**
    * Writes only secondaryScreenVisibilityTracker; screenVisibilityTracker keeps whatever was
    * stored there, even if both calls pass the same tracker object.
    */
   public static void injectSecondaryScreenVisibilityTracker(FrontDoorFragment instance, ScreenVisibilityTracker secondaryScreenVisibilityTracker) {
      instance.secondaryScreenVisibilityTracker = secondaryScreenVisibilityTracker;
   }

   /**
    * The TabsNavigationHelper object itself is stored, under the shorter field name tabNavigation.
    */
   public static void injectTabNavigation(FrontDoorFragment instance, TabsNavigationHelper tabNavigation) {
      instance.tabNavigation = tabNavigation;
   }

   /**
    * storedOffersSource and viewedOffersSource are different types in different fields, each set
    * only by its own method.
    */
   public static void injectStoredOffersSource(FrontDoorFragment instance, StoredOffersSource storedOffersSource) {
      instance.storedOffersSource = storedOffersSource;
   }

   /**
    * Holds one Tracker directly, next to trackerProvider; the two are set independently, so
    * setting this one leaves trackerProvider as it was.
    */
   public static void injectTracker(FrontDoorFragment instance, Tracker tracker) {
      instance.tracker = tracker;
   }

   /**
    * The UserSession fills userSession.
    */
   public static void injectUserSession(FrontDoorFragment instance, UserSession userSession) {
      // The same UserSession type also feeds ProviderFactory when it builds a LoginGate, and
      // ServicesActivityInjector stores one into navigator.
      instance.userSession = userSession;
   }

   public static void injectViewedOffersSource(FrontDoorFragment instance, ViewedOffersSource viewedOffersSource) {
      instance.viewedOffersSource = viewedOffersSource;
   }

   public static void injectWishListRepository(FrontDoorFragment instance, WishListRepository wishListRepository) {
      instance.wishListRepository = wishListRepository;
   }

   /**
    * An AnalyticsSink fills analyticsSink.
    */
   public static void injectAnalyticsSink(FrontDoorFragment instance, AnalyticsSink analyticsSink) {
      instance.analyticsSink = analyticsSink;
   }

   public static void injectActivityActionViewModel(FrontDoorFragment instance, ActivityActionViewModel activityActionViewModel) {
      instance.activityActionViewModel = activityActionViewModel;
   }

   public static void injectSettingsFlags(FrontDoorFragment instance, SettingsFlags settingsFlags) {
      instance.settingsFlags = settingsFlags;
   }

   public static void injectDateFormatters(FrontDoorFragment instance, DateFormatters dateFormatters) {
      instance.dateFormatters = dateFormatters;
   }

   public static void injectAppPersistentState(FrontDoorFragment instance, AppPersistentState appPersistentState) {
      instance.appPersistentState = appPersistentState;
   }

   /**
    * A SignInSource fills signInSource.
    */
   public static void injectSignInSource(FrontDoorFragment instance, SignInSource signInSource) {
      instance.signInSource = signInSource;
   }

   /**
    * OrderService is declared in app.config2; every call on it returns an RxJava Single except
    * getOrderFlow, which returns a Flow.
    */
   public static void injectOrderService(FrontDoorFragment instance, OrderService orderService) {
      instance.orderService = orderService;
   }

   /**
    * This factory comes from app.offers.price, while UnavailableOfferCache comes from
    * app.offer.price; the package names differ by one letter.
    */
   public static void injectOfferPriceModelFactory(FrontDoorFragment instance, OfferPriceModelFactory offerPriceModelFactory) {
      instance.offerPriceModelFactory = offerPriceModelFactory;
   }

   public static void injectEnvironmentSettings(FrontDoorFragment instance, EnvironmentSettings environmentSettings) {
      instance.environmentSettings = environmentSettings;
   }

   /**
    * FrontDoorViewModelFactory has no import, so it resolves to app.frontdoor, the package of this
    * injector.
    */
   public static void injectFrontDoorViewModelFactory(FrontDoorFragment instance, FrontDoorViewModelFactory frontDoorViewModelFactory) {
      instance.frontDoorViewModelFactory = frontDoorViewModelFactory;
   }

   public static void injectGuestsResultArgs(FrontDoorFragment instance, GuestsResultArgs guestsResultArgs) {
      instance.guestsResultArgs = guestsResultArgs;
   }

   /**
    * listTracker, tracker and trackerProvider are three independent tracking fields; each method
    * writes only its own.
    */
   public static void injectListTracker(FrontDoorFragment instance, ListTracker listTracker) {
      instance.listTracker = listTracker;
   }

   /**
    * An AppConfig fills appConfig.
    */
   public static void injectAppConfig(FrontDoorFragment instance, AppConfig appConfig) {
      instance.appConfig = appConfig;
   }

   public static void injectOfferCollection(FrontDoorFragment instance, OfferCollection offerCollection) {
      instance.offerCollection = offerCollection;
   }

   public static void injectUnavailableOfferCache(FrontDoorFragment instance, UnavailableOfferCache unavailableOfferCache) {
      instance.unavailableOfferCache = unavailableOfferCache;
   }

   /**
    * The args and navigation objects arrive ready-made; this class builds none of them and only
    * stores the reference it is given.
    */
   public static void injectSearchNavigationArgs(FrontDoorFragment instance, SearchNavigationArgs searchNavigationArgs) {
      instance.searchNavigationArgs = searchNavigationArgs;
   }

   public static void injectCalendarResultArgs(FrontDoorFragment instance, CalendarResultArgs calendarResultArgs) {
      instance.calendarResultArgs = calendarResultArgs;
   }

   public static void injectUriArgs(FrontDoorFragment instance, UriArgs uriArgs) {
      instance.uriArgs = uriArgs;
   }

   public static void injectSearchArgs(FrontDoorFragment instance, SearchArgs searchArgs) {
      instance.searchArgs = searchArgs;
   }

   public static void injectSearchFiltersNavigation(FrontDoorFragment instance, SearchFiltersNavigation searchFiltersNavigation) {
      instance.searchFiltersNavigation = searchFiltersNavigation;
   }

   public static void injectOrderNavigation(FrontDoorFragment instance, OrderNavigation orderNavigation) {
      instance.orderNavigation = orderNavigation;
   }

   public static void injectFeedRepository(FrontDoorFragment instance, FeedRepository feedRepository) {
      instance.feedRepository = feedRepository;
   }

   /**
    * A PerformanceTracker fills performanceTracker.
    */
   public static void injectPerformanceTracker(FrontDoorFragment instance, PerformanceTracker performanceTracker) {
      // PerformanceTracker is also injected into AppStartProvider by AppStartProviderInjector;
      // whether both share one instance depends on the caller.
      instance.performanceTracker = performanceTracker;
   }

   public static void injectWishlistSearchFeed(FrontDoorFragment instance, WishlistSearchFeed wishlistSearchFeed) {
      instance.wishlistSearchFeed = wishlistSearchFeed;
   }

   /**
    * The method and its parameter are called price feed and feed, but the field written is
    * offerPriceFeedCollection; search for that name to find its readers.
    */
   public static void injectPriceFeed(FrontDoorFragment instance, OfferPriceFeedCollection feed) {
      instance.offerPriceFeedCollection = feed;
   }

   /**
    * DataLoader.load takes a FeatureFlag and returns an untyped Object, so code that reads
    * dataLoader must cast what it loads.
    */
   public static void injectDataLoader(FrontDoorFragment instance, DataLoader dataLoader) {
      instance.dataLoader = dataLoader;
   }
}

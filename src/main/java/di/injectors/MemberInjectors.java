/*
 * Static setters that wire the dependencies of a SingleWishListFragment. Each method writes one
 * argument straight into one field of the given fragment, with no null check and no other effect,
 * so the calls can run in any order and a null argument is stored as is. SingleWishListFragment is
 * used without an import, so it lives in this package and its fields are reachable from here.
 */
package di.injectors;

import navigation.routes.ActivityResultHub;

import dagger.android.DispatchingAndroidInjector;

import app.format.EnvironmentSettings;
import app.format.DateFormatters;

import comparison.MaxComparisonToaster;

import app.offers.price.OfferPriceModelFactory;

import app.args.GuestsResultArgs;

import app.di.AppConfig;

import app.fieldstore.ValueStore;

import com.teldevo.shared.common.search.OfferPriceFeedCollection;

import app.share.ShareLinkBuilder;

import app.args.CalendarResultArgs;

import app.args.SearchArgs;

import app.args.SearchFiltersNavigation;

import app.config2.DataLoader;

import fragmentviewmodel.FragmentState;

import app.serp.feed.SearchLabelFormatter;

import app.tracking.Tracker;

import com.teldevo.data.user.ViewedOffersHistory;

import com.teldevo.data.user.WishListRepository;

import app.search.WishListService;

/**
 * Abstract and holding only static methods, so it is used without creating an instance.
 */
public abstract class MemberInjectors {
    /**
     * Method names follow the field names, not the parameter types: here an ActivityResultHub
     * becomes activityResultController.
     */
    public static void injectActivityResultController(SingleWishListFragment instance, ActivityResultHub activityResultController) {
        instance.activityResultController = activityResultController;
    }

    /**
     * androidInjector receives the DispatchingAndroidInjector passed in.
     */
    public static void injectAndroidInjector(SingleWishListFragment instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectAppDateFormatters(SingleWishListFragment instance, DateFormatters appDateFormatters) {
        instance.appDateFormatters = appDateFormatters;
    }

    /**
     * comparisonUiHelper holds a MaxComparisonToaster.
     */
    public static void injectComparisonUiHelper(SingleWishListFragment instance, MaxComparisonToaster comparisonUiHelper) {
        instance.comparisonUiHelper = comparisonUiHelper;
    }

    /**
     * compositionPriceStateFactory holds an OfferPriceModelFactory.
     */
    public static void injectCompositionPriceStateFactory(SingleWishListFragment instance, OfferPriceModelFactory compositionPriceStateFactory) {
        instance.compositionPriceStateFactory = compositionPriceStateFactory;
    }

    /**
     * Stores an EnvironmentSettings, though the method and field are named for search filters.
     */
    public static void injectSearchFilters(SingleWishListFragment instance, EnvironmentSettings searchFilters) {
        instance.searchFilters = searchFilters;
    }

    /**
     * One of two guest route fields: this one holds GuestsResultArgs, while
     * injectOpenGuestsForResultRouteFactory stores a SearchFiltersNavigation.
     */
    public static void injectGuestsResultRouteFactory(SingleWishListFragment instance, GuestsResultArgs guestsResultRouteFactory) {
        instance.guestsResultRouteFactory = guestsResultRouteFactory;
    }

    /**
     * localConfig takes an AppConfig, while remoteConfig, set by injectRemoteConfig, takes a
     * DataLoader.
     */
    public static void injectLocalConfig(SingleWishListFragment instance, AppConfig localConfig) {
        instance.localConfig = localConfig;
    }

    /**
     * mediaPositionLocator holds a ValueStore.
     */
    public static void injectMediaPositionLocator(SingleWishListFragment instance, ValueStore mediaPositionLocator) {
        instance.mediaPositionLocator = mediaPositionLocator;
    }

    public static void injectOfferPriceFeedCollection(SingleWishListFragment instance, OfferPriceFeedCollection offerPriceFeedCollection) {
        instance.offerPriceFeedCollection = offerPriceFeedCollection;
    }

    public static void injectOfferSharingHelper(SingleWishListFragment instance, ShareLinkBuilder offerSharingHelper) {
        instance.offerSharingHelper = offerSharingHelper;
    }

    public static void injectOpenCalendarForResultRouteFactory(SingleWishListFragment instance, CalendarResultArgs openCalendarForResultRouteFactory) {
        instance.openCalendarForResultRouteFactory = openCalendarForResultRouteFactory;
    }

    /**
     * openDetailsRouteFactory holds a SearchArgs value.
     */
    public static void injectOpenDetailsRouteFactory(SingleWishListFragment instance, SearchArgs openDetailsRouteFactory) {
        instance.openDetailsRouteFactory = openDetailsRouteFactory;
    }

    public static void injectOpenGuestsForResultRouteFactory(SingleWishListFragment instance, SearchFiltersNavigation openGuestsForResultRouteFactory) {
        instance.openGuestsForResultRouteFactory = openGuestsForResultRouteFactory;
    }

    public static void injectRemoteConfig(SingleWishListFragment instance, DataLoader remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    /**
     * savedViewModelFactory is a FragmentState; implementations such as
     * PaymentErrorViewModelProvider build a view model from a SavedStateHandle in create.
     */
    public static void injectSavedViewModelFactory(SingleWishListFragment instance, FragmentState savedViewModelFactory) {
        instance.savedViewModelFactory = savedViewModelFactory;
    }

    /**
     * searchbarBindingHelper holds a SearchLabelFormatter.
     */
    public static void injectSearchbarBindingHelper(SingleWishListFragment instance, SearchLabelFormatter searchbarBindingHelper) {
        instance.searchbarBindingHelper = searchbarBindingHelper;
    }

    public static void injectTracker(SingleWishListFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewedOffersHistory(SingleWishListFragment instance, ViewedOffersHistory viewedOffersHistory) {
        instance.viewedOffersHistory = viewedOffersHistory;
    }

    /**
     * wishList holds the WishListRepository, separate from the wishlistService field set below,
     * which holds a WishListService.
     */
    public static void injectWishList(SingleWishListFragment instance, WishListRepository wishList) {
        instance.wishList = wishList;
    }

    public static void injectWishlistService(SingleWishListFragment instance, WishListService wishlistService) {
        instance.wishlistService = wishlistService;
    }
}

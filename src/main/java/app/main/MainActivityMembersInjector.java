/*
 * Nine static setters fill in a MainTabsFragment after it exists, one field per call. There is no
 * validation and no required order, and each call overwrites whatever the field held.
 */
package app.main;

import app.bottomnav.BottomNavBuilder;

import navbar.BottomNavigationBarHeightSetter;

import app.config2.DataLoader;

import app.performance.PerformanceTracker;

import app.search.WishListService;

import app.state2.SearchStateHolder;

import app.state2.StateHolder;

import com.teldevo.data.user.WishListRepository;

import com.teldevo.feature.conversation.ConversationTab;

/**
 * Assigns MainTabsFragment fields directly, each method the field it is named after. The fields
 * must stay non-private.
 */
public abstract class MainActivityMembersInjector {
  public static void injectBottomNavigationBarHeightSetter(MainTabsFragment instance, BottomNavigationBarHeightSetter bottomNavigationBarHeightSetter
) {
    instance.bottomNavigationBarHeightSetter = bottomNavigationBarHeightSetter;
  }

  public static void injectBottomNavigationInteractor(MainTabsFragment instance, BottomNavBuilder bottomNavigationInteractor) {
    instance.bottomNavigationInteractor = bottomNavigationInteractor;
  }

  public static void injectConversationTab(MainTabsFragment instance, ConversationTab conversationTab) {
    instance.conversationTab = conversationTab;
  }

  /**
   * Takes the same app.state2 StateHolder type as
   * MainActivityInjector.injectFragmentIntentHandler.
   */
  public static void injectFragmentIntentHandler(MainTabsFragment instance, StateHolder fragmentIntentHandler) {
    instance.fragmentIntentHandler = fragmentIntentHandler;
  }

  public static void injectPerformanceTracker(MainTabsFragment instance, PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  /**
   * remoteConfig is a DataLoader, the type MainActivityInjector stores in
   * MainActivity.featureFlags.
   */
  public static void injectRemoteConfig(MainTabsFragment instance, DataLoader remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * searchPageArgumentProvider is a SearchStateHolder from the same app.state2 package as the
   * StateHolder above.
   */
  public static void injectSearchPageArgumentProvider(MainTabsFragment instance, SearchStateHolder searchPageArgumentProvider) {
    instance.searchPageArgumentProvider = searchPageArgumentProvider;
  }

  /**
   * wishList takes the WishListRepository itself, while wishListService below takes the separate
   * app.search WishListService. Each is set by its own call, and setting one does not set the
   * other.
   */
  public static void injectWishList(MainTabsFragment instance, WishListRepository wishList) {
    instance.wishList = wishList;
  }

  public static void injectWishListService(MainTabsFragment instance, WishListService wishListService) {
    instance.wishListService = wishListService;
  }
}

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
 * Assigns MainTabsFragment fields directly. The method names do not follow the fields they set;
 * injectTracker, for example, sets searchPageArgumentProvider. Choose a method by parameter type,
 * not by name. The fields must stay non-private.
 */
public abstract class MainActivityMembersInjector {
  public static void injectWidget(MainTabsFragment instance, BottomNavigationBarHeightSetter bottomNavigationBarHeightSetter
) {
    instance.bottomNavigationBarHeightSetter = bottomNavigationBarHeightSetter;
  }

  public static void injectPresenter(MainTabsFragment instance, BottomNavBuilder bottomNavigationInteractor) {
    instance.bottomNavigationInteractor = bottomNavigationInteractor;
  }

  public static void injectTab(MainTabsFragment instance, ConversationTab conversationTab) {
    instance.conversationTab = conversationTab;
  }

  public static void injectUsecase(MainTabsFragment instance, StateHolder fragmentIntentHandler) {
    instance.fragmentIntentHandler = fragmentIntentHandler;
  }

  public static void injectRouter(MainTabsFragment instance, PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectRepository(MainTabsFragment instance, DataLoader remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectTracker(MainTabsFragment instance, SearchStateHolder searchPageArgumentProvider) {
    instance.searchPageArgumentProvider = searchPageArgumentProvider;
  }

  public static void injectUser(MainTabsFragment instance, WishListRepository wishList) {
    instance.wishList = wishList;
  }

  public static void injectConfig(MainTabsFragment instance, WishListService wishListService) {
    instance.wishListService = wishListService;
  }
}

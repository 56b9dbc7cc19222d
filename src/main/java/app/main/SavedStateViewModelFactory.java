/*
 * Creates MainTabsViewModel instances around a SavedStateHandle supplied on each call. get puts
 * the handle first, resolves six providers for the remaining constructor arguments, and then
 * injects a Tracker field through MembersInjector. ViewModelFactoryAdapter exposes this factory
 * through the FragmentState interface.
 */
package app.main;

import androidx.lifecycle.SavedStateHandle;

import app.args.OrderNavigation;

import app.booking.orders.FeedRepository;

import app.di.UserSession;

import app.screen.MembersInjector;

import app.tracking.Tracker;

import com.teldevo.data.user.WishListRepository;

import javax.inject.Provider;

import presentation.base.StateHolder;

import tabs.TabsNavigationHelper;

public final class SavedStateViewModelFactory {
  /**
   * The provider field names do not follow the types they hold. handleProvider supplies a
   * FeedRepository, not the SavedStateHandle, which arrives only as the argument to get.
   */
  private final Provider<FeedRepository> handleProvider;

  private final Provider<TabsNavigationHelper> apiProvider;

  private final Provider<WishListRepository> userProvider;

  private final Provider<OrderNavigation> priceProvider;

  private final Provider<UserSession> resourceProvider;

  /**
   * This StateHolder is the presentation.base type, not the app.state2.StateHolder used by the
   * injector classes.
   */
  private final Provider<StateHolder> currencyProvider;

  private final Provider<Tracker> eventProvider;

  public SavedStateViewModelFactory(Provider<FeedRepository> handleProvider,
      Provider<TabsNavigationHelper> apiProvider, Provider<WishListRepository> userProvider,
      Provider<OrderNavigation> priceProvider, Provider<UserSession> resourceProvider,
      Provider<StateHolder> currencyProvider, Provider<Tracker> eventProvider) {
    this.handleProvider = handleProvider;
    this.apiProvider = apiProvider;
    this.userProvider = userProvider;
    this.priceProvider = priceProvider;
    this.resourceProvider = resourceProvider;
    this.currencyProvider = currencyProvider;
    this.eventProvider = eventProvider;
  }

  public MainTabsViewModel get(SavedStateHandle handle) {
    MainTabsViewModel instance = newInstance(handle, handleProvider.get(), apiProvider.get(), userProvider.get(), priceProvider.get(), resourceProvider.get(), currencyProvider.get());
    // The tracker is injected after construction, so it is not yet set while the MainTabsViewModel
    // constructor runs.
    MembersInjector.injectTracker(instance, eventProvider.get());
    return instance;
  }

  public static SavedStateViewModelFactory create(Provider<FeedRepository> handleProvider,
      Provider<TabsNavigationHelper> apiProvider, Provider<WishListRepository> userProvider,
      Provider<OrderNavigation> priceProvider, Provider<UserSession> resourceProvider,
      Provider<StateHolder> currencyProvider, Provider<Tracker> eventProvider) {
    return new SavedStateViewModelFactory(handleProvider, apiProvider, userProvider, priceProvider, resourceProvider, currencyProvider, eventProvider);
  }

  /**
   * The second parameter is named savedState but receives the FeedRepository; only position
   * matters when forwarding to the constructor.
   */
  public static MainTabsViewModel newInstance(SavedStateHandle handle, FeedRepository savedState,
      TabsNavigationHelper api, WishListRepository user, OrderNavigation price, UserSession resource,
      StateHolder currency) {
    return new MainTabsViewModel(handle, savedState, api, user, price, resource, currency);
  }
}

/*
 * Builds AppLifecycleObserver instances for dependency injection. Six javax.inject providers are
 * stored when the factory is constructed. Each get() call pulls one value from every provider, in
 * a fixed order, and passes them to createService, which calls the observer's constructor. Nothing
 * is cached here, so every get() returns a new observer and queries all six providers again.
 * create is a static shorthand for the constructor. createService lets a caller that already holds
 * the six dependencies build an observer without going through providers.
 */
package app.resources2;

import app.format.EnvironmentSettings;
import app.search.WishListStateHolder;
import app.tracking2.ProcessDeathTracker;
import app.booking.orders.FeedRepository;
import app.config2.SupportInfoRepository;
import com.teldevo.data.user.WishListRepository;
import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory {
  /**
   * Each provider is held unresolved and queried only inside get(), never in the constructor.
   */
  private final javax.inject.Provider<EnvironmentSettings> environmentSettingsProvider;
  private final javax.inject.Provider<WishListRepository> wishListProvider;
  private final javax.inject.Provider<FeedRepository> ordersFeedProvider;
  private final javax.inject.Provider<SupportInfoRepository> customerSupportProvider;
  private final javax.inject.Provider<ProcessDeathTracker> trackerProvider;
  private final javax.inject.Provider<WishListStateHolder> searchStateProvider;

  public ServiceProviderFactory(javax.inject.Provider<EnvironmentSettings> environmentSettingsProvider, javax.inject.Provider<WishListRepository> wishListProvider, javax.inject.Provider<FeedRepository> ordersFeedProvider, javax.inject.Provider<SupportInfoRepository> customerSupportProvider, javax.inject.Provider<ProcessDeathTracker> trackerProvider, javax.inject.Provider<WishListStateHolder> searchStateProvider) {
    this.environmentSettingsProvider = environmentSettingsProvider;
    this.wishListProvider = wishListProvider;
    this.ordersFeedProvider = ordersFeedProvider;
    this.customerSupportProvider = customerSupportProvider;
    this.trackerProvider = trackerProvider;
    this.searchStateProvider = searchStateProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Values are fetched left to right in the same order as createService's parameters. Every
    // parameter type is distinct, so a misplaced argument fails to compile.
    return createService(environmentSettingsProvider.get(), wishListProvider.get(), ordersFeedProvider.get(), customerSupportProvider.get(), trackerProvider.get(), searchStateProvider.get());
  }

  public static ServiceProviderFactory create(javax.inject.Provider<EnvironmentSettings> environmentSettingsProvider,
      javax.inject.Provider<WishListRepository> wishListProvider, javax.inject.Provider<FeedRepository> ordersFeedProvider,
      javax.inject.Provider<SupportInfoRepository> customerSupportProvider,
      javax.inject.Provider<ProcessDeathTracker> trackerProvider,
      javax.inject.Provider<WishListStateHolder> searchStateProvider) {
    return new ServiceProviderFactory(environmentSettingsProvider, wishListProvider, ordersFeedProvider, customerSupportProvider, trackerProvider, searchStateProvider);
  }

  /**
   * The argument order here must match AppLifecycleObserver's constructor, because every call to
   * get() funnels through this method.
   */
  public static AppLifecycleObserver createService(EnvironmentSettings environmentSettings,
      WishListRepository wishList, FeedRepository ordersFeed, SupportInfoRepository customerSupport,
      ProcessDeathTracker tracker, WishListStateHolder searchState) {
    return new AppLifecycleObserver(environmentSettings, wishList, ordersFeed, customerSupport, tracker, searchState);
  }
}

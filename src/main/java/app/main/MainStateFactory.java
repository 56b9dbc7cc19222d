/*
 * Dagger factory for SessionSyncer, which needs nine collaborators: WishListRepository,
 * UserSession, EnvironmentSettings, AppInitializer, DataLoader, SearchFetcher, FeedRepository,
 * IoCoroutineDispatcher and PriceFlowProvider. get resolves all nine providers on each call and
 * hands the values to newInstance. newInstance forwards them unchanged, and in the same order, to
 * the SessionSyncer constructor.
 */
package app.main;

import dagger.internal.Factory;

import app.booking.orders.FeedRepository;

import offerprice.PriceFlowProvider;

import app.config2.DataLoader;

import app.coroutines.IoCoroutineDispatcher;

import app.di.UserSession;

import app.format.EnvironmentSettings;

import app.search2.SearchFetcher;

import app.tracking2.AppInitializer;

import com.teldevo.data.user.WishListRepository;

import javax.inject.Provider;

public final class MainStateFactory implements Factory<SessionSyncer> {
  /**
   * The provider field names do not match the types they hold: userProvider supplies the
   * WishListRepository, priceProvider the UserSession, and so on. Go by the declared types when
   * rewiring.
   */
  private final Provider<WishListRepository> userProvider;

  private final Provider<UserSession> priceProvider;

  private final Provider<EnvironmentSettings> filterProvider;

  private final Provider<AppInitializer> sessionProvider;

  private final Provider<DataLoader> repositoryProvider;

  private final Provider<SearchFetcher> routerProvider;

  private final Provider<FeedRepository> apiProvider;

  private final Provider<IoCoroutineDispatcher> configProvider;

  private final Provider<PriceFlowProvider> trackerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so building the factory does not
   * create any dependency.
   */
  public MainStateFactory(Provider<WishListRepository> userProvider,
      Provider<UserSession> priceProvider, Provider<EnvironmentSettings> filterProvider,
      Provider<AppInitializer> sessionProvider, Provider<DataLoader> repositoryProvider,
      Provider<SearchFetcher> routerProvider, Provider<FeedRepository> apiProvider,
      Provider<IoCoroutineDispatcher> configProvider, Provider<PriceFlowProvider> trackerProvider) {
    this.userProvider = userProvider;
    this.priceProvider = priceProvider;
    this.filterProvider = filterProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SessionSyncer get() {
    // The nine parameter types differ from one another, so swapping two arguments here would
    // normally be a type error rather than a silent mix-up, unless one of these types extends
    // another.
    return newInstance(userProvider.get(), priceProvider.get(), filterProvider.get(), sessionProvider.get(), repositoryProvider.get(), routerProvider.get(), apiProvider.get(), configProvider.get(), trackerProvider.get());
  }

  public static MainStateFactory create(Provider<WishListRepository> userProvider,
      Provider<UserSession> priceProvider, Provider<EnvironmentSettings> filterProvider,
      Provider<AppInitializer> sessionProvider, Provider<DataLoader> repositoryProvider,
      Provider<SearchFetcher> routerProvider, Provider<FeedRepository> apiProvider,
      Provider<IoCoroutineDispatcher> configProvider, Provider<PriceFlowProvider> trackerProvider) {
    return new MainStateFactory(userProvider, priceProvider, filterProvider, sessionProvider, repositoryProvider, routerProvider, apiProvider, configProvider, trackerProvider);
  }

  /**
   * The parameter names (user, price, filter, session and so on) follow the provider fields rather
   * than the types; position alone decides which SessionSyncer argument each value fills.
   */
  public static SessionSyncer newInstance(WishListRepository user, UserSession price,
      EnvironmentSettings filter, AppInitializer session, DataLoader repository, SearchFetcher router,
      FeedRepository api, IoCoroutineDispatcher config, PriceFlowProvider tracker) {
    return new SessionSyncer(user, price, filter, session, repository, router, api, config, tracker);
  }
}

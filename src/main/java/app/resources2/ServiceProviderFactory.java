package app.resources2;

import app.format.EnvironmentSettings;
import app.search.WishListStateHolder;
import app.tracking2.ProcessDeathTracker;
import app.booking.orders.FeedRepository;
import app.config2.SupportInfoRepository;
import com.teldevo.data.user.WishListRepository;
import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory {
  private final javax.inject.Provider<EnvironmentSettings> contextProvider;
  private final javax.inject.Provider<WishListRepository> userProvider;
  private final javax.inject.Provider<FeedRepository> clientProvider;
  private final javax.inject.Provider<SupportInfoRepository> settingsProvider;
  private final javax.inject.Provider<ProcessDeathTracker> trackerProvider;
  private final javax.inject.Provider<WishListStateHolder> localeProvider;

  public ServiceProviderFactory(javax.inject.Provider<EnvironmentSettings> contextProvider, javax.inject.Provider<WishListRepository> userProvider, javax.inject.Provider<FeedRepository> clientProvider, javax.inject.Provider<SupportInfoRepository> settingsProvider, javax.inject.Provider<ProcessDeathTracker> trackerProvider, javax.inject.Provider<WishListStateHolder> localeProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    return createService(contextProvider.get(), userProvider.get(), clientProvider.get(), settingsProvider.get(), trackerProvider.get(), localeProvider.get());
  }

  public static ServiceProviderFactory create(javax.inject.Provider<EnvironmentSettings> contextProvider,
      javax.inject.Provider<WishListRepository> userProvider, javax.inject.Provider<FeedRepository> clientProvider,
      javax.inject.Provider<SupportInfoRepository> settingsProvider,
      javax.inject.Provider<ProcessDeathTracker> trackerProvider,
      javax.inject.Provider<WishListStateHolder> localeProvider) {
    return new ServiceProviderFactory(contextProvider, userProvider, clientProvider, settingsProvider, trackerProvider, localeProvider);
  }

  public static AppLifecycleObserver createService(EnvironmentSettings context,
      WishListRepository user, FeedRepository client, SupportInfoRepository settings,
      ProcessDeathTracker tracker, WishListStateHolder locale) {
    return new AppLifecycleObserver(context, user, client, settings, tracker, locale);
  }
}

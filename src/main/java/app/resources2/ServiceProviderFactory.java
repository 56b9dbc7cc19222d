package app.resources2;

import app.format.EnvironmentSettings;
import app.search.WishListStateHolder;
import app.tracking2.ProcessDeathTracker;
import app.booking.orders.FeedRepository;
import app.config2.SupportInfoRepository;
import com.teldevo.data.user.WishListRepository;
import Ee.c_2;

public final class ServiceProviderFactory implements c_2 {
  private final nf.a_2<EnvironmentSettings> contextProvider;
  private final nf.a_2<WishListRepository> userProvider;
  private final nf.a_2<FeedRepository> clientProvider;
  private final nf.a_2<SupportInfoRepository> settingsProvider;
  private final nf.a_2<ProcessDeathTracker> trackerProvider;
  private final nf.a_2<WishListStateHolder> localeProvider;

  public ServiceProviderFactory(nf.a_2<EnvironmentSettings> contextProvider, nf.a_2<WishListRepository> userProvider, nf.a_2<FeedRepository> clientProvider, nf.a_2<SupportInfoRepository> settingsProvider, nf.a_2<ProcessDeathTracker> trackerProvider, nf.a_2<WishListStateHolder> localeProvider) {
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

  public static ServiceProviderFactory create(nf.a_2<EnvironmentSettings> contextProvider,
      nf.a_2<WishListRepository> userProvider, nf.a_2<FeedRepository> clientProvider,
      nf.a_2<SupportInfoRepository> settingsProvider,
      nf.a_2<ProcessDeathTracker> trackerProvider,
      nf.a_2<WishListStateHolder> localeProvider) {
    return new ServiceProviderFactory(contextProvider, userProvider, clientProvider, settingsProvider, trackerProvider, localeProvider);
  }

  public static AppLifecycleObserver createService(EnvironmentSettings context,
      WishListRepository user, FeedRepository client, SupportInfoRepository settings,
      ProcessDeathTracker tracker, WishListStateHolder locale) {
    return new AppLifecycleObserver(context, user, client, settings, tracker, locale);
  }
}

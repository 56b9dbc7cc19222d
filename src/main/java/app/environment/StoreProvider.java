package app.environment;

import app.di.EnvironmentProvider;
import app.referrer.AppReferrerInfoProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies an AppReferrerInfoProvider built from the environment each time get() is called.
 */
public final class StoreProvider implements Factory<AppReferrerInfoProvider> {
  private final javax.inject.Provider<EnvironmentProvider> provider;

  public StoreProvider(javax.inject.Provider<EnvironmentProvider> provider) {
    this.provider = provider;
  }

  public static StoreProvider create(javax.inject.Provider<EnvironmentProvider> provider) {
    return new StoreProvider(provider);
  }

  public static AppReferrerInfoProvider provideStore(EnvironmentProvider environmentProvider) {
    // The companion factory result passes through Preconditions.requireNonNull before the cast to
    // AppReferrerInfoProvider.
    return (AppReferrerInfoProvider) Preconditions.checkNotNullFromProvides(ServiceFactory.Companion.create(environmentProvider));
  }

  @Override
  public AppReferrerInfoProvider get() {
    return provideStore(this.provider.get());
  }
}

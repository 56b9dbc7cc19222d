package app.environment;

import app.di.EnvironmentProvider;
import app.referrer.ReferrerStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies a ReferrerStore built from the environment each time get() is called.
 */
public final class StoreProvider implements Factory<ReferrerStore> {
  private final provision.ValueProvider<EnvironmentProvider> provider;

  public StoreProvider(provision.ValueProvider<EnvironmentProvider> provider) {
    this.provider = provider;
  }

  public static StoreProvider create(provision.ValueProvider<EnvironmentProvider> provider) {
    return new StoreProvider(provider);
  }

  public static ReferrerStore provideStore(EnvironmentProvider environmentProvider) {
    // The companion factory result passes through Preconditions.requireNonNull before the cast to
    // ReferrerStore.
    return (ReferrerStore) Preconditions.checkNotNullFromProvides(ServiceFactory.Companion.create(environmentProvider));
  }

  @Override
  public ReferrerStore get() {
    return provideStore(this.provider.get());
  }
}

/*
 * Builds a new ProfileProvider on every get() by pulling one object from each held provider and
 * passing both to the constructor. newInstance does the same construction for callers that already
 * hold the two values.
 */
package app.profile.providers;

import app.config2.IntentFactory;

import app.performance.PerformanceTracker;

import provision.InstanceProvider;

import dagger.internal.Factory;

public final class ProfileProviderFactory implements Factory<ProfileProvider> {
  private final InstanceProvider entityProvider;

  private final InstanceProvider gatewayProvider;

  public ProfileProviderFactory(InstanceProvider provider, InstanceProvider provider2) {
    this.entityProvider = provider;
    this.gatewayProvider = provider2;
  }

  public static ProfileProviderFactory create(InstanceProvider provider, InstanceProvider provider2) {
    return new ProfileProviderFactory(provider, provider2);
  }

  public static ProfileProvider newInstance(IntentFactory entityProvider, PerformanceTracker gatewayProvider) {
    return new ProfileProvider(entityProvider, gatewayProvider);
  }

  @Override
  public ProfileProvider get() {
    // The casts throw ClassCastException if a provider returns some other type.
    return newInstance(
        (IntentFactory) this.entityProvider.get(),
        (PerformanceTracker) this.gatewayProvider.get()
    );
  }
}

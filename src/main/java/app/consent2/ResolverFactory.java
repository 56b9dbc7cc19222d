/*
 * Dagger factory that, on each get, takes an IntentFactory from its single provider and builds a
 * new ConsentLandingFragmentDestinationFactory.
 */
package app.consent2;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.config2.IntentFactory;

public final class ResolverFactory implements Factory {
  private final Provider provider;

  public ResolverFactory(Provider provider) {
    this.provider = provider;
  }

  public static ResolverFactory create(Provider provider) {
    return new ResolverFactory(provider);
  }

  public static ConsentLandingFragmentDestinationFactory create(IntentFactory intentFactory) {
    return new ConsentLandingFragmentDestinationFactory(intentFactory);
  }

  @Override
  public ConsentLandingFragmentDestinationFactory get() {
    // The provider must yield an IntentFactory, or the cast fails here.
    return create((IntentFactory) provider.get());
  }
}

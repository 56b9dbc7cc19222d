package app.consent2;

import Ee.c_2;

import app.config2.IntentFactory;

/**
 * Each get() builds a new ConsentLandingFragmentDestinationFactory. The single provider must give
 * an IntentFactory or the cast fails.
 */
public final class ResolverFactory implements c_2 {
  private final nf.a_2 provider;

  public ResolverFactory(nf.a_2 provider) {
    this.provider = provider;
  }

  public static ResolverFactory create(nf.a_2 provider) {
    return new ResolverFactory(provider);
  }

  public static ConsentLandingFragmentDestinationFactory create(IntentFactory intentFactory) {
    return new ConsentLandingFragmentDestinationFactory(intentFactory);
  }

  @Override
  public ConsentLandingFragmentDestinationFactory get() {
    return create((IntentFactory) provider.get());
  }
}

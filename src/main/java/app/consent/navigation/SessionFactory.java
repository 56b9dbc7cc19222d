package app.consent.navigation;

import Ee.c_2;

import app.config2.ClassProvider;
import app.config2.IntentFactory;

/**
 * Each get() builds a new ConsentLandingDestinationFactory from the two providers. Nothing is
 * cached here.
 */
public final class SessionFactory implements c_2 {
  private final nf.a_2 firstProvider;

  private final nf.a_2 secondProvider;

  public SessionFactory(nf.a_2 firstProvider, nf.a_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SessionFactory create(nf.a_2 firstProvider, nf.a_2 secondProvider) {
    return new SessionFactory(firstProvider, secondProvider);
  }

  public static ConsentLandingDestinationFactory create(IntentFactory intentFactory, ClassProvider classProvider) {
    return new ConsentLandingDestinationFactory(intentFactory, classProvider);
  }

  @Override
  public ConsentLandingDestinationFactory get() {
    // The casts need firstProvider to give an IntentFactory and secondProvider a ClassProvider.
    // Swapping them throws ClassCastException.
    return create((IntentFactory) firstProvider.get(), (ClassProvider) secondProvider.get());
  }
}

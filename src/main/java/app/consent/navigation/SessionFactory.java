package app.consent.navigation;

import dagger.internal.Factory;

import app.config2.ClassProvider;
import app.config2.IntentFactory;

/**
 * Each get() builds a new ConsentLandingDestinationFactory from the two providers. Nothing is
 * cached here.
 */
public final class SessionFactory implements Factory {
  private final javax.inject.Provider firstProvider;

  private final javax.inject.Provider secondProvider;

  public SessionFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SessionFactory create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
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

/*
 * Dagger factory for ConsentLandingDestinationFactory that keeps two providers. On each get it
 * pulls an IntentFactory and a ClassProvider from them and builds a new destination factory. The
 * two static create overloads differ only by argument types: one wraps the providers, the other
 * builds the product directly from ready values.
 */
package app.consent.navigation;

import dagger.internal.Factory;

import app.config2.ClassProvider;
import app.config2.IntentFactory;

public final class SessionFactory implements Factory {
  private final javax.inject.Provider intentFactoryProvider;

  private final javax.inject.Provider classProviderProvider;

  public SessionFactory(javax.inject.Provider intentFactoryProvider, javax.inject.Provider classProviderProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.classProviderProvider = classProviderProvider;
  }

  public static SessionFactory create(javax.inject.Provider intentFactoryProvider, javax.inject.Provider classProviderProvider) {
    return new SessionFactory(intentFactoryProvider, classProviderProvider);
  }

  public static ConsentLandingDestinationFactory create(IntentFactory intentFactory, ClassProvider classProvider) {
    return new ConsentLandingDestinationFactory(intentFactory, classProvider);
  }

  @Override
  public ConsentLandingDestinationFactory get() {
    // The casts need intentFactoryProvider to give an IntentFactory and classProviderProvider a ClassProvider.
    // Swapping them throws ClassCastException.
    return create((IntentFactory) intentFactoryProvider.get(), (ClassProvider) classProviderProvider.get());
  }
}

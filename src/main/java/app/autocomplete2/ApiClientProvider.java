/*
 * Dagger-style factory that builds an AutocompleteUseCaseFactory from an EnvironmentProvider. get
 * asks the stored provider for the environment and constructs a new AutocompleteUseCaseFactory on
 * every call.
 */
package app.autocomplete2;

import dagger.internal.Factory;

import app.di.EnvironmentProvider;

public final class ApiClientProvider implements Factory {
  private final javax.inject.Provider environmentProvider;

  public ApiClientProvider(javax.inject.Provider environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static ApiClientProvider create(javax.inject.Provider environmentProvider) {
    return new ApiClientProvider(environmentProvider);
  }

  public static AutocompleteUseCaseFactory newInstance(EnvironmentProvider environment) {
    return new AutocompleteUseCaseFactory(environment);
  }

  @Override
  public AutocompleteUseCaseFactory get() {
    // The raw provider result is cast to EnvironmentProvider, so a wrong binding fails here with
    // ClassCastException.
    return newInstance((EnvironmentProvider) environmentProvider.get());
  }
}

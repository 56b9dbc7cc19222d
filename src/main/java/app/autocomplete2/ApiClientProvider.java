package app.autocomplete2;

import Ee.c_2;

import app.di.EnvironmentProvider;

/**
 * Each get() builds a new AutocompleteUseCaseFactory from the current EnvironmentProvider. This
 * class keeps no instance.
 */
public final class ApiClientProvider implements c_2 {
  private final nf.a_2 environmentProvider;

  public ApiClientProvider(nf.a_2 environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static ApiClientProvider create(nf.a_2 environmentProvider) {
    return new ApiClientProvider(environmentProvider);
  }

  public static AutocompleteUseCaseFactory newInstance(EnvironmentProvider environment) {
    return new AutocompleteUseCaseFactory(environment);
  }

  @Override
  public AutocompleteUseCaseFactory get() {
    return newInstance((EnvironmentProvider) environmentProvider.get());
  }
}

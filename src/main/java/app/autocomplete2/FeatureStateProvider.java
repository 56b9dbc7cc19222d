/*
 * Factory that produces an AutocompleteFragmentFactory from an IntentFactory obtained through a
 * provider. get resolves the provider and constructs a new AutocompleteFragmentFactory on every
 * call. newInstance performs the same construction from an IntentFactory already in hand.
 */
package app.autocomplete2;

import dagger.internal.Factory;

import app.config2.IntentFactory;

public final class FeatureStateProvider implements Factory {
  private final javax.inject.Provider intentFactoryProvider;

  public FeatureStateProvider(javax.inject.Provider intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static FeatureStateProvider create(javax.inject.Provider intentFactoryProvider) {
    return new FeatureStateProvider(intentFactoryProvider);
  }

  public static AutocompleteFragmentFactory newInstance(IntentFactory intentFactory) {
    return new AutocompleteFragmentFactory(intentFactory);
  }

  @Override
  public AutocompleteFragmentFactory get() {
    return newInstance((IntentFactory) intentFactoryProvider.get());
  }
}

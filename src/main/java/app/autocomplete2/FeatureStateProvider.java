package app.autocomplete2;

import Ee.c_2;

import app.config2.IntentFactory;

/**
 * Each get() builds a new AutocompleteFragmentFactory from whatever the field returns at that
 * moment. Nothing is kept here.
 */
public final class FeatureStateProvider implements c_2 {
  private final nf.a_2 intentFactoryProvider;

  public FeatureStateProvider(nf.a_2 intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static FeatureStateProvider create(nf.a_2 intentFactoryProvider) {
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

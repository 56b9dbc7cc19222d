/*
 * Dagger factory that builds a new EnvironmentDateFormatProvider on each get call, taking a
 * LocaleParser from the first provider and EnvironmentSettings from the second. newInstance builds
 * one directly from values that are already resolved.
 */
package app.di;

import dagger.internal.Factory;

import app.format.EnvironmentSettings;

import javax.inject.Provider;

public final class CompositeFactory implements Factory {
  private final Provider firstProvider;
  private final Provider secondProvider;

  public CompositeFactory(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static CompositeFactory create(Provider provider, Provider provider2) {
    return new CompositeFactory(provider, provider2);
  }

  public static EnvironmentDateFormatProvider newInstance(LocaleParser localeParser, EnvironmentSettings environmentSettings) {
    return new EnvironmentDateFormatProvider(localeParser, environmentSettings);
  }

  @Override
  public EnvironmentDateFormatProvider get() {
    // The casts are unchecked, so a provider that yields the wrong type fails here with
    // ClassCastException.
    return newInstance((LocaleParser) this.firstProvider.get(), (EnvironmentSettings) this.secondProvider.get());
  }
}

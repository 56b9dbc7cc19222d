/*
 * Dagger factory that creates a new ModifierBuilder on each get call, using the
 * LocalSettingsStorage from its single provider; newInstance builds one from an existing storage.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectFactory implements Factory {
  private final Provider delegate;

  public ObjectFactory(Provider provider) {
    this.delegate = provider;
  }

  public static ObjectFactory create(Provider provider) {
    return new ObjectFactory(provider);
  }

  public static ModifierBuilder newInstance(LocalSettingsStorage localSettingsStorage) {
    return new ModifierBuilder(localSettingsStorage);
  }

  @Override
  public ModifierBuilder get() {
    return newInstance((LocalSettingsStorage) this.delegate.get());
  }
}

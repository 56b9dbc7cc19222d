/*
 * Dagger factory for ValueStore that hands each get() to ProviderFactory.createProvider and
 * rejects a null result.
 */
package app.fieldstore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleFactory implements Factory<ValueStore> {
  private final ProviderFactory factory;

  public ModuleFactory(ProviderFactory factory) {
    this.factory = factory;
  }

  public static ModuleFactory create(ProviderFactory factory) {
    return new ModuleFactory(factory);
  }

  public static ValueStore provideInstance(ProviderFactory factory) {
    return Preconditions.checkNotNull(factory.createProvider());
  }

  @Override
  public ValueStore get() {
    // Nothing is cached, so every call yields the new store that createProvider builds.
    return provideInstance(factory);
  }
}

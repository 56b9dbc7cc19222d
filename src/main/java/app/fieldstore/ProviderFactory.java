/*
 * Builds a fresh ValueStore on every createProvider call and keeps no state.
 */
package app.fieldstore;

public final class ProviderFactory {
  public final ValueStore createProvider() {
    return new ValueStore();
  }
}

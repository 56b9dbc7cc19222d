/*
 * Singleton with a private constructor whose only method does nothing.
 */
package app.main;

public final class PlaceholderSingleton {
  public static final PlaceholderSingleton INSTANCE = new PlaceholderSingleton();

  private PlaceholderSingleton() {
  }

  public final void noOp() {
  }
}

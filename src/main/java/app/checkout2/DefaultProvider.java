/*
 * Dagger factory that builds a new BasketFacadeCache on every get(); the factory itself is a
 * single shared instance, created when the nested holder class is first used by getInstance().
 */
package app.checkout2;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory<BasketFacadeCache> {

  @Override
  public BasketFacadeCache get() {
    return DefaultProvider.create();
  }

  public static DefaultProvider getInstance() {
    return DefaultProvider.Holder.getInstance();
  }

  public static BasketFacadeCache create() {
    return new BasketFacadeCache();
  }

  private static abstract class Holder {

    private static final DefaultProvider INSTANCE = new DefaultProvider();

    static DefaultProvider getInstance() {
      return INSTANCE;
    }
  }
}

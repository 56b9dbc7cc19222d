/*
 * Dagger factory producing a new ErrorEmitter on each get(), while create() always returns one
 * shared factory, built lazily by the nested holder class.
 */
package app.ui.common;

import dagger.internal.Factory;

public final class DefaultListProvider implements Factory<ErrorEmitter> {
  @Override
  public ErrorEmitter get() {
    return createEntry();
  }

  public static DefaultListProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorEmitter createEntry() {
    return new ErrorEmitter();
  }

  private abstract static class InstanceHolder {
    private static final DefaultListProvider INSTANCE = new DefaultListProvider();
  }
}

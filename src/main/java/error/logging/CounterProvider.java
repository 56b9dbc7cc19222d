/*
 * Dagger factory that builds a new ErrorLogDeduplicator on every get(); the factory itself is one
 * shared instance, created when the nested holder class is first used by getInstance().
 */
package error.logging;

public final class CounterProvider implements dagger.internal.Factory<ErrorLogDeduplicator> {

  @Override
  public ErrorLogDeduplicator get() {
    return CounterProvider.create();
  }

  public static CounterProvider getInstance() {
    return CounterProvider.Holder.getInstance();
  }

  public static ErrorLogDeduplicator create() {
    return new ErrorLogDeduplicator();
  }

  private static abstract class Holder {

    private static final CounterProvider INSTANCE = new CounterProvider();

    static CounterProvider getInstance() {
      return INSTANCE;
    }
  }
}

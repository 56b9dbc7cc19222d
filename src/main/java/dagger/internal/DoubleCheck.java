package dagger.internal;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of a {@link
 * Provider} using the double-check idiom.
 */
public final class DoubleCheck implements Provider {
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider delegate;
  /**
   * Sentinel rather than null, so a null result from the delegate is also cached and computed
   * once.
   */
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns a {@link Provider} that caches the value from the given delegate provider.
   */
  public static Provider of(Provider delegate) {
    Preconditions.checkNotNull(delegate);
    // Already memoizing, so a second wrapper would only add another lock.
    if (delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck(delegate);
  }

  /**
   * Returns the new instance if nothing was stored before or the stored instance is the same one;
   * throws if a recursive call produced a different result.
   */
  public static Object checkReentrant(Object previousInstance, Object newInstance) {
    if (previousInstance == UNINITIALIZED || previousInstance == newInstance) {
      return newInstance;
    }

    throw new IllegalStateException(
        "Scoped provider was invoked recursively returning "
            + "different results: "
            + previousInstance + " & " + newInstance
            + ". This is likely due to a circular dependency.");
  }

  /** Returns the cached value of the delegate provider, initializing it if necessary. */
  @Override public Object get() {
    // A 2-field variant of Double Checked Locking.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // Runs under the lock; synchronized is reentrant, so a recursive get() on this thread
          // can store instance first.
          result = delegate.get();

          // Rereads instance to catch that case. If delegate.get() throws, instance and delegate
          // are kept, so a later call retries.
          instance = checkReentrant(instance, result);

          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          delegate = null;
        }
      }
    }

    return result;
  }
}

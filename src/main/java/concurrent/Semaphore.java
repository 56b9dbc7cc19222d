/*
 * Permit contract whose acquire suspends through an explicit coroutine continuation.
 */
package concurrent;

import kotlin.coroutines.Continuation;

public interface Semaphore {
  Object acquire(Continuation completion);

  int getAvailablePermits();

  boolean isLocked();

  void release();
}

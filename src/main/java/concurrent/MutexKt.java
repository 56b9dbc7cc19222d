package concurrent;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public abstract class MutexKt {
  private static final Symbol alreadyLockedByOwner = new Symbol("ALREADY_LOCKED_BY_OWNER");
  private static final Symbol noOwner = new Symbol("NO_OWNER");

  /**
   * Both overloads end here. The mask overload only decides the flag value.
   */
  public static final Mutex createMutex(boolean locked) {
    return new MutexImpl(locked);
  }

  // Bit 0 of the mask means the caller left locked at its default of false
  public static Mutex createMutex(boolean locked, int mask, Object marker) {
    // Other mask bits and marker are ignored.
    if ((mask & 1) != 0) {
      locked = false;
    }
    return createMutex(locked);
  }

  public static final Symbol getNoOwner() {
    return noOwner;
  }
}

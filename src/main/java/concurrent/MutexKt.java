package concurrent;

import Of.F_2;

public abstract class MutexKt {
  private static final F_2 alreadyLockedByOwner = new F_2("ALREADY_LOCKED_BY_OWNER");
  private static final F_2 noOwner = new F_2("NO_OWNER");

  /**
   * Both overloads end here. The mask overload only decides the flag value.
   */
  public static final Mutex createMutex(boolean locked) {
    return new MutexImpl(locked);
  }

  // Bit 0 of the mask means the caller left locked at its default of false
  public static Mutex createMutex(boolean z, int i, Object obj) {
    // Other mask bits and obj are ignored.
    if ((i & 1) != 0) {
      z = false;
    }
    return createMutex(z);
  }

  public static final F_2 getNoOwner() {
    return noOwner;
  }
}

/*
 * Exposes a debug switch fixed at false, and builds four per-thread slots once, when the class
 * first loads.
 */
package app.debug;

public abstract class ThreadLocalFlags {
    private static final boolean DEBUG = false;
    private static final ThreadLocal<Object>[] LOCALS = new ThreadLocal[4];

    static {
        for (int i = 0; i < LOCALS.length; i++) {
            LOCALS[i] = new ThreadLocal<>();
        }
    }

    public static final boolean isEnabled() {
        return DEBUG;
    }
}

/*
 * Exposes one Object created at class load, distinguishable from other values only by its
 * identity.
 */
package serialization2;

public abstract class Sentinels {

    private static final Object sentinel = new Object();

    public static final Object getSentinel() {
        return sentinel;
    }
}

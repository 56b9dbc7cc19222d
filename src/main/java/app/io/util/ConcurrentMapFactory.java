/*
 * Creates a raw-typed ConcurrentHashMap with the given initial capacity.
 */
package app.io.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMapFactory {
    public static final Map newConcurrentMap(int initialCapacity) {
        return new ConcurrentHashMap(initialCapacity);
    }
}

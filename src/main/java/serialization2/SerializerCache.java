/*
 * Wraps a raw ConcurrentHashMap and hands it out through the static getCache accessor, so every
 * caller reads and mutates the same map.
 */
package serialization2;

import java.util.concurrent.ConcurrentHashMap;

final class SerializerCache {

    private final ConcurrentHashMap cache = new ConcurrentHashMap();

    public SerializerCache() {

    }

    public static final ConcurrentHashMap getCache(SerializerCache serializerCache) {
        return serializerCache.cache;
    }
}

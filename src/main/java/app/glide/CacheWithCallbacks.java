package app.glide;

import java.io.File;

/**
 * Forwards every call to the wrapped instance. Only b() lookups are reported to the listener; a()
 * writes are never reported.
 */
class CacheWithCallbacks implements l0.a_2 {
    private final CacheListener listener;
    private final l0.a_2 cache;

    private CacheWithCallbacks(CacheListener listener, l0.a_2 cache) {
        this.listener = listener;
        this.cache = cache;
    }

    static l0.a_2 wrap(CacheListener listener, l0.a_2 cache) {
        return new CacheWithCallbacks(listener, cache);
    }

    @Override
    public void a(h0.e key, l0.a_2.b_2 writer) {
        cache.a(key, writer);
    }

    @Override
    public File b(h0.e key) {
        // The listener runs synchronously, before the result is returned. A null result counts as
        // a miss.
        final File cached = cache.b(key);
        if (cached == null) {
            listener.onMissed(key);
        } else {
            listener.onCached(key, cached);
        }
        return cached;
    }
}

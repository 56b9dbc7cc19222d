/*
 * Wraps a DiskCache and reports each get to a CacheListener: a null result calls onMissed,
 * otherwise onCached receives the file. put, delete and clear only delegate. Callbacks run on the
 * caller's thread before get returns, and the listener must be non-null, which CacheBuilder
 * ensures.
 */
package app.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

class CacheWithCallbacks implements DiskCache {
    private final CacheListener listener;
    private final DiskCache cache;

    private CacheWithCallbacks(CacheListener listener, DiskCache cache) {
        this.listener = listener;
        this.cache = cache;
    }

    static DiskCache wrap(CacheListener listener, DiskCache cache) {
        return new CacheWithCallbacks(listener, cache);
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {
        cache.put(key, writer);
    }

    @Override
    public File get(Key key) {
        final File cached = cache.get(key);
        if (cached == null) {
            listener.onMissed(key);
        } else {
            listener.onCached(key, cached);
        }
        return cached;
    }

    @Override
    public void delete(Key key) {
        cache.delete(key);
    }

    @Override
    public void clear() {
        cache.clear();
    }
}

/*
 * Disk LRU cache factory that, when given a listener, wraps each cache it builds so that lookups
 * report hits and misses. With a null listener it returns the plain cache.
 */
package app.glide;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public class CacheBuilder extends DiskLruCacheFactory {
    private final CacheListener listener;

    public CacheBuilder(String path, int size, CacheListener listener) {
        super(path, size);
        this.listener = listener;
    }

    @Override
    public DiskCache build() {
        return listener != null
                ? CacheWithCallbacks.wrap(listener, super.build())
                : super.build();
    }
}

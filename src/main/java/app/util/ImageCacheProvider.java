/*
 * Holds one process-wide image Cache, created on the first getCache call in an image_cache
 * subdirectory of the cache directory and reused afterwards.
 */
package app.util;

import android.content.Context;

import app.cache.Cache;
import files.FileUtils;

public final class ImageCacheProvider {
    private static Cache cache;

    public static final ImageCacheProvider INSTANCE = new ImageCacheProvider();

    private ImageCacheProvider() {
    }

    /**
     * Synchronized so that concurrent first calls build only one cache; the context matters only
     * on that first call.
     */
    public final synchronized Cache getCache(Context context) {
        Cache cacheInstance;
        Cache local = cache;
        if (local == null) {
            Cache.Builder builder = new Cache.Builder();
            cacheInstance = builder.directory(FileUtils.child(UriUtils.getCacheDirectory(context), "image_cache")).build();
            cache = cacheInstance;
        } else {
            cacheInstance = local;
        }
        return cacheInstance;
    }
}

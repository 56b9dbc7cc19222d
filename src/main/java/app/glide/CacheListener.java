package app.glide;

import java.io.File;

/**
 * CacheWithCallbacks calls exactly one of these for each lookup: onCached with the file found, or
 * onMissed when the lookup returned null.
 */
public interface CacheListener {
    void onCached(h0.e key, File value);
    void onMissed(h0.e key);
}

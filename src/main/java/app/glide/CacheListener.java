/*
 * Callbacks that CacheWithCallbacks fires from get, one for a hit and one for a miss.
 */
package app.glide;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface CacheListener {
    void onCached(Key key, File value);
    void onMissed(Key key);
}

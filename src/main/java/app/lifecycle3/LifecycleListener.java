/*
 * Lifecycle callbacks that LifecycleDelegate passes on directly, or replays from its queue once a
 * listener exists.
 */
package app.lifecycle3;

import android.os.Bundle;

public interface LifecycleListener {
    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
}

/*
 * Queued create step with state 1 that passes the exact bundle given to onCreate into the
 * listener's onCreate.
 */
package app.lifecycle3;

import android.os.Bundle;

final class SaveStateTask implements LifecycleTask {
    final LifecycleDelegate owner;
    final Bundle savedState;

    SaveStateTask(LifecycleDelegate owner, Bundle savedState) {
        this.owner = owner;
        this.savedState = savedState;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final void run(LifecycleListener lifecycleListener) {
        // Reads the listener from the owner, so it must run after the flusher has set it.
        LifecycleDelegate.getDelegateOf(this.owner).onCreate(this.savedState);
    }
}

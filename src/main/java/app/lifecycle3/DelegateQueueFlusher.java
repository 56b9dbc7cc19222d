/*
 * Callback that attaches a newly built listener to its LifecycleDelegate, replays the queued
 * lifecycle tasks on it, then empties the queue and drops the kept saved state.
 */
package app.lifecycle3;

import java.util.Iterator;

final class DelegateQueueFlusher implements DelegateCallback {

    final LifecycleDelegate delegate;

    DelegateQueueFlusher(LifecycleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void flush(LifecycleListener lifecycleListener) {
        // The listener is set before the loop because each task reads it back from the owner
        // rather than using the argument it is given.
        LifecycleDelegate.setDelegateOf(this.delegate, lifecycleListener);
        Iterator it = LifecycleDelegate.getPendingTasksOf(this.delegate).iterator();

        while (it.hasNext()) {
            ((LifecycleTask) it.next()).run(LifecycleDelegate.getDelegateOf(this.delegate));
        }

        LifecycleDelegate.getPendingTasksOf(this.delegate).clear();
        LifecycleDelegate.clearSavedStateOf(this.delegate, null);
    }
}

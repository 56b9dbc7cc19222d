/*
 * Queued start step with state 4 that calls onStart on the owner's listener; onStop's trim at 4
 * removes it along with ResumeTask.
 */
package app.lifecycle3;

final class StartTask implements LifecycleTask {
    final LifecycleDelegate owner;

    StartTask(LifecycleDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final int getState() {
        return 4;
    }

    @Override
    public final void run(LifecycleListener lifecycleListener) {
        LifecycleDelegate.getDelegateOf(owner).onStart();
    }
}

/*
 * Queued resume step with state 5 that calls onResume on the owner's current listener; onStop's
 * trim at 4 removes it.
 */
package app.lifecycle3;

final class ResumeTask implements LifecycleTask {
    final LifecycleDelegate owner;

    ResumeTask(LifecycleDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final int getState() {
        return 5;
    }

    @Override
    public final void run(LifecycleListener lifecycleListener) {
        LifecycleDelegate.getDelegateOf(owner).onResume();
    }
}

/*
 * Disposable whose cleanup in onDispose runs at most once; compareAndSet on the inherited boolean
 * lets only the first dispose call, even among concurrent ones, trigger it.
 */
package app.messaging;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DisposableOnce extends AtomicBoolean implements Disposable {

    protected abstract void onDispose();

    @Override
    public void dispose() {
        if (compareAndSet(false, true)) {
            onDispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}

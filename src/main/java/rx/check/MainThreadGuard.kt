/*
 * Returns true on the main looper; otherwise it fails the observer and returns false, so callers
 * can stop before subscribing.
 */
package rx.check

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

object MainThreadGuard {
    @JvmStatic
    fun ensureMainThread(observer: Observer<*>) = if (Looper.myLooper() == Looper.getMainLooper()) {
        true
    } else {
        // The Observer contract needs onSubscribe before onError, so an empty disposable is passed
        // first.
        observer.onSubscribe(Disposables.empty())
        observer.onError(
            IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}")
        )
        false
    }
}

/*
 * Emits each new RecyclerView scroll state as an Int through a per-subscription OnScrollListener.
 * Subscribing creates the disposable holding the listener, passes it to onSubscribe, then adds the
 * listener; disposing removes it. Scroll offsets from onScrolled are not emitted.
 */
package recyclerview.rx

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import rx.check.MainThreadGuard

/**
 * Observable for [recyclerview scroll state][RecyclerView.OnScrollListener.onScrollStateChanged].
 */
internal class ScrollStateChangesObservable(
    private val recyclerView: RecyclerView,
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        // A false result from the guard ends subscription before any listener is added.
        if (!MainThreadGuard.ensureMainThread(observer)) {
            return
        }
        val disposable = ScrollStateChangesDisposable(recyclerView, observer)
        observer.onSubscribe(disposable)
        recyclerView.addOnScrollListener(disposable.scrollListener)
    }

    internal class ScrollStateChangesDisposable(
        private val recyclerView: RecyclerView,
        observer: Observer<in Int>,
    ) : MainThreadDisposable() {

        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Skips states reported after dispose but before onDispose has removed the
                // listener.
                if (!isDisposed) {
                    observer.onNext(newState)
                }
            }
        }

        override fun onDispose() {
            recyclerView.removeOnScrollListener(scrollListener)
        }
    }
}

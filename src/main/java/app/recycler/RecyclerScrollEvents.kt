package app.recycler

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import rx.check.MainThreadGuard.ensureMainThread

/**
 * Scroll changes of a RecyclerView as an Observable, like app.appbar's offset changes of an
 * AppBarLayout.
 */
object RecyclerScrollEvents {

    /**
     * Emits the vertical scroll delta on every scroll of the view. Each subscription adds its own
     * listener; subscribe on the main thread.
     */
    fun scrollChanges(view: RecyclerView): Observable<Int> = RecyclerScrollObservable(view)
}

internal class RecyclerScrollObservable(
    private val view: RecyclerView
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        // Off the main thread the observer goes to ensureMainThread and no listener is added.
        if (!ensureMainThread(observer)) return

        val listener = ScrollListenerDisposable(view, observer)
        observer.onSubscribe(listener)

        view.addOnScrollListener(listener.scrollListener)
    }

    private class ScrollListenerDisposable(
        private val recyclerView: RecyclerView,
        observer: Observer<in Int>
    ) : MainThreadDisposable() {

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Drops scrolls delivered after disposal but before the listener is removed.
                if (!isDisposed) {
                    observer.onNext(dy)
                }
            }
        }

        override fun onDispose() {
            recyclerView.removeOnScrollListener(scrollListener)
        }
    }
}

/*
 * Streams an AppBarLayout's vertical offset changes to the observer of each subscription, on the
 * main thread only. Each subscription creates a listener that is also the observer's disposable.
 * It is handed to the observer before it is registered on the view, and disposing it unregisters
 * it.
 */
package app.appbar

import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import rx.check.MainThreadGuard.ensureMainThread

internal class AppBarOffsetObservable(
    private val view: AppBarLayout
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        // Subscribing off the main thread ends here, with nothing registered.
        if (!ensureMainThread(observer)) return

        val listener = OffsetListenerDisposable(view, observer)
        observer.onSubscribe(listener)

        view.addOnOffsetChangedListener(listener)
    }

    private class OffsetListenerDisposable(
        private val appBarLayout: AppBarLayout,
        private val observer: Observer<in Int>
    ) : MainThreadDisposable(), AppBarLayout.OnOffsetChangedListener {
        override fun onDispose() {
            appBarLayout.removeOnOffsetChangedListener(this)
        }

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (!isDisposed) {
                observer.onNext(verticalOffset)
            }
        }
    }

}

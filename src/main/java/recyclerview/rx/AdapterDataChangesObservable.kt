/*
 * Wraps a RecyclerView adapter's whole-data change notifications as an Rx stream that first emits
 * the adapter itself. Subscribing builds a disposable that owns an AdapterDataObserver, hands it
 * to the observer, then registers it; disposing unregisters it.
 */
package recyclerview.rx

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import com.jakewharton.rxbinding3.InitialValueObservable
import rx.check.MainThreadGuard

/**
 * Observable for [recyclerview adapter's change][RecyclerView.Adapter.registerAdapterDataObserver].
 */
internal class AdapterDataChangesObservable(
    private val adapter: RecyclerView.Adapter<*>,
) : InitialValueObservable<RecyclerView.Adapter<*>>(){

    override fun subscribeListener(observer: Observer<in RecyclerView.Adapter<*>>) {
        // If the guard returns false, nothing is registered and onSubscribe is not called here.
        if (!MainThreadGuard.ensureMainThread(observer)) {
            return
        }
        val disposable = AdapterDataChangesDisposable(adapter, observer)
        // onSubscribe comes before registration so the observer holds the disposable before any
        // onNext.
        observer.onSubscribe(disposable)
        adapter.registerAdapterDataObserver(disposable.dataObserver)
    }

    override val initialValue: RecyclerView.Adapter<*>
        get() = adapter


    internal class AdapterDataChangesDisposable(
        private val recyclerAdapter: RecyclerView.Adapter<*>,
        observer: Observer<in RecyclerView.Adapter<*>>,
    ): MainThreadDisposable(){

        val dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Drops notifications that arrive after dispose but before onDispose has
                // unregistered the observer.
                if (!isDisposed) {
                    observer.onNext(recyclerAdapter)
                }
            }
        }

        override fun onDispose() {
            recyclerAdapter.unregisterAdapterDataObserver(dataObserver)
        }
    }
}

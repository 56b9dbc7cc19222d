/*
 * Each setValue raises a shared pending flag, and every observer is wrapped in a check on that
 * flag. The first wrapped observer to see the value clears the flag with compareAndSet and
 * receives it. Other observers, and redeliveries after a lifecycle restart, find the flag cleared
 * and skip it, so each value reaches only one observer.
 */
package app.lifecycle2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data that delivers value only once.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { dispatchIfPending(this, observer, it) })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    private companion object {

        private fun <T> dispatchIfPending(
            owner: SingleEventLiveData<T>,
            observer: Observer<in T>,
            t: T,
        ) {
            if (owner.pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

    }

}

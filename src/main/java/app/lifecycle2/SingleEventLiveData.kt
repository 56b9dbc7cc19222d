package app.lifecycle2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data that delivers value only once.
 */
class SingleEventLiveData : MutableLiveData<Any>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
        super.observe(owner, Observer<Any> { dispatchIfPending(this, observer, it) })
    }

    override fun setValue(value: Any?) {
        // Flag set before dispatch so the wrapping observer sees it pending.
        pending.set(true)
        super.setValue(value)
    }

    private companion object {

        private fun dispatchIfPending(
            owner: SingleEventLiveData,
            observer: Observer<in Any>,
            t: Any,
        ) {
            // Only the first observer to see a new value receives it. Redelivery after
            // resubscribing is dropped.
            if (owner.pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

    }

}

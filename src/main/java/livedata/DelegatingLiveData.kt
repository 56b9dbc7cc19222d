/*
 * Builds a LiveData that holds none of its own observers. Value reads, registration, removal and
 * observer checks all go to the wrapped instance, so observers added here receive that instance's
 * updates.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Forwards value access and observer management to [baseLiveData]. */
abstract class DelegatingLiveData<T>(
    baseLiveData: LiveData<T>
) : LiveData<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T? = source.getValue()
    override fun hasActiveObservers() = source.hasActiveObservers()
    override fun hasObservers() = source.hasObservers()
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        // The observer is registered on the wrapped instance, so lifecycle handling and delivery
        // follow that instance's state.
        source.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<in T>) {
        source.observeForever(observer)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Removal must also target the wrapped instance, because that is where observe registered
        // the observer.
        source.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        source.removeObservers(owner)
    }

    private val source: LiveData<T> = baseLiveData
}

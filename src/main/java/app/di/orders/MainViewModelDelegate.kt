/*
 * Supplies a fragment's activity-scoped SearchDataViewModel as a read-only property, fetching it
 * from the host activity once both lifecycles allow. Construction chains two waits: first the
 * fragment must reach CREATED, then its activity must too. Each wait either runs at once or defers
 * through a lifecycle observer that removes itself. The fetched model is cached in a nullable
 * field and passed to the optional callback, and reads before that point throw. The host activity
 * must implement PriceInfoHolder, which is checked only once the fragment is created.
 */
package app.di.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import offerprice.PriceInfoHolder

// Resolves the main view model once both the fragment and its MainActivity have been created.
internal class MainViewModelDelegate(
    private val fragment: Fragment,
    private val afterActivityCreated: ((SearchDataViewModel) -> Unit)?
) : ReadOnlyProperty<Fragment, SearchDataViewModel> {

    /**
     * Null until the activity callback runs, and stays null if the fragment is destroyed first.
     */
    private var mainViewModel: SearchDataViewModel? = null

    init {
        // May run synchronously inside the constructor when the fragment is already created.
        whenFragmentCreated {
            whenMainActivityReady {
                mainViewModel = it.getSearchDataViewModel()
                afterActivityCreated?.invoke(it.getSearchDataViewModel())
            }
        }
    }

    fun requireMainViewModel(): SearchDataViewModel {
        return mainViewModel ?: throw IllegalStateException("MainViewModel can only be accessed after MainActivity.onCreate has completed")
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): SearchDataViewModel {
        return requireMainViewModel()
    }

    private fun whenFragmentCreated(callback: () -> Unit) {
        if (fragment.lifecycle.currentState.isAtLeast(CREATED)) {
            callback()
        } else {
            fragment.lifecycle.addObserver(FragmentStateObserver(callback))
        }
    }

    private inner class FragmentStateObserver(private val callback: () -> Unit) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // ON_DESTROY targets DESTROYED, which is below CREATED, so a destroyed fragment never
            // triggers the callback.
            if (event.targetState.isAtLeast(CREATED)) {
                callback()
                fragment.lifecycle.removeObserver(this)
            }
        }
    }

    private fun whenMainActivityReady(callback: (PriceInfoHolder) -> Unit) {
        // A null activity also fails this check, so a detached fragment throws.
        if (fragment.activity !is PriceInfoHolder) {
            throw IllegalStateException("MainViewModelAccessDelegate can only be used by Fragments that are attached to MainActivity")
        }
        val activity = fragment.requireActivity()
        if (activity.lifecycle.currentState.isAtLeast(CREATED)) {
            callback(activity as PriceInfoHolder)
        } else if (fragment.lifecycle.currentState == DESTROYED) {
            return
        } else {
            // Declared before assignment because each lambda removes the other observer.
            lateinit var activityObserver: LifecycleEventObserver
            lateinit var fragmentObserver: LifecycleEventObserver
            // Both observers are unregistered once the activity is created or the fragment is destroyed.
            activityObserver = LifecycleEventObserver { _, event ->
                if (event.targetState.isAtLeast(CREATED)) {
                    callback(activity as PriceInfoHolder)
                    activity.lifecycle.removeObserver(activityObserver)
                    fragment.lifecycle.removeObserver(fragmentObserver)
                }
            }
            fragmentObserver = LifecycleEventObserver { _, event ->
                if (event.targetState == DESTROYED) {
                    activity.lifecycle.removeObserver(activityObserver)
                    fragment.lifecycle.removeObserver(fragmentObserver)
                }
            }
            activity.lifecycle.addObserver(activityObserver)
            fragment.lifecycle.addObserver(fragmentObserver)
        }
    }
}

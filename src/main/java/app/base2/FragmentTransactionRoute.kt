/*
 * Runs a custom FragmentManager transaction as a route. Both start paths end in startFromActivity,
 * which hands the subclass the navigator's manager and container id through performTransaction. It
 * throws IllegalStateException when the activity is not a NavigatorProvider.
 */
package app.base2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation.NavigatorProvider

abstract class FragmentTransactionRoute : BaseNavigationRoute() {

    override fun startFromFragment(fragment: Fragment) {
        // requireActivity throws if the fragment is not attached.
        startFromActivity(activity = fragment.requireActivity())
    }

    override fun startFromActivity(activity: FragmentActivity) {
        if (activity is NavigatorProvider) {
            // The navigator's FragmentManager becomes the receiver of performTransaction.
            activity.navigator.performTransaction { manager, id ->
                manager.performTransaction(id)
            }
        } else {
            throw IllegalStateException("${this::class.simpleName} has to be triggered inside FragmentNavigationHolder activity.")
        }
    }

    abstract fun FragmentManager.performTransaction(containerId: Int)
}

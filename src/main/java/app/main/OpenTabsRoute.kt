/*
 * Route that clears the main activity's fragment back stack and shows a single MainTabsFragment in
 * its place. Starting it from any activity other than MainActivity throws. The transaction pops
 * every current back-stack entry, adds the tabs fragment to the given container and records it on
 * the back stack under its class name.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.base2.FragmentTransactionRoute
import com.teldevo.ui.screens.main.MainActivity
import kotlin.reflect.KClass

class OpenTabsRoute : FragmentTransactionRoute() {

    private val fragmentClass: KClass<out Fragment> = MainTabsFragment::class

    override fun startFromActivity(activity: FragmentActivity) {
        if (activity !is MainActivity) throw IllegalStateException("OpenTabsRoute has to be triggered inside MainActivity.")
        super.startFromActivity(activity)
    }

    override fun FragmentManager.performTransaction(
        containerId: Int,
    ) {
        with(beginTransaction()) {
            // Allowing reordering lets the pops and the add be optimized together rather than each
            // run one by one.
            setReorderingAllowed(true)
            // The entry count is read once before the loop, and each pop is queued rather than run
            // at once.
            repeat(backStackEntryCount) { popBackStack() }

            add(containerId, fragmentClass.java, null)
            addToBackStack(fragmentClass.java.name)

            commit()
        }
    }
}

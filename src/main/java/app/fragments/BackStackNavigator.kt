package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainTabsFragment
import app.navigation.Animations
import app.navigation.FragmentNavigator

/**
 * Wraps FragmentNavigator so each navigate and pop also updates the active page of the main tabs
 * fragment. That fragment is looked up by its class name used as the tag.
 */
class BackStackNavigator(
    private val fragmentManager: FragmentManager,
    containerId: Int
) : FragmentNavigator(fragmentManager, containerId) {

    // Only notifies the main tabs fragment while the back stack holds at most two entries.
    private fun syncOverlayFragment(hideOverlay: Boolean) {
        if (fragmentManager.backStackEntryCount <= 2) {
            (fragmentManager.findFragmentByTag(MainTabsFragment::class.java.name) as? MainTabsFragment)?.setActivePageVisible(hideOverlay)
        }
    }

    override fun navigate(
        fragmentClass: Class<out Fragment>,
        args: Bundle,
        tag: String,
        animations: Animations,
        replaceStack: Boolean,
        addToBackStack: Boolean
    ) {
        // The transaction is added to the back stack once the stack holds the first screen (the main tabs' entry), so a
        // screen over the tabs goes back to them.
        super.navigate(fragmentClass, args, tag, animations, replaceStack, fragmentManager.backStackEntryCount > 0 && addToBackStack)
        syncOverlayFragment(true)
    }

    override fun tryPopBackStack(): Boolean {
        // Runs before the pop, so the two-entry check sees the count before this entry is removed.
        syncOverlayFragment(false)
        return super.tryPopBackStack()
    }
}

package app.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

open class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
) : Navigator {

    override fun navigate(
        fragmentClass: Class<out Fragment>,
        args: Bundle,
        tag: String,
        animations: Animations,
        replaceStack: Boolean,
        isAddToBackStack: Boolean
    ) {
        fragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit)
            // replace removes whatever is in the container first, while add keeps those fragments
            // beneath the new one.
            if (replaceStack) replace(containerId, fragmentClass, args, tag)
            else add(containerId, fragmentClass, args, tag)
            // The entry goes under its tag, so a back press can undo it.
            if (isAddToBackStack) addToBackStack(tag)
        }
    }

    /**
     * Handles the system back button press.
     * [return false] if the app shouldn't handle this back press,
     * so the system can handle the back press to close the app.
     */
    override fun handleBackPress(): Boolean {
        val fragment = currentFragment ?: return false
        if (fragment is BackPressHandler) {
            // False means the fragment did not consume the press, so the back stack is popped
            // instead.
            if (!fragment.onBackPressed()) {
                return tryPopBackStack()
            }
            return true
        }
        return tryPopBackStack()
    }

    protected open fun tryPopBackStack(): Boolean {
        // Pops only while more than one entry remains, so the first screen stays and the last back
        // press goes to the system.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun getChildNavigator(): Navigator? {
        val fragment = currentFragment
        if (fragment is NavigatorProvider) {
            return fragment.navigator
        }
        return null
    }

    override fun performTransaction(transaction: (fragmentManager: FragmentManager, containerId: Int) -> Unit) {
        transaction(fragmentManager, containerId)
    }

    private val currentFragment
        get() = fragmentManager.findFragmentById(containerId)
}

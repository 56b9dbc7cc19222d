package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Moves between the fragments of one container. FragmentNavigator is the fragment-manager
 * implementation.
 */
interface Navigator {
    fun navigate(
        fragmentClass: Class<out Fragment>,
        args: Bundle,
        tag: String = fragmentClass.name,
        animations: Animations = Animations.EMPTY,
        replaceStack: Boolean = false,
        isAddToBackStack: Boolean = true,
    )

    /**
     * Returns false when nothing was left to go back to, so the host can let the system handle it.
     */
    fun handleBackPress(): Boolean

    /**
     * The navigator of the fragment currently shown, when that fragment hosts its own.
     */
    fun getChildNavigator(): Navigator?

    fun performTransaction(transaction: (fragmentManager: FragmentManager, containerId: Int) -> Unit)
}

/*
 * Base for routes: every start method throws UnsupportedOperationException unless a subclass
 * overrides it. startFromFragment forwards to startFromActivity with the fragment's hosting
 * activity, so overriding startFromActivity covers both.
 */
package app.base2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseNavigationRoute : Route {
    private var consumed = false

    override val isConsumed: Boolean
        get() = consumed

    override fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        throw UnsupportedOperationException("The navigation route is not implemented or this type of start is not supported.")
    }

    override fun startFromFragment(fragment: Fragment) {
        startFromActivity(fragment.requireActivity())
    }

    override fun startFromActivity(activity: FragmentActivity) {
        throw UnsupportedOperationException("The navigation route is not implemented or this type of start is not supported.")
    }

    /**
     * The runtime class's fully qualified name, used by subclasses as the bundle and extra key for
     * the argument.
     */
    protected val routeName: String
        get() = this.javaClass.name
}

/*
 * Route holding a Fragment in its fragment property that cannot be started: startForResult,
 * startFromFragment and startFromActivity each throw UnsupportedOperationException.
 */
package app.base2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class FragmentlessRoute : BaseNavigationRoute() {
    abstract val fragment: Fragment

    override fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        throw UnsupportedOperationException("The navigation route is not implemented or this type of start is not supported.")
    }

    /**
     * Overridden so the call fails here directly instead of forwarding to startFromActivity as the
     * base class does.
     */
    override fun startFromFragment(fragment: Fragment) {
        throw UnsupportedOperationException("The navigation route is not implemented or this type of start is not supported.")
    }

    override fun startFromActivity(activity: FragmentActivity) {
        throw UnsupportedOperationException("The navigation route is not implemented or this type of start is not supported.")
    }
}

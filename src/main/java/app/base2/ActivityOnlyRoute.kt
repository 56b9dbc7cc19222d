/*
 * Restricts a fragment route to a navigator host: when the activity is not a NavigatorProvider,
 * the Intent fallback throws UnsupportedOperationException instead of starting anything.
 */
package app.base2

import androidx.fragment.app.FragmentActivity
import app.config2.IntentFactory

abstract class ActivityOnlyRoute : BaseFragmentRoute() {
    /**
     * Final, so subclasses cannot supply a factory and any read of it throws.
     */
    final override val intentFactory: IntentFactory
        get() {
            throw UnsupportedOperationException("${this::class.java.name} supports only MainActivity!")
        }

    override fun startViaIntent(activity: FragmentActivity) {
        throw UnsupportedOperationException(
            "${this::class.java.name} doesn't support ${activity::class.java.name} " +
                "only MainActivity!"
        )
    }
}

/*
 * Host fragment that, on first creation, reads a fragment class name from its "dialog_fragment"
 * argument and asks its navigator to show that class. All of its own arguments are passed along to
 * that fragment. Back presses go to the navigator, which must be set before onCreate runs.
 */
package fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import ids.LayoutIds
import app.navigation.Navigator
import app.navigation.NavigatorProvider
import app.resources.ColorRes2
import app.booking.util.SystemBarStyle

class DialogHolderFragment : BaseFragment(LayoutIds.dialog_holder_fragment), NavigatorProvider {
    override lateinit var navigator: Navigator

    override val backgroundColor: Int = ColorRes2.dialog_holder_background_color

    override val secondaryStyle: SystemBarStyle? = null
    override val primaryStyle: SystemBarStyle? = null

    override fun supportsBackNavigation() = navigator.handleBackPress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; when the fragment is recreated from saved state, navigation is
        // not repeated. A missing argument makes checkNotNull throw.
        if (savedInstanceState == null) {
            val fragmentKey = checkNotNull(arguments?.getString("dialog_fragment")) {
                "fragment class name must be provided as argument"
            }
            navigator.navigate(
                fragmentClass = Class.forName(fragmentKey) as Class<Fragment>,
                args = requireArguments(),
            )
        }
    }
}

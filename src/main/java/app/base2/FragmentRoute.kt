package app.base2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.Animations
import app.navigation.NavigatorProvider

abstract class FragmentRoute : BaseFragmentRoute() {

    /**
     * Like BaseFragmentRoute, but in-host navigation never adds to the back stack; prepareActivity
     * still reads isAddToBackStack to decide on the keyboard.
     */
    override fun startFromActivity(activity: FragmentActivity) {
        prepareActivity(activity)

        if (activity is NavigatorProvider) {
            activity.navigator.navigate(
                fragmentClass.java as Class<Fragment>,
                bundleOf(routeName to argument),
                animations = navigationOptions,
                isAddToBackStack = false
            )
        } else {
            startViaIntent(activity)
        }
    }

    /**
     * No animation by default.
     */
    override val navigationOptions: Animations
        get() = Animations.EMPTY
}

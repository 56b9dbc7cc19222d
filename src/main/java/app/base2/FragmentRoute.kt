package app.base2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.Animations
import app.navigation.NavigatorProvider

abstract class FragmentRoute : BaseFragmentRoute() {

    /**
     * Like BaseFragmentRoute, but in-host the screen is added over the current one with a back-stack
     * entry, so its back route closes it onto the page under it; prepareActivity still reads
     * isAddToBackStack to decide on the keyboard.
     */
    override fun startFromActivity(activity: FragmentActivity) {
        prepareActivity(activity)

        if (activity is NavigatorProvider) {
            activity.navigator.navigate(
                fragmentClass.java as Class<Fragment>,
                bundleOf(routeName to argument),
                animations = navigationOptions,
                isAddToBackStack = true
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

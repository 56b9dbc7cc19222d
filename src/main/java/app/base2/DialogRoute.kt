package app.base2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config2.ClassProvider
import app.navigation.Animations
import app.navigation.NavigatorProvider
import kotlin.reflect.KClass

abstract class DialogRoute : BaseFragmentRoute() {

    abstract val dialogFragmentClass: KClass<*>
    abstract val destination: ClassProvider

    protected open val dialogOptions: Animations
        get() = Animations.EMPTY

    /**
     * The host fragment always comes from destination, so subclasses cannot point it elsewhere.
     */
    final override val fragmentClass: KClass<*>
        get() = destination.kClass

    override fun startFromActivity(activity: FragmentActivity) {
        prepareActivity(activity)

        if (activity is NavigatorProvider) {
            // Show the dialog in an already open host, otherwise open the host fragment with the dialog as argument
            val dialogNavigator = activity.navigator.getChildNavigator()
            if (dialogNavigator != null) {
                dialogNavigator.navigate(
                    dialogFragmentClass.java as Class<Fragment>,
                    bundleOf(routeName to argument),
                    isAddToBackStack = false
                )
            } else {
                // The host receives the dialog class name under "dialog_fragment" alongside the
                // argument, on the back stack, so the dialog's back route closes it.
                activity.navigator.navigate(
                    fragmentClass.java as Class<Fragment>,
                    bundleOf(routeName to argument, "dialog_fragment" to dialogFragmentClass.java.name),
                    animations = dialogOptions,
                    isAddToBackStack = true
                )
            }
        } else {
            // This path bypasses startViaIntent, so requestCode is ignored and the dialog class
            // name is added.
            val intent = intentFactory.createIntent(activity)
            intent.putExtra("fragment", fragmentClass.java.name)
            intent.putExtra(this.routeName, argument)
            intent.putExtra("dialog_fragment", dialogFragmentClass.java.name)
            activity.startActivity(intent)
            // Zero animations, so the host activity appears without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    final override fun startViaIntent(activity: FragmentActivity) {
        super.startViaIntent(activity)
    }

    companion object
}

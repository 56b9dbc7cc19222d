/*
 * Opens a fragment screen for a route. If the activity is a NavigatorProvider, its navigator does
 * the work; otherwise an Intent is built from intentFactory. Subclasses supply fragmentClass and
 * intentFactory and may override argument, requestCode, animations and isAddToBackStack. Both
 * paths store the argument under routeName.
 */
package app.base2

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config2.IntentFactory
import app.context.callIfNotNull
import app.context.hideKeyboard
import app.navigation.Animations
import app.navigation.NavigatorProvider
import kotlin.reflect.KClass

abstract class BaseFragmentRoute : BaseNavigationRoute() {
    open val isAddToBackStack: Boolean
        get() = true

    abstract val fragmentClass: KClass<*>
    abstract val intentFactory: IntentFactory

    open val argument: Parcelable?
        get() = null

    open val requestCode: Int?
        get() = null

    open val navigationOptions: Animations
        get() = Animations.WINDOW

    override fun startFromActivity(activity: FragmentActivity) {
        // Runs before either path, so the keyboard is hidden first whenever isAddToBackStack is
        // true.
        prepareActivity(activity)

        if (activity is NavigatorProvider) {
            // A route class app.x.MyRoute puts its argument under key app.x.MyRoute; a null
            // argument is stored as a null value.
            activity.navigator.navigate(
                fragmentClass.java as Class<Fragment>,
                bundleOf(routeName to argument),
                animations = navigationOptions
            )
        } else {
            startViaIntent(activity)
        }
    }

    protected open fun startViaIntent(activity: FragmentActivity) {
        val intent = intentFactory.createIntent(activity)
        // The receiving activity gets the fragment's class name under "fragment" and the argument
        // under routeName.
        intent.putExtra("fragment", fragmentClass.java.name)
        intent.putExtra(this.routeName, argument)
        // A null requestCode starts the activity plainly; otherwise that value is passed to
        // startActivityForResult as the request code.
        requestCode.callIfNotNull(
            onNull = {
                activity.startActivity(intent)
            },
            trueCallback = {
                activity.startActivityForResult(intent, it as Int)
            }
        )
    }

    protected fun prepareActivity(activity: FragmentActivity) {
        if (isAddToBackStack) {
            activity.hideKeyboard()
        }
    }

    companion object {}
}

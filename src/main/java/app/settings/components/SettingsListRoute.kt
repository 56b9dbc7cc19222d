/*
 * Opens the shared settings list fragment and puts the subclass's view model class name into its
 * argument bundle under a fixed key.
 */
package app.settings.components

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.navigation.NavigatorProvider
import com.teldevo.feature.profile.settings.common.SettingsListBaseFragment
import kotlin.reflect.KClass

abstract class SettingsListRoute : BaseNavigationRoute() {

    private val fragmentClass = SettingsListBaseFragment::class

    abstract val viewModelClass: KClass<*>

    override fun startFromActivity(activity: FragmentActivity) {
        // Throws IllegalStateException when the activity does not implement NavigatorProvider.
        val navigator = (activity as? NavigatorProvider)?.navigator
            ?: error("The activity must implement FragmentNavigationHolder")
        navigator.navigate(
            fragmentClass.java,
            bundleOf(
                "settingsListRouteViewModelClass" to viewModelClass.qualifiedName,
            ),
        )
    }

    companion object
}

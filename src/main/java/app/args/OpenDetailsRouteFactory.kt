package app.args

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.base2.ActivityOnlyRoute
import app.base2.Route
import app.details3.DetailsFragment
import app.navigation.NavigatorProvider
import kotlin.reflect.KClass

/**
 * Opens the details of an offer in MainActivity. The arguments go to the details page under the
 * SearchArgs.Args class name, where DetailsFragment reads them back through SearchArgsParser.
 */
class OpenDetailsRouteFactory : SearchArgs {

    override fun create(args: SearchArgs.Args): Route = OpenDetailsRoute(args)

    class OpenDetailsRoute(private val args: SearchArgs.Args) : ActivityOnlyRoute() {

        override val fragmentClass: KClass<*> = DetailsFragment::class

        override val argument: Parcelable = args

        override fun startFromActivity(activity: FragmentActivity) {
            prepareActivity(activity)
            if (activity is NavigatorProvider) {
                activity.navigator.navigate(
                    DetailsFragment::class.java,
                    bundleOf(SearchArgs.Args::class.java.name to args),
                    animations = navigationOptions
                )
            } else {
                startViaIntent(activity)
            }
        }
    }
}

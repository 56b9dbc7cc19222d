package app.args

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.base2.ActivityOnlyRoute
import app.base2.Route
import app.navigation.NavigatorProvider
import search.SearchArguments
import ui.search.SearchFragment
import kotlin.reflect.KClass

/**
 * Opens the search results for the given arguments in MainActivity. The arguments go to the search
 * page under the SearchArguments class name, as the search tab passes them, so the shared data ids
 * stay the ones the caller chose (a map route that follows uses the same ids).
 */
class OpenSearchRouteFactory : OfferDetailsNavigation {

    override fun create(args: OfferDetailsNavigation.OfferDetailsArgs): Route = OpenSearchRoute(args)

    class OpenSearchRoute(private val args: OfferDetailsNavigation.OfferDetailsArgs) : ActivityOnlyRoute() {

        override val fragmentClass: KClass<*> = SearchFragment::class

        override val argument: Parcelable = args

        override fun startFromActivity(activity: FragmentActivity) {
            prepareActivity(activity)
            if (activity is NavigatorProvider) {
                activity.navigator.navigate(
                    SearchFragment::class.java,
                    bundleOf(SearchArguments::class.java.name to args),
                    animations = navigationOptions
                )
            } else {
                startViaIntent(activity)
            }
        }
    }
}

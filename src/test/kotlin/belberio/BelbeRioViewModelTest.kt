/*
 * Tests BelbeRioViewModel by subscribing to its route events and checking the routes each action
 * emits. On back press it emits a SearchParamsResult whose activity result carries a key built
 * only from the items that changed. On an option tap it makes that option the only active one
 * among its siblings and emits a ChangeOptionsResult. Items are BookableServiceItems built from
 * BookableService values with a given id and amount.
 */
package belberio

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.base2.Route
import app.bookingitems.BookableServiceItem
import app.navigation.flow.ChangeOptionsResult
import app.navigation.flow.SearchParamsResult
import app.storage.DefaultPreferences
import app.tracking2.AppTracker
import com.teldevo.shared.common.model.price.BookableService
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BelbeRioViewModelTest {

    /**
     * Uses a real AppTracker over the test application's preferences, so the view model's tracking
     * calls run without a mock.
     */
    private val tracker = AppTracker(DefaultPreferences(RuntimeEnvironment.getApplication()), Json { })

    private fun service(id: String, amount: Int?, options: List<BookableService>? = null) =
        BookableService(id, id.uppercase(), amount, 5, null, null, null, null, null, options)

    /**
     * The list is subscribed before any action, so it holds each route that the actions below
     * emit.
     */
    private fun routesOf(viewModel: BelbeRioViewModel): MutableList<Route> {
        val routes = mutableListOf<Route>()
        viewModel.getRouteEvents().subscribe { routes += it }
        return routes
    }

    @Test
    fun backPressReturnsKeysOfChangedItemsOnlyAsActivityResult() {
        val added = BookableServiceItem(service("a", 1))
        val untouched = BookableServiceItem(service("b", 0))
        val withOptions = BookableServiceItem(service("c", null, listOf(service("o1", null), service("o2", null))))
        val viewModel = BelbeRioViewModel(tracker, listOf(added, untouched, withOptions))
        val routes = routesOf(viewModel)

        // One add takes item a from amount 1 to 2, which appears as a-2 in the result key.
        viewModel.onItemAdded(added)
        // Picks option o2 under parent c. The result encodes it as c-o2, while the untouched item
        // b does not appear at all.
        viewModel.selectOption(BookableServiceItem(service("o2", null), parentId = "c"))
        // The back press is consumed and emits exactly one route.
        assertTrue(viewModel.onBackPressed())

        assertEquals(1, routes.size)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        (routes[0] as SearchParamsResult).startFromActivity(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Changed items are joined by ':' and each is written as id-value: a-2 for the added
        // amount, c-o2 for the selected option.
        assertEquals("a-2:c-o2", shadowOf(activity).resultIntent.getStringExtra("extra_key_search_params_value"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun optionTapSelectsOnlyThatOptionAndAnUnknownOneNavigatesNowhere() {
        val first = BookableServiceItem(service("o1", 1), parentId = "c", parentLabel = "Cleaning")
        val second = BookableServiceItem(service("o2", 0), parentId = "c", parentLabel = "Cleaning")
        val viewModel = BelbeRioViewModel(tracker, listOf(first, second))
        val routes = routesOf(viewModel)

        // With items that have a parent, the screen is in options mode: it uses the options
        // tracking screen and takes the parent's label as its title.
        assertFalse(viewModel.isTopLevelOnly)
        assertEquals(TrackingScreen.BOOKABLE_SERVICES_OPTIONS, viewModel.getTrackingScreen())
        assertEquals("Cleaning", viewModel.title)

        // Selecting o2 deactivates o1, even though o1 started with amount 1.
        viewModel.onOptionSelected(second)
        assertFalse(first.isActive())
        assertTrue(second.isActive())
        assertEquals(1, routes.size)
        assertTrue(routes[0] is ChangeOptionsResult)

        // An option that is not in the view model's list clears the active one but emits no
        // further route.
        viewModel.onOptionSelected(BookableServiceItem(service("gone", 1), parentId = "c"))
        assertFalse(first.isActive())
        assertFalse(second.isActive())
        assertEquals(1, routes.size)
    }
}

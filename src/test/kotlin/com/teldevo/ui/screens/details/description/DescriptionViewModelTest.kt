/*
 * Builds DescriptionViewModel the way the details screen does. DescriptionScreenFactory creates a
 * route, and the route's argument is put into a SavedStateHandle under the route's class name,
 * where the view model reads it back. The test then checks the first state value: the title,
 * content and short description pass through, and list items with neither label nor icon are
 * dropped while the rest keep their order.
 */
package com.teldevo.ui.screens.details.description

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.args.DescriptionArgs
import app.config2.IntentFactory
import com.teldevo.shared.common.tracking.TrackingScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.details.description.DescriptionScreenFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DescriptionViewModelTest {

    // The details screen opens the description through DescriptionScreenFactory; the route hands its
    // argument to the fragment under the route's class name, which the view model reads back.
    private fun viewModelFor(args: DescriptionArgs.Args): DescriptionViewModel {
        // The cast throws if the factory returns anything other than a DescriptionLauncher. The
        // IntentFactory returns an empty Intent because only the route's argument is used.
        val route = DescriptionScreenFactory(IntentFactory { Intent() }).create(args) as DescriptionLauncher
        // The key must be the route's runtime class name, or the view model finds no argument.
        return DescriptionViewModel(SavedStateHandle(mapOf(route.javaClass.name to route.argument)))
    }

    @Test
    fun stateShowsTheLaunchArgsAndDropsListItemsWithNeitherLabelNorIcon() {
        val labelOnly = DescriptionArgs.DescriptionListItem("Free Wi-Fi", null)
        val iconOnly = DescriptionArgs.DescriptionListItem(null, "ic_pool")
        val both = DescriptionArgs.DescriptionListItem("Parking", "ic_parking")
        val empty = DescriptionArgs.DescriptionListItem(null, null)

        // Five items in, three expected out: both empty items are removed, and labelOnly, iconOnly
        // and both keep their relative order.
        val state = viewModelFor(
            DescriptionArgs.Args(
                title = "Amenities",
                content = "<p>All rooms</p>",
                shortDescription = "Short",
                list = listOf(empty, labelOnly, iconOnly, empty, both),
                trackingScreen = TrackingScreen.DETAILS
            )
        ).stateFlow.value

        assertEquals("Amenities", state.title)
        assertEquals("<p>All rooms</p>", state.content)
        assertEquals("Short", state.shortDescription)
        assertEquals(listOf(labelOnly, iconOnly, both), state.list)
    }
}

/*
 * Checks that a search feed descriptor whose filters hold only a location id and name gives a
 * location context whose city, region and country all fall back to that name.
 */
package app.context2

import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.Location
import com.teldevo.shared.common.search.SearchFeedDescriptor
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationContextTest {

    @Test
    fun feedDescriptorWithoutTrackerLocationFallsBackToLocationName() {
        val descriptor = SearchFeedDescriptor(filterDetails = Filters(location = Location("42", "Berlin")))

        assertEquals(
            LocationContext("42", "Berlin", city = "Berlin", region = "Berlin", country = "Berlin"),
            LocationContext.fromFeedDescriptor(descriptor)
        )
    }
}

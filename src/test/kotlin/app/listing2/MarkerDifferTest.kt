/*
 * Checks MarkerDiffer, which remembers the markers of its last diffMarkers call and splits the
 * next list into toAdd, toUpdate and toRemove against them. Markers are matched by their
 * SearchFeedIndex, which is the section and the offer id together. A matched marker whose other
 * fields differ goes to toUpdate.
 */
package app.listing2

import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.MarkerStyle
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.MarkerType
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.filters.LatLon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MarkerDifferTest {

    /**
     * Every field except the index and isSelected is fixed. Two markers built with the same
     * arguments are therefore equal, and a changed selection is the only change an update can
     * carry.
     */
    private fun marker(offerId: String, selected: Boolean = false, section: String = "main") = Marker(
        searchFeedIndex = SearchFeedIndex(section, offerId),
        priority = 0,
        content = Marker.MarkerContent.TitleMarkerContent("€100"),
        isSelected = selected,
        type = MarkerType.MAIN,
        style = MarkerStyle.PRIMARY,
        geoLocation = LatLon(48.1, 11.5),
    )

    @Test
    fun firstDiffAddsEveryMarker() {
        val markers = listOf(marker("a"), marker("b"))

        val changes = MarkerDiffer().diffMarkers(markers)

        assertEquals(markers, changes.toAdd)
        assertTrue(changes.toUpdate.isEmpty() && changes.toRemove.isEmpty())
    }

    @Test
    fun sameMarkersAgainGiveEmptyChanges() {
        val differ = MarkerDiffer()
        differ.diffMarkers(listOf(marker("a"), marker("b")))

        assertTrue(differ.diffMarkers(listOf(marker("a"), marker("b"))).isEmpty)
    }

    @Test
    fun matchesBySearchFeedIndexIntoAddUpdateRemove() {
        val differ = MarkerDiffer()
        differ.diffMarkers(listOf(marker("kept"), marker("selected"), marker("gone")))

        // kept is unchanged and lands in no list. selected differs only in isSelected, so it is
        // updated. gone is missing, so it is removed, and new is added.
        val changes = differ.diffMarkers(
            listOf(marker("kept"), marker("selected", selected = true), marker("new"))
        )

        assertEquals(listOf(marker("new")), changes.toAdd)
        assertEquals(listOf(marker("selected", selected = true)), changes.toUpdate)
        assertEquals(listOf(marker("gone")), changes.toRemove)
    }

    @Test
    fun sameOfferInAnotherSectionIsADifferentMarker() {
        val differ = MarkerDiffer()
        differ.diffMarkers(listOf(marker("a", section = "main")))

        val changes = differ.diffMarkers(listOf(marker("a", section = "alternative")))

        assertEquals(listOf(marker("a", section = "alternative")), changes.toAdd)
        assertEquals(listOf(marker("a", section = "main")), changes.toRemove)
        assertTrue(changes.toUpdate.isEmpty())
    }

    @Test
    fun eachDiffIsTakenAgainstThePreviousCall() {
        val differ = MarkerDiffer()
        differ.diffMarkers(listOf(marker("a")))
        // The empty call becomes the remembered state, so the marker that comes back counts as
        // new, not as unchanged.
        differ.diffMarkers(emptyList())

        assertEquals(listOf(marker("a")), differ.diffMarkers(listOf(marker("a"))).toAdd)
    }
}

/*
 * Drives GuestsViewModel over a Guests model of adults, children and children's ages, and checks
 * the counts, ages and published search params after each setter. The tracker proxy allows only
 * beginScreen and feeds a sink that discards events. guests() builds adults 0..4, children 0..3
 * and ages 0..17, with one range that lets only one child be aged 0 or 1. published() reads one
 * key from the latest search params.
 */
package app.databinding2

import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.model.guests.GuestsChildrenCollection
import com.teldevo.shared.common.model.guests.GuestsItem
import com.teldevo.shared.common.model.guests.GuestsItemCollection
import com.teldevo.shared.common.model.guests.GuestsItemCollectionRange
import com.teldevo.shared.common.model.guests.GuestsOption
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.indexedValue
import com.teldevo.shared.common.tracking.TrackingScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The guests form's persons filter: the counts and children's ages it keeps and the search params
 * it publishes after each change.
 */
class GuestsViewModelTest {

    private val sink = object : TrackingSink {
        override fun dispatch(tracks: List<UserAttribute>) = Unit
        override fun setUserId(userId: String) = Unit
        override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) = Unit
    }

    // Only beginScreen is used by the view model; it hands out the real builder.
    private val tracker = Proxy.newProxyInstance(
        Tracker::class.java.classLoader, arrayOf(Tracker::class.java)
    ) { _, method, args ->
        require(method.name == "beginScreen") { "unexpected ${method.name}" }
        TrackingParams.Builder(sink, InternalEvent.STRUCTURED_EVENT, args[0] as TrackingScreen)
    } as Tracker

    /**
     * Each option's value and label are the same number.
     */
    private fun options(range: IntRange) = range.map { GuestsOption(it, "$it") }

    /** Adults 0..4, children 0..3 with ages 0..17; at most one child aged 0 or 1. */
    private fun guests(adults: Int, ages: List<Int>) = Guests(
        adults = GuestsItem("Adults", null, options(0..4), adults),
        children = GuestsChildrenCollection(
            value = GuestsItem("Children", null, options(0..3), ages.size),
            ages = GuestsItemCollection("Age", options(0..17), ages.toMutableList()),
            ranges = listOf(GuestsItemCollectionRange(0, 1, 1))
        ),
        pets = null
    )

    private fun viewModel(guests: Guests) =
        GuestsViewModel(TrackingScreen.JM_PERSONS_FILTERS, tracker, guests, "jm_persons_filter")

    /**
     * Reads the current value of searchParamsLive, so it reflects the last setter call.
     */
    private fun GuestsViewModel.published(key: SearchParamsKey) = searchParamsLive.value.getParam(key)

    @Test
    fun addedChildGetsTheFirstAgeTheRangesAllow() {
        val vm = viewModel(guests(adults = 2, ages = listOf(0)))

        vm.setChildren(2)

        // Ages 0 and 1 share a range that admits one child, and it is taken.
        assertEquals(listOf(0, 2), vm.childrenAges.getCounts())
        assertEquals(2, vm.children.getCount())
        assertEquals("2", vm.published(SearchParamsKey.CHILDREN))
    }

    @Test
    fun removingChildrenKeepsTheFirstAges() {
        val vm = viewModel(guests(adults = 2, ages = listOf(0, 7, 9)))

        // Shrinking to one child drops ages from the end, keeping 0 and discarding 7 and 9.
        vm.setChildren(1)

        assertEquals(listOf(0), vm.childrenAges.getCounts())
        assertEquals(1, vm.children.getCount())
        assertEquals("1", vm.published(SearchParamsKey.CHILDREN))
    }

    @Test
    fun noAdultsResetsChildrenAndDropsTheirAges() {
        val guests = guests(adults = 1, ages = listOf(4, 6))
        val vm = viewModel(guests)

        // Zero adults sets children to zero and disables adding a child.
        vm.setAdults(0)

        // The Guests passed in is changed in place, which is why the test keeps its own reference
        // and reads it here.
        assertEquals(0, guests.children!!.value.activeOption.value)
        assertEquals(emptyList<Int>(), guests.children!!.ages.activeIndices)
        assertEquals(0, vm.children.getCount())
        assertEquals(emptyList<Int>(), vm.childrenAges.getCounts())
        assertEquals("0", vm.published(SearchParamsKey.ADULTS))
        assertEquals("0", vm.published(SearchParamsKey.CHILDREN))
        assertEquals(false, vm.canAddChild.get())
    }

    @Test
    fun childAgeChangesOnlyIntoARangeWithRoom() {
        val vm = viewModel(guests(adults = 2, ages = listOf(0, 5)))

        // Age 1 falls in the 0 to 1 range, which the first child already fills, so the change is
        // refused and the ages stay 0 and 5.
        vm.setChildAge(1, 1)
        assertEquals(listOf(0, 5), vm.childrenAges.getCounts())

        vm.setChildAge(1, 8)
        assertEquals(listOf(0, 8), vm.childrenAges.getCounts())
        // Each child's age is published under an indexed key, and index 1 is the second child.
        assertEquals("8", vm.searchParamsLive.value.toMap()[SearchParamsKey.CHILDREN_AGES.indexedValue(1)])
        // The second child's age picker leaves out the ages of the full range.
        assertEquals((2..17).toList(), vm.childrenAges.get()!![1].options.map { it.value })
    }
}

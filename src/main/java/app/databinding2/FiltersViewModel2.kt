/*
 * Maps server-supplied Filters into the base class's observable fields and applies user edits from
 * the filter panel. updateFilters has to run first: it caches the Filters so later children
 * changes can create age rows from its childrenAges options. Each setter then updates one field,
 * sends a filter_select tracking event, applies the adults/children coupling and republishes
 * search parameters.
 */
package app.databinding2

import android.content.Context
import app.tracking.Tracker
import com.teldevo.shared.common.model.filters.ChildrenAges
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.OptionFilter
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.views.ValueViewData

class FiltersViewModel2(
    private val trackingScreen: TrackingScreen,
    private val tracker: Tracker,
    private val category: String,
) : BaseFilterViewModel() {

    /**
     * Last non-null Filters passed to updateFilters; while it is null, syncChildrenAges does
     * nothing.
     */
    private var filters: Filters? = null

    /**
     * Raising children above zero while adults is zero forces adults to 1; it writes the field
     * directly instead of calling setAdults, so no adults tracking event is sent.
     */
    private fun ensureAdultsAtLeastOne(count: Int) {
        if (count > 0) {
            val currentAdults = adults.getCount()
            if (currentAdults == 0) {
                adults.setCount(1)
            }
        }
    }

    /**
     * Dropping adults to zero clears children through setChildren, which also sends a children
     * event and rebuilds the search parameters before setAdults rebuilds them again.
     */
    private fun resetChildrenIfNoAdults(count: Int) {
        if (count == 0 && children.getCount() > 0) {
            setChildren(0)
        }
    }

    /**
     * A null argument changes nothing but still republishes params; sub-filters that are null keep
     * their previous field values.
     */
    fun updateFilters(filters: Filters?) {

        filters?.let {
            this.filters = it

            it.adults?.let {
                adults.set(it.toOptionItem())
            }
            it.children?.let {
                children.set(it.toOptionItem())
            }
            it.bedrooms?.let {
                bedrooms.set(it.toOptionItem())
            }
            it.bathrooms?.let {
                bathrooms.set(it.toOptionItem())
            }
            it.pets?.let {
                pets.set(it.toOptionItem())
            }
            it.childrenAges?.let {
                childrenAges.set(it.toAgeItems())
            }
        }

        searchParamsLive.value = buildSearchParams()
    }

    private fun trackFilterSelect(filter: String) {
        with(tracker) {
            beginScreen(trackingScreen)
                .withCategoryActionLabel(category, "filter_select", filter)
                .send()
        }
    }

    /**
     * Grows or trims the age rows to match count, keeping existing rows. Example: 2 rows and count
     * 4 appends rows at index 2 and 3 set to the first age option; count 1 removes the last row.
     */
    private fun syncChildrenAges(count: Int) {
        filters?.childrenAges?.let { ages ->
            val existing = childrenAges.get()?.toMutableList() ?: mutableListOf()
            if (count > existing.size) {
                val items = (existing.size until count).map { idx ->
                    ages.toAgeItem(idx)
                }
                existing += items
            } else {
                repeat(existing.size - count) {
                    existing.removeLast()
                }
            }
            childrenAges.set(existing)
        }
    }

    private fun OptionFilter.toOptionItem() =
        ValueViewData(label, options, activeValue)

    private fun ChildrenAges.toAgeItems() =
        activeValue?.mapIndexed { idx, age ->
            ValueViewData(label, options, age, idx)
        } ?: listOf()

    private fun ChildrenAges.toAgeItem(index: Int) =
        ValueViewData(label, options, options[0].value, index)

    override fun getAdultsDescription(context: Context): String =
        context.resources.getString(app.resources.StringResourceIds.app_filters_adults_description)
            .replace("[AGE]", "18")

    override fun getChildrenDescription(context: Context): String =
        context.resources.getString(app.resources.StringResourceIds.app_filters_children_description)
            .replace("[FROM]", "0")
            .replace("[TO]", "17")

    override fun setAdults(count: Int) {
        adults.setCount(count)
        trackFilterSelect("adults")
        resetChildrenIfNoAdults(count)
        searchParamsLive.value = buildSearchParams()
    }

    override fun setBathrooms(count: Int) {
        bathrooms.setCount(count)
        trackFilterSelect("bathrooms")
        searchParamsLive.value = buildSearchParams()
    }

    override fun setBedrooms(count: Int) {
        bedrooms.setCount(count)
        trackFilterSelect("bedrooms")
        searchParamsLive.value = buildSearchParams()
    }

    @Suppress("NestedBlockDepth")
    override fun setChildAge(position: Int, age: Int) {
        val list = childrenAges.get()?.toMutableList() ?: mutableListOf()
        list.getOrNull(position)?.let {
            if (it.value != age) {
                trackFilterSelect("children_ages")
                list[position] = it.copy(value = age)
                childrenAges.set(list)
            }
        }
        searchParamsLive.value = buildSearchParams()
    }

    /**
     * Order matters: adults are corrected before the age rows are resized, and params are built
     * last so they reflect both.
     */
    override fun setChildren(count: Int) {
        children.setCount(count)
        trackFilterSelect("children")
        ensureAdultsAtLeastOne(count)
        syncChildrenAges(count)
        searchParamsLive.value = buildSearchParams()
    }

    override fun setPets(count: Int) {
        pets.setCount(count)
        trackFilterSelect("pets")
        searchParamsLive.value = buildSearchParams()
    }
}

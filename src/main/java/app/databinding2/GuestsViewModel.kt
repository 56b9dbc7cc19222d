/*
 * Drives the guests picker from a mutable Guests model, which it edits in place by moving active
 * indices and then copies back into the base class's observable fields. A GuestsRules built over
 * the same Guests decides which plus/minus steps and age choices are allowed, and after each
 * change updateAllFlags re-reads it into the can* flags so the buttons follow the new state.
 * Bedrooms and bathrooms are not handled here; each accepted change sends a plus, minus or
 * selected tracking event before republishing search parameters.
 */
package app.databinding2

import android.content.Context
import app.tracking.Tracker
import com.teldevo.shared.common.model.filters.Option
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.model.guests.GuestsItem
import com.teldevo.shared.common.model.guests.GuestsItemCollection
import com.teldevo.shared.common.model.guests.GuestsOption
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.views.ValueViewData
import app.guests.GuestsRules
import kotlin.math.max

class GuestsViewModel(
    private val trackingScreen: TrackingScreen,
    private val tracker: Tracker,
    val guests: Guests,
    private val category: String,
) : BaseFilterViewModel() {

    private val guestsRules = GuestsRules(guests)

    /**
     * Runs after the base initializer, so it replaces the search params built from empty fields;
     * children, pets and ages are loaded only when the model has them.
     */
    init {
        adults.set(guests.adults.toItem())
        guests.children?.value?.let {
            children.set(it.toItem())
        }
        guests.pets?.let {
            pets.set(it.toItem())
        }
        guests.children?.ages?.let {
            childrenAges.set(it.toAgeItems())
        }
        updateAllFlags()
        searchParamsLive.value = buildSearchParams()
    }

    /**
     * Keeps only options that GuestsRules.isAllowed accepts for the given count paired with each
     * option's value, converted to the generic Option type.
     */
    private fun filterOptionsByCount(options: List<GuestsOption>, count: Int) =
        options.filter { guestsRules.isAllowed(count, it.value) }
            .map { Option(it.value, it.label) }

    private fun getDefaultAdultsDescription(context: Context) =
        context.resources.getString(app.resources.StringResourceIds.app_filters_adults_description)
            .replace("[AGE]", "18")

    private fun getDefaultChildrenDescription(context: Context) =
        context.resources.getString(app.resources.StringResourceIds.app_filters_children_description)
            .replace("[FROM]", "0")
            .replace("[TO]", "17")

    /**
     * The field name is sent as both label and value.
     */
    private fun trackGuestsChange(action: String, field: String) {
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabelValue(category, action, field, field)
            .send()
    }

    private fun updateAllFlags() {
        canAddAdult.set(guestsRules.canAddAdult())
        canRemoveAdult.set(guestsRules.canRemoveAdult())
        canAddChild.set(guestsRules.canAddChild())
        canRemoveChild.set(guestsRules.canRemoveChild())
        canAddPet.set(guestsRules.canAddPet())
        canRemovePet.set(guestsRules.canRemovePet())
    }

    private fun GuestsItem.toItem() =
        ValueViewData(
            label,
            options.map { op -> Option(op.value, op.label) },
            activeOption.value
        )

    /**
     * activeIndices holds one option index per child; each row lists options filtered against that
     * child's current age and carries its position idx so setChildAge can address it.
     */
    private fun GuestsItemCollection.toAgeItems() =
        activeIndices.mapIndexed { idx, optionIdx ->
            ValueViewData(
                label,
                filterOptionsByCount(options, options[optionIdx].value),
                options[optionIdx].value,
                idx
            )
        }

    override fun getAdultsDescription(context: Context) =
        guests.adults.description
            ?: getDefaultAdultsDescription(context)

    override fun getChildrenDescription(context: Context) =
        guests.children?.value?.description
            ?: getDefaultChildrenDescription(context)

    override fun setBedrooms(count: Int) {
        // NOOP
    }

    override fun setBathrooms(count: Int) {
        // NOOP
    }

    /**
     * A count equal to the current one counts as a minus step and needs canRemoveAdult; count must
     * match an option value, otherwise first throws.
     */
    override fun setAdults(count: Int) {
        val current = adults.getCount()
        val isPlus = count > current
        if ((isPlus && !guestsRules.canAddAdult()) || (!isPlus && !guestsRules.canRemoveAdult())) return
        val adultsItem = guests.adults
        val idx = adultsItem.options.withIndex().first { it.value.value == count }.index
        adultsItem.activeIndex = idx
        // At zero adults, children fall back to their first option and all age indices are
        // cleared, then both fields are refreshed from the model.
        if (guests.adults.activeOption.value == 0) {
            guests.children?.value?.activeIndex = 0
            guests.children?.ages?.activeIndices?.clear()
            guests.children?.value?.let {
                children.set(it.toItem())
            }
            guests.children?.ages?.let {
                childrenAges.set(it.toAgeItems())
            }
        }
        adults.set(guests.adults.toItem())
        updateAllFlags()
        trackGuestsChange(if (isPlus) "plus" else "minus", "adults")
        searchParamsLive.value = buildSearchParams()
    }

    override fun setChildren(count: Int) {
        val current = children.getCount()
        val isPlus = count > current
        // Without a children item nothing changes and no params are published.
        val childrenItem = guests.children ?: return
        if ((isPlus && !guestsRules.canAddChild()) || (!isPlus && !guestsRules.canRemoveChild())) return
        val value = childrenItem.value
        val idx = value.options.withIndex().first { it.value.value == count }.index
        value.activeIndex = idx
        if (childrenItem.ages.options.isNotEmpty()) {
            val indices = childrenItem.ages.activeIndices
            if (isPlus) {
                // Example: 1 age index and count 3 appends two, each the first option isAgeAllowed
                // accepts; if none qualifies nothing is appended, leaving fewer ages than
                // children.
                val added = max(0, count - indices.size)
                repeat(added) {
                    val ageIdx = childrenItem.ages.options.indexOfFirst { guestsRules.isAgeAllowed(it.value) }
                    if (ageIdx >= 0) indices.add(ageIdx)
                }
            } else {
                // take copies the first count indices before clear, so the list can be rebuilt in
                // place.
                val newIdx = indices.take(count)
                indices.clear()
                indices.addAll(newIdx)
            }
        }
        guests.children?.value?.let { children.set(it.toItem()) }
        guests.children?.ages?.let { childrenAges.set(it.toAgeItems()) }
        updateAllFlags()
        trackGuestsChange(if (isPlus) "plus" else "minus", "children")
        searchParamsLive.value = buildSearchParams()
    }

    override fun setChildAge(index: Int, age: Int) {
        val childrenItem = guests.children?.ages ?: return
        // An age that optionIndex maps to null returns before params are republished; an
        // out-of-range index skips the edit but still republishes.
        val ageIndex = childrenItem.optionIndex(age) ?: return
        if (index >= 0 && index < childrenItem.activeIndices.size) {
            val currentIndex = childrenItem.activeIndices[index]
            if (currentIndex != ageIndex) {
                val currentAge = childrenItem.activeOptions[index].value
                // The new age is applied only if GuestsRules.isAllowed accepts it against the
                // child's current age.
                if (guestsRules.isAllowed(currentAge, age)) {
                    childrenItem.activeIndices[index] = ageIndex
                    guests.children?.ages?.let { childrenAges.set(it.toAgeItems()) }
                    updateAllFlags()
                    trackGuestsChange("selected", "children_ages")
                }
            }
        }
        searchParamsLive.value = buildSearchParams()
    }

    override fun setPets(count: Int) {
        val current = pets.getCount()
        val isPlus = count > current
        // Without a pets item, or when the rules forbid the step, nothing changes.
        val petsItem = guests.pets ?: return
        if ((isPlus && !guestsRules.canAddPet()) || (!isPlus && !guestsRules.canRemovePet())) return
        val idx = petsItem.options.withIndex().first { it.value.value == count }.index
        petsItem.activeIndex = idx
        pets.set(petsItem.toItem())
        updateAllFlags()
        trackGuestsChange(if (isPlus) "plus" else "minus", "pets")
        searchParamsLive.value = buildSearchParams()
    }
}

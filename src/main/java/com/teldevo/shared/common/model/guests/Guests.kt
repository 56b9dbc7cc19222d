/*
 * Holds a guest selection of adults, optional children and optional pets as one parcelable value.
 * It adds a total head count and a deep copy, so one selection can be edited without touching
 * another.
 */
package com.teldevo.shared.common.model.guests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Guests(
    var adults: GuestsItem,
    var children: GuestsChildrenCollection?,
    var pets: GuestsItem?
) : Parcelable {

    /**
     * Adds the adults' active option value to the children's, with pets not counted and missing
     * children adding 0; for example, adults 2 and children 1 give 3.
     */
    fun getGuestCount(): Int {
        return adults.activeOption.value + (children?.value?.activeOption?.value ?: 0)
    }
}


/**
 * Builds new items, collections and lists at every level, with options mapped through copy() and
 * activeIndices taken into a new mutable list, so changing selected ages on the copy leaves the
 * source's list unchanged.
 */
fun Guests.deepCopy(): Guests = Guests(
    adults = adults.run {
        GuestsItem(
            label = label,
            description = description,
            options = options.map { it.copy() },
            activeIndex = activeIndex
        )
    },
    children = children?.let {
        GuestsChildrenCollection(
            value = GuestsItem(
                label = it.value.label,
                description = it.value.description,
                options = it.value.options.map { it.copy() },
                activeIndex = it.value.activeIndex
            ),
            ages = GuestsItemCollection(
                label = it.ages.label,
                options = it.ages.options.map { it.copy() },
                activeIndices = it.ages.activeIndices.toMutableList()
            ),
            ranges = it.ranges.map { it.copy() }
        )
    },
    pets = pets?.run {
        GuestsItem(
            label = label,
            description = description,
            options = options.map { it.copy() },
            activeIndex = activeIndex
        )
    }
)

/*
 * Supplies starting search values: filters set to a worldwide location, zero-count adult, child,
 * pet and bedroom options, and one bathroom.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.Location
import com.teldevo.shared.common.model.filters.Option

object SearchDefaults {
    const val WORLDWIDE_LOCATION_ID = "56a734605eeb5"

    @Suppress("MagicNumber")
    fun getDefaultFilters(): Filters {
        return Filters().also {
            it.location = Location(WORLDWIDE_LOCATION_ID)
        }
    }

    /**
     * Each getter builds a new Option on every read rather than returning one stored instance.
     */
    val defaultAdults: Option get() = Option(0, "")
    val defaultChildren: Option get() = Option(0, "")
    val defaultPets: Option get() = Option(0, "")
    @Suppress("MagicNumber")
    val defaultBedrooms: Option get() = Option(0, "")
    @Suppress("MagicNumber")
    val defaultBathrooms: Option get() = Option(1, "")
}

package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.Location
import com.teldevo.shared.common.model.filters.Option

object SearchDefaults {
    const val WORLDWIDE_LOCATION_ID = "56a734605eeb5"

    @Suppress("MagicNumber")
    fun getDefaultFilters(): Filters {
        // Defaults start from empty Filters with only the location set to the worldwide id.
        return Filters().also {
            it.location = Location(WORLDWIDE_LOCATION_ID)
        }
    }

    fun getDefaultAdults(): Option = Option(0, "")
    fun getDefaultChildren(): Option = Option(0, "")
    fun getDefaultPets(): Option = Option(0, "")
    @Suppress("MagicNumber")
    fun getDefaultBedrooms(): Option = Option(0, "")
    @Suppress("MagicNumber")
    fun getDefaultBathrooms(): Option = Option(1, "")
}

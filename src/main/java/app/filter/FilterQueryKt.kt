package app.filter

import app.filter.FilterType.*
import app.filter3.FilterCopies
import app.filter3.FilterDetails2
import filterlist.FilterList.FilterListData
import kotlin.math.max
import kotlin.math.min

/**
 * Returns null when the list has no matching filter section. Every non-null result is marked
 * active.
 */
fun NumericFilter.toQueryFilter(filterList: FilterListData): FilterDetails2? {
    return when (type) {
        BEDROOMS -> {
            filterList.filterDetails.bedrooms?.run { FilterCopies.update(this, value, active = true) }
        }
        BATHROOMS -> {
            filterList.filterDetails.bathrooms?.run { FilterCopies.update(this, value, active = true) }
        }
        MIN_PRICE_PER_NIGHT -> {
            // Clamps the requested floor up to the available range. For example, a value of 20
            // with an available minimum of 50 gives 50.
            filterList.filterDetails.priceFilter?.run {
                copy(activePriceRange = activePriceRange.copy(min = max(value, availablePriceRange.min)), active = true)
            }
        }
        MAX_PRICE_PER_NIGHT -> {
            // Clamps the requested ceiling down to the available range. For example, a value of
            // 900 with an available maximum of 600 gives 600.
            filterList.filterDetails.priceFilter?.run {
                copy(activePriceRange = activePriceRange.copy(max = min(value, availablePriceRange.max)), active = true)
            }
        }
        RATING -> {
            filterList.filterDetails.ratingFilter?.run {
                // The filter's own value is not used here: the highest available option is
                // selected. If there are no options, defaultOptionValue is used.
                val rating = availableOptions.maxByOrNull { it.value }?.value ?: defaultOptionValue
                FilterCopies.update(ratingFilter = this, selectedRatingValue = rating, active = true)
            }
        }
        DISTANCE_TO_WATER -> {
            filterList.filterDetails.distanceToWater?.run {
                // Only these exact distances map to an option index. Any other value falls back to
                // index 0.
                FilterCopies.update(this, selectedIndex = when (value) {
                    200 -> 1
                    500 -> 2
                    1000 -> 3
                    5000 -> 4
                    else -> 0
                }, active = true)
            }
        }
        DISTANCE_TO_SKI -> {
            filterList.filterDetails.distanceToSki?.run {
                // Ski distance has one more step than the water and center filters, so 10000 maps
                // to index 5.
                FilterCopies.update(this, selectedIndex = when (value) {
                    200 -> 1
                    500 -> 2
                    1000 -> 3
                    5000 -> 4
                    10000 -> 5
                    else -> 0
                }, active = true)
            }
        }
        DISTANCE_TO_CENTER -> {
            filterList.filterDetails.distanceToCenter?.run {
                FilterCopies.update(this, selectedIndex = when (value) {
                    200 -> 1
                    500 -> 2
                    1000 -> 3
                    5000 -> 4
                    else -> 0
                }, active = true)
            }
        }
        // These types are carried as string-list or other filters, so reaching them here is
        // treated as an error.
        AMENITIES -> throw IllegalStateException()
        ACCOMMODATION_TYPES -> throw IllegalStateException()
        FREE_CANCELLATION, INSTANT_BOOKING -> throw IllegalStateException()
    }
}

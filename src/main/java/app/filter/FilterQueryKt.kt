/*
 * Turns a numeric filter into the matching section of the filter list's details, with the filter's
 * value applied and the section marked active, or null when that section is missing. Bedroom and
 * bathroom counts pass the value straight to update. Price bounds clamp one end of the range.
 * Rating and distance values are mapped onto one of the section's available options.
 */
package app.filter

import app.filter.FilterType.*
import app.filter3.update
import app.filter3.FilterDetails2
import filterlist.FilterList.FilterListData
import kotlin.math.max
import kotlin.math.min

fun NumericFilter.toQueryFilter(filterList: FilterListData): FilterDetails2? {
    return when (type) {
        BEDROOMS -> {
            filterList.filterDetails.bedrooms?.update(value, active = true)
        }
        BATHROOMS -> {
            filterList.filterDetails.bathrooms?.update(value, active = true)
        }
        MIN_PRICE_PER_NIGHT -> {
            filterList.filterDetails.price?.run {
                // Only the minimum changes and it never goes below the available minimum; for
                // example, a value of 20 with an available minimum of 50 gives 50, and the active
                // maximum is kept.
                copy(activePriceRange = activePriceRange.copy(min = max(value, availablePriceRange.min)), isActive = true)
            }
        }
        MAX_PRICE_PER_NIGHT -> {
            filterList.filterDetails.price?.run {
                // The maximum is capped at the available maximum; for example, a value of 900 with
                // an available maximum of 500 gives 500, and the active minimum is kept.
                copy(activePriceRange = activePriceRange.copy(max = min(value, availablePriceRange.max)), isActive = true)
            }
        }
        RATING -> {
            filterList.filterDetails.ratings?.run {
                // The highest available option not above the filter's value is selected. If there
                // is no such option, defaultOptionValue is used.
                val rating = availableRatingOptions.filter { it.value <= value }.maxByOrNull { it.value }?.value ?: defaultOptionValue
                update(rating, active = true)
            }
        }
        DISTANCE_TO_WATER -> {
            filterList.filterDetails.toWater?.run {
                // The value is treated as an exact distance and becomes an index into
                // availableOptions; for example, 500 picks index 2. Any other value, 0 included,
                // picks index 0, and an index past the end of the list falls back to
                // defaultOptionValue.
                update(availableOptions.getOrNull(when (value) {
                    200 -> 1
                    500 -> 2
                    1000 -> 3
                    5000 -> 4
                    else -> 0
                })?.value ?: defaultOptionValue, active = true)
            }
        }
        DISTANCE_TO_SKI -> {
            filterList.filterDetails.toSki?.run {
                // This mapping matches the water one with one extra step: 10000 picks index 5.
                update(availableOptions.getOrNull(when (value) {
                    200 -> 1
                    500 -> 2
                    1000 -> 3
                    5000 -> 4
                    10000 -> 5
                    else -> 0
                })?.value ?: defaultOptionValue, active = true)
            }
        }
        DISTANCE_TO_CENTER -> {
            filterList.filterDetails.toCenter?.run {
                update(availableOptions.getOrNull(when (value) {
                    200 -> 1
                    500 -> 2
                    1000 -> 3
                    5000 -> 4
                    else -> 0
                })?.value ?: defaultOptionValue, active = true)
            }
        }
        // Reaching any of these types is treated as a programming error and throws an
        // IllegalStateException with no message.
        AMENITIES -> throw IllegalStateException()
        ACCOMMODATION_TYPES -> throw IllegalStateException()
        FREE_CANCELLATION, INSTANT_BOOKING -> throw IllegalStateException()
    }
}

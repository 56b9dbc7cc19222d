/*
 * Turns a string-list filter into the amenities or accommodations section of the filter list's
 * details, with the listed values marked as selected and the section set active. It returns null
 * when that section is missing, and it throws for every other type.
 */
package app.filter

import accommodation.markSelectedAccommodationTypes
import app.filter.FilterType.*
import app.filter3.withActive
import app.filter3.FilterDetails2
import app.model.markAmenitiesActive
import filterlist.FilterList.FilterListData

fun StringListFilter.toQueryParameter(filterList: FilterListData): FilterDetails2? {
    return when (type) {
        AMENITIES -> {
            val filterDetails = filterList.filterDetails
            // The values are marked first, then withActive runs on that result; the ?. chain
            // passes along null for a missing section.
            filterDetails.amenities?.run {
                markAmenitiesActive(values)
            }?.run {
                withActive(active = true)
            }
        }
        ACCOMMODATION_TYPES -> {
            val filterDetails = filterList.filterDetails
            filterDetails.accommodations?.run {
                markSelectedAccommodationTypes(values)
            }?.run {
                withActive(active = true)
            }
        }
        BEDROOMS, BATHROOMS, MIN_PRICE_PER_NIGHT, MAX_PRICE_PER_NIGHT, RATING, DISTANCE_TO_WATER, DISTANCE_TO_SKI, DISTANCE_TO_CENTER, FREE_CANCELLATION, INSTANT_BOOKING -> {
            throw IllegalStateException()
        }
    }
}

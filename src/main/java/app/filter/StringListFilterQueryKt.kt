package app.filter

import accommodation.AccommodationFilterMapper
import app.filter.FilterType.*
import app.filter3.FilterCopies
import app.filter3.FilterDetails2
import app.model.AmenityFilterParser
import filterlist.FilterList.FilterListData

/**
 * Returns null when the matching section is absent. Otherwise the listed values are marked
 * selected and the section is activated.
 */
fun StringListFilter.toQueryParameter(filterList: FilterListData): FilterDetails2? {
    return when (type) {
        AMENITIES -> {
            val detailsValue2 = filterList.filterDetails
            detailsValue2.amenities?.run {
                AmenityFilterParser.markAmenitiesActive(this, values)
            }?.run {
                FilterCopies.withActive(this, active = true)
            }
        }
        ACCOMMODATION_TYPES -> {
            val detailsValue2 = filterList.filterDetails
            detailsValue2.accommodationTypes?.run {
                AccommodationFilterMapper.markSelectedAccommodationTypes(this, values)
            }?.run {
                FilterCopies.withActive(this, active = true)
            }
        }
        // Numeric types have their own conversion, so they are rejected here.
        BEDROOMS, BATHROOMS, MIN_PRICE_PER_NIGHT, MAX_PRICE_PER_NIGHT, RATING, DISTANCE_TO_WATER, DISTANCE_TO_SKI, DISTANCE_TO_CENTER, FREE_CANCELLATION, INSTANT_BOOKING -> {
            throw IllegalStateException()
        }
    }
}

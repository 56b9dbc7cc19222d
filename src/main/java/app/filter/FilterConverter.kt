/*
 * Turns a parsed BooleanFilter into a FilterDetails2 taken from the current filter list, and
 * returns null when the list lacks the details for that type.
 */
package app.filter

import app.filter.FilterType.*
import app.filter3.withActive
import app.filter3.FilterDetails2
import filterlist.FilterList.FilterListData
import saletype.selectSaleTypes

object FilterConverter {
    fun BooleanFilter.toPredicate(
        filterList: FilterListData,
    ): FilterDetails2? =
        when (type) {
            // Yields null when saleTypes is absent, and otherwise the result of selectSaleTypes
            // with the single sale type key.
            INSTANT_BOOKING -> {
                filterList.filterDetails.saleTypes?.let { details ->
                    details.selectSaleTypes(
                        selectedSaleTypes = listOf("always_instantly_bookable"),
                    )
                }
            }
            // Example: value true on inactive dordaTix gives withActive(true), value false on
            // active details gives withActive(false), and value false on inactive details gives
            // null.
            FREE_CANCELLATION -> {
                // Inactive details take the parsed value only when it activates them.
                filterList.filterDetails.dordaTix
                    ?.let { details -> details.takeIf { value } ?: details.takeIf(FilterDetails2::isActive) }
                    ?.let { details ->
                        details.withActive(
                            active = value,
                        )
                    }
            }
            // FreeTextFilterJson builds BooleanFilter only for the two types above, so values it
            // produces never reach these branches, which throw.
            BEDROOMS -> throw IllegalStateException()
            BATHROOMS -> throw IllegalStateException()
            MIN_PRICE_PER_NIGHT -> throw IllegalStateException()
            MAX_PRICE_PER_NIGHT -> throw IllegalStateException()
            AMENITIES -> throw IllegalStateException()
            ACCOMMODATION_TYPES -> throw IllegalStateException()
            RATING -> throw IllegalStateException()
            DISTANCE_TO_WATER -> throw IllegalStateException()
            DISTANCE_TO_SKI -> throw IllegalStateException()
            DISTANCE_TO_CENTER -> throw IllegalStateException()
        }
}

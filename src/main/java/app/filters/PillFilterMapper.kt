/*
 * Turns a list of filter details into pill items and writes the pills' state back into a mutable
 * Filters object. createPillFilters builds one element pill per price, rating, DordaTix or
 * supported numeric filter, and one option pill per active item of sale-type, amenity and
 * accommodation-type filters. Each pill is enabled unless its key is in the deselected set.
 * updatePillFilters recomputes only those enabled flags, and applyPillFilters maps every pill to
 * the matching Filters field through the shared FilterMapper conversions. Filters is changed in
 * place, so callers read the result from the object they passed in.
 */
package app.filters

import accommodation.AccommodationTypeFilterDetails
import app.errors2.HtgErrorUtils
import app.errors2.Severity
import app.filter2.FilterItem
import app.filter2.FilterItem.FilterElement
import app.filter2.FilterItem.FilterOption
import app.filter3.FilterDetails2
import app.filter3.NumericOptionsFilter
import app.filter3.withActive
import app.mapping.FilterMapper.toDistanceFilter
import app.mapping.FilterMapper.toDordaTixFilter
import app.mapping.FilterMapper.toOptionFilter
import app.mapping.FilterMapper.toPriceFilter
import app.mapping.FilterMapper.toValueFilter
import app.mapping.FilterMapper.toRatingFilter
import app.mapping.FilterMapper.toSaleTypeFilters
import app.mapping.FilterMapper.toTypeFilter
import app.model.AmenityFilterDetails
import app.rating.RatingsFilterDetails
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.filters.Distance
import com.teldevo.shared.common.model.filters.DistanceFilter
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchParamsKey
import dordatix.DordaTixFilterDetails
import pricefilter.PriceFilterDetails
import saletype.SaleTypesFilterDetails

class PillFilterMapper {

    // When the selection is not allowed, the filter falls back to its default range or option.
    private fun applyFilter(filters: Filters, filterDetails: FilterDetails2, selectionAllowed: Boolean) {
        // Dispatches on the concrete details type. Each branch overwrites one field of filters, or
        // for distances one slot of the shared Distance value. A type with no branch is logged as
        // a warning and leaves filters untouched, so an unknown filter does not throw here.
        when (filterDetails) {
            is PriceFilterDetails -> {
                val updatedFilter = if (selectionAllowed) {
                    filterDetails
                } else {
                    filterDetails.copy(activePriceRange = filterDetails.availablePriceRange)
                }

                filters.price = toPriceFilter(updatedFilter)
            }
            is DordaTixFilterDetails -> {
                // DordaTix has no fallback to a default: the details are mapped as received, so
                // its selection state comes only from the withActive call made in
                // applyPillFilters.
                filters.dordaTix = toDordaTixFilter(filterDetails)
            }
            is RatingsFilterDetails -> {
                val filter = if (selectionAllowed) {
                    filterDetails
                } else {
                    filterDetails.copy(activeOptionValue = filterDetails.defaultOptionValue)
                }

                filters.rating = toRatingFilter(filter)
            }
            is NumericOptionsFilter -> {
                // Bedrooms, bathrooms and the three distance filters all arrive as
                // NumericOptionsFilter and are told apart only by their name, matched against
                // SearchParamsKey values.
                val filter =
                    if (selectionAllowed) {
                        filterDetails
                    } else {
                        filterDetails.copy(activeOptionValue = filterDetails.defaultOptionValue)
                    }

                when (filter.name) {
                    SearchParamsKey.DISTANCE_TO_WATER.value -> {
                        // Distance holds water, center and ski slots together, so each branch
                        // rebuilds it and copies the other two slots from the current value.
                        // Applying water and then center therefore keeps both; if filters.distance
                        // was null, the untouched slots become null.
                        val currentDistance: Distance? = filters.distance
                        filters.distance = Distance(
                            toDistanceFilter(filter),
                            currentDistance?.toCenter,
                            currentDistance?.toSki
                        )
                    }
                    SearchParamsKey.DISTANCE_TO_CENTER.value -> {
                        val currentDistance = filters.distance
                        val toCenter: DistanceFilter = toDistanceFilter(filter)
                        filters.distance = Distance(
                            currentDistance?.toWater,
                            toCenter,
                            currentDistance?.toSki
                        )
                    }
                    SearchParamsKey.DISTANCE_TO_SKI.value -> {
                        val currentDistance = filters.distance
                        val toSki: DistanceFilter = toDistanceFilter(filter)
                        filters.distance = Distance(
                            currentDistance?.toWater,
                            currentDistance?.toCenter,
                            toSki
                        )
                    }
                    SearchParamsKey.BEDROOMS.value -> {
                        filters.bedrooms = toOptionFilter(filter)
                    }
                    SearchParamsKey.BATHROOMS.value -> {
                        filters.bathrooms = toOptionFilter(filter)
                    }
                    else -> {
                        // A numeric filter whose name is outside the five handled keys is logged
                        // and skipped; these are the same five names createPillFilters turns into
                        // pills.
                        HtgErrorUtils.logThrowable(
                            IllegalArgumentException("Unsupported filter: $filterDetails"),
                            AppErrorCategory.filters,
                            level = Severity.WARNING
                        )
                    }
                }
            }
            else -> {
                HtgErrorUtils.logThrowable(
                    IllegalArgumentException("Unsupported filter: $filterDetails"),
                    AppErrorCategory.filters,
                    level = Severity.WARNING
                )
            }
        }
    }

    /**
     * Output follows input order, and an empty input gives an empty list. Element pills use the
     * filter name as their deselection key, while option pills use "filterName.itemName", so a
     * deselected set of {"X.pool"} disables only the pool option of filter X and not X itself.
     */
    fun createPillFilters(filters: List<FilterDetails2>, deselectedFilters: Set<String>): List<FilterItem> =
        buildList {
            for (filterDetails in filters) {
                when (filterDetails) {
                    is DordaTixFilterDetails,
                    is RatingsFilterDetails,
                    is PriceFilterDetails -> {
                        addAll(
                            listOf(
                                FilterItem.FilterElement(
                                    filterDetailsElement = filterDetails,
                                    isEnabled = !deselectedFilters.contains(filterDetails.name)
                                )
                            )
                        )
                    }
                    is SaleTypesFilterDetails -> {
                        // Only items already active in the details get a pill, so an inactive item
                        // cannot be turned on from the pill row. For a filter with items pool
                        // (active), wifi (active) and gym (inactive), two pills result.
                        addAll(
                            filterDetails.saleTypes.filter { option ->
                                option.isActive
                            }.map { item ->
                                FilterItem.FilterOption(
                                    parentElement = filterDetails,
                                    label = item.label,
                                    name = item.name,
                                    isEnabled = !deselectedFilters.contains("${filterDetails.name}.${item.name}")
                                )
                            }
                        )
                    }
                    is AmenityFilterDetails -> {
                        addAll(
                            filterDetails.amenities.filter { amenityItem ->
                                amenityItem.isActive
                            }.map { item ->
                                FilterItem.FilterOption(
                                    parentElement = filterDetails,
                                    label = item.label,
                                    name = item.name,
                                    isEnabled = !deselectedFilters.contains("${filterDetails.name}.${item.name}")
                                )
                            }
                        )
                    }
                    is AccommodationTypeFilterDetails -> {
                        addAll(
                            filterDetails.accommodationTypes.filter { accommodationType ->
                                accommodationType.isActive
                            }.map { item ->
                                FilterItem.FilterOption(
                                    parentElement = filterDetails,
                                    label = item.label,
                                    name = item.name,
                                    isEnabled = !deselectedFilters.contains("${filterDetails.name}.${item.name}")
                                )
                            }
                        )
                    }
                    is NumericOptionsFilter -> {
                        // Names outside these five produce no pill.
                        when (filterDetails.name) {
                            SearchParamsKey.DISTANCE_TO_WATER.value,
                            SearchParamsKey.DISTANCE_TO_CENTER.value,
                            SearchParamsKey.DISTANCE_TO_SKI.value,
                            SearchParamsKey.BEDROOMS.value,
                            SearchParamsKey.BATHROOMS.value -> {
                                val filterOption = FilterItem.FilterElement(
                                    filterDetailsElement = filterDetails,
                                    isEnabled = !deselectedFilters.contains(filterDetails.name)
                                )
                                addAll(listOf(filterOption))
                            }
                            else -> {
                                // ignore
                            }
                        }
                    }
                    else -> {
                        // ignored
                    }
                }
            }
        }

    /**
     * Element pills are applied before option pills, and the two passes write different Filters
     * fields. With ignoreSelection true, every pill is treated as not selected, so each filter
     * ends in its default or inactive state whatever its isEnabled flag says.
     */
    fun applyPillFilters(filters: Filters, pillFilters: List<FilterItem>, ignoreSelection: Boolean = false) {
        pillFilters.filterIsInstance<FilterElement>().forEach { element ->
            val selectionAllowed = element.isEnabled && !ignoreSelection

            // The active state handed to withActive and the fallback choice inside applyFilter
            // come from this one flag, so they cannot disagree.
            applyFilter(
                filters = filters,
                filterDetails = element.filterDetailsElement.withActive(selectionAllowed),
                selectionAllowed = selectionAllowed
            )
        }

        // Option pills are grouped by their parent details object, so all pills of one filter are
        // applied together and the parent's full item list is rebuilt once per filter. Parents of
        // any other type are skipped.
        pillFilters
            .filterIsInstance<FilterOption>()
            .groupBy { option -> option.parentElement }
            .entries
            .forEach { entry ->
                val filterDetails = entry.key
                val options = entry.value

                when (filterDetails) {
                    is AmenityFilterDetails -> {
                        // Every item of the parent is recomputed, not only those with pills: it is
                        // active only if an enabled option with the same name exists and selection
                        // is not ignored. Continuing the pool, wifi, gym example with wifi
                        // deselected, only pool stays active, and gym, which had no pill, becomes
                        // inactive.
                        val items = filterDetails.amenities.map { item ->
                            item.copy(
                                isActive = options.any {
                                    it.name == item.name && it.isEnabled && !ignoreSelection
                                }
                            )
                        }

                        filters.properties = toValueFilter(filterDetails.copy(amenities = items))
                        // The filter is marked active exactly when at least one mapped value is
                        // active, so deselecting every option switches the whole filter off.
                        filters.properties?.let { properties ->
                            properties.setActive(properties.values.active.isNotEmpty())
                        }
                    }

                    is AccommodationTypeFilterDetails -> {
                        val items = filterDetails.accommodationTypes.map { item ->
                            item.copy(
                                isActive = options.any {
                                    it.name == item.name && it.isEnabled && !ignoreSelection
                                }
                            )
                        }

                        filters.type = toTypeFilter(filterDetails.copy(accommodationTypes = items))
                        filters.type?.let { type ->
                            type.setActive(type.values.active.isNotEmpty())
                        }
                    }

                    is SaleTypesFilterDetails -> {
                        val items = filterDetails.saleTypes.map { item ->
                            item.copy(
                                isActive = options.any {
                                    it.name == item.name && it.isEnabled && !ignoreSelection
                                }
                            )
                        }

                        filters.saleType = toSaleTypeFilters(filterDetails.copy(saleTypes = items))
                        // Sale types expose a list of values rather than an active collection, so
                        // activity is checked item by item.
                        filters.saleType?.let { saleType ->
                            saleType.setActive(saleType.values.any { it.isActive })
                        }
                    }
                    else -> {
                        // ignore
                    }
                }
            }
    }

    /**
     * Keeps the size and order of the input and recomputes only enabled. The deselected set is
     * matched against filterItem.displayName, so it must use that key's form.
     */
    fun updatePillFilters(pillFilters: List<FilterItem>, deselectedFilters: Set<String>): List<FilterItem> =
        buildList(pillFilters.size) {
            // Each pill is copied with only its enabled flag recomputed, and the details inside
            // are carried over unchanged. Filters reflects the change only once applyPillFilters
            // runs on the result.
            pillFilters.forEach { filterItem ->
                val isDeselected = deselectedFilters.contains(filterItem.displayName)

                // This when has no else branch, which compiles only while FilterItem is sealed
                // with exactly these two subtypes.
                val updated = when (filterItem) {
                    is FilterElement -> filterItem.copy(isEnabled = !isDeselected)
                    is FilterOption -> filterItem.copy(isEnabled = !isDeselected)
                }

                add(updated)
            }
        }
}

/*
 * Converts filter details into the shared Filters model: toFilters calls one stateless converter
 * per section, and the result is built fresh on each call. The five count filters (adults,
 * children, bedrooms, bathrooms, pets) all share toOptionFilter. Active labels and active flags
 * are found the same way throughout, by comparing each available option's value with the section's
 * active value. Distance is the only section assembled from several detail fields. Nothing is
 * cached between calls, so calling order does not matter.
 */
package app.mapping

import accommodation.AccommodationTypeFilterDetails
import app.children.ChildrenAgesFilterDetails
import app.discount.DiscountFilterDetails
import app.filter.sort.SortTypesFilterDetails
import app.filter3.FilterDetails
import app.filter3.NumericOptionsFilter
import app.filter3.activeIndex
import app.model.AmenityFilterDetails
import app.rating.RatingsFilterDetails
import app.search.filter.LocationFilterDetails
import app.search.filter2.CalendarFilterDetails
import app.search.filter2.DateRangeFilterDetails
import app.search.util.DateUtils
import com.teldevo.shared.common.model.Calendar
import com.teldevo.shared.common.model.Value
import com.teldevo.shared.common.model.filters.ChildrenAges
import com.teldevo.shared.common.model.filters.DateRange
import com.teldevo.shared.common.model.filters.Discounts
import com.teldevo.shared.common.model.filters.Distance
import com.teldevo.shared.common.model.filters.DistanceFilter
import com.teldevo.shared.common.model.filters.DordaTixFilter
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.GeoBounds
import com.teldevo.shared.common.model.filters.Location
import com.teldevo.shared.common.model.filters.Option
import com.teldevo.shared.common.model.filters.OptionFilter
import com.teldevo.shared.common.model.filters.PriceFilter
import com.teldevo.shared.common.model.filters.RatingFilter
import com.teldevo.shared.common.model.filters.SaleTypeFilters
import com.teldevo.shared.common.model.filters.SortingOption
import com.teldevo.shared.common.model.filters.ValueFilter
import dordatix.DordaTixFilterDetails
import pricefilter.PriceFilterDetails
import saletype.SaleTypesFilterDetails

/**
 * Maps the search's filter details to the shared filter model the feed descriptors carry. Each
 * section maps on its own; an absent section stays null.
 */
object FilterMapper {

    /**
     * Every section except distance is guarded by its own ?.let, so a missing detail leaves that
     * Filters field null. Distance gathers three detail fields, so toDistance does its own null
     * handling. Amenities land in the field named properties.
     */
    fun toFilters(filterDetails: FilterDetails): Filters =
        Filters(
            properties = filterDetails.amenities?.let { toValueFilter(it) },
            type = filterDetails.accommodations?.let { toTypeFilter(it) },
            adults = filterDetails.adults?.let { toOptionFilter(it) },
            children = filterDetails.children?.let { toOptionFilter(it) },
            bedrooms = filterDetails.bedrooms?.let { toOptionFilter(it) },
            bathrooms = filterDetails.bathrooms?.let { toOptionFilter(it) },
            pets = filterDetails.pets?.let { toOptionFilter(it) },
            distance = toDistance(filterDetails),
            price = filterDetails.price?.let { toPriceFilter(it) },
            calendar = filterDetails.calendar?.let { toCalendar(it) },
            location = filterDetails.location?.let { toLocation(it) },
            rating = filterDetails.ratings?.let { toRatingFilter(it) },
            saleType = filterDetails.saleTypes?.let { toSaleTypeFilters(it) },
            dordaTix = filterDetails.dordaTix?.let { toDordaTixFilter(it) },
            dateRange = filterDetails.dateRange?.let { toDateRange(it) },
            sortingOption = filterDetails.sortTypes?.let { toSortingOption(it) },
            childrenAges = filterDetails.childrenAges?.let { toChildrenAges(it) },
            discounts = filterDetails.discount?.let { toDiscounts(it) }
        )

    /**
     * Amenities become the "properties" value filter, one value per amenity keyed by its name.
     */
    fun toValueFilter(amenities: AmenityFilterDetails): ValueFilter =
        ValueFilter.property(
            ValueFilter.Values(amenities.amenities.map { Value(it.name, it.label, it.isActive) }),
            amenities.isActive
        )

    /**
     * Mirrors toValueFilter but uses the type factory. Each accommodation type becomes a Value
     * keyed by its name, carrying its own active flag.
     */
    fun toTypeFilter(accommodations: AccommodationTypeFilterDetails): ValueFilter =
        ValueFilter.type(
            ValueFilter.Values(accommodations.accommodationTypes.map { Value(it.name, it.label, it.isActive) }),
            accommodations.isActive
        )

    /**
     * activeLabel is the label of the first option whose value equals activeOptionValue. For
     * example, an active value of 3 with options 1 and 2 gives a null activeLabel. Options keep
     * their given order.
     */
    fun toOptionFilter(filter: NumericOptionsFilter): OptionFilter =
        OptionFilter(
            name = filter.name,
            active = filter.isActive,
            activeValue = filter.activeOptionValue,
            options = filter.availableOptions.map { Option(it.value, it.label) },
            activeLabel = filter.availableOptions.firstOrNull { it.value == filter.activeOptionValue }?.label,
            label = filter.label
        )

    /**
     * Null when none of the three distances is present.
     */
    private fun toDistance(filterDetails: FilterDetails): Distance? {
        // Each of the three distances is converted independently through toDistanceFilter.
        val toWater = filterDetails.toWater?.let { toDistanceFilter(it) }
        val toCenter = filterDetails.toCenter?.let { toDistanceFilter(it) }
        val toSki = filterDetails.toSki?.let { toDistanceFilter(it) }
        // The object is dropped only when all three are absent; with only toCenter present the
        // result is Distance(null, center, null).
        if (toWater == null && toCenter == null && toSki == null) {
            return null
        }
        return Distance(toWater = toWater, toCenter = toCenter, toSki = toSki)
    }

    // The distance filter's key is the position of the active option in its options.
    fun toDistanceFilter(filter: NumericOptionsFilter): DistanceFilter =
        DistanceFilter(
            name = filter.name,
            labelTitle = filter.label,
            labelDefault = filter.availableOptions.firstOrNull { it.value == filter.defaultOptionValue }?.label,
            options = filter.availableOptions.map { DistanceFilter.Option(it.label) },
            activeKey = filter.activeIndex(),
            active = filter.isActive
        )

    // A price type's rate is its duration, as the details parser stores it.
    fun toPriceFilter(price: PriceFilterDetails): PriceFilter =
        PriceFilter(
            name = price.name,
            active = price.isActive,
            values = PriceFilter.Values(
                price.activePriceRange.min,
                price.activePriceRange.max,
                price.activePriceRange.currencyCode
            ),
            sliderRanges = PriceFilter.Values(
                price.availablePriceRange.min,
                price.availablePriceRange.max,
                price.availablePriceRange.currencyCode
            ),
            priceType = price.availablePriceTypes.map {
                // A price type is flagged active when its type equals activePriceTypeValue; if no
                // type matches, none is flagged.
                PriceFilter.PriceType(it.type, it.label, it.duration.toFloat(), it.type == price.activePriceTypeValue)
            }
        )

    /**
     * The arrival value goes through toString and is then parsed back by DateUtils.parseDate, so
     * its string form must be one parseDate accepts.
     */
    private fun toCalendar(calendar: CalendarFilterDetails): Calendar =
        Calendar(calendar.name, calendar.isActive, DateUtils.parseDate(calendar.arrival.toString()), calendar.duration.toInt())

    /**
     * Only the bounds center may be absent (it is mapped with ?.), while both rectangle corners
     * are converted unconditionally. The location id is unwrapped to its raw value.
     */
    private fun toLocation(location: LocationFilterDetails): Location =
        Location(
            isActive = location.isActive,
            name = location.name,
            id = location.locationId.value,
            activeLabel = location.locationLabel,
            activeLocationName = location.locationName,
            geoBounds = GeoBounds(
                location.locationBounds.center?.toLatLon(),
                location.locationBounds.rect.topLeft.toLatLon(),
                location.locationBounds.rect.bottomRight.toLatLon()
            )
        )

    // The option's link carries its value, which is the key sent for the rating.
    fun toRatingFilter(ratings: RatingsFilterDetails): RatingFilter {
        // The active option is looked up once and reused for both labels. When no option's value
        // matches the active value, activeValue keeps the raw value with a null label, and
        // activeLabel is null.
        val activeOption = ratings.availableRatingOptions.firstOrNull { it.value == ratings.activeOptionValue }
        return RatingFilter(
            name = ratings.name,
            active = ratings.isActive,
            title = ratings.label,
            activeValue = RatingFilter.ActiveValue(ratings.activeOptionValue, activeOption?.label),
            activeLabel = activeOption?.label,
            options = ratings.availableRatingOptions.map {
                // Each option's numeric value is its rating as a Double, and it is marked active
                // by the same value comparison used above.
                RatingFilter.Option(
                    label = it.label,
                    isActive = it.value == ratings.activeOptionValue,
                    value = it.rating.toDouble(),
                    link = RatingFilter.Link(it.value)
                )
            }
        )
    }

    /**
     * Unlike the amenity and type values, sale-type values also carry each entry's description.
     */
    fun toSaleTypeFilters(saleTypes: SaleTypesFilterDetails): SaleTypeFilters =
        SaleTypeFilters(
            saleTypes.name,
            saleTypes.isActive,
            saleTypes.saleTypes.map { Value(it.name, it.label, it.isActive, it.description) }
        )

    fun toDordaTixFilter(dordaTix: DordaTixFilterDetails): DordaTixFilter =
        DordaTixFilter(
            name = dordaTix.name,
            active = dordaTix.isActive,
            available = dordaTix.isAvailable,
            description = dordaTix.description,
            label = dordaTix.label
        )

    /**
     * Null without an active range; the range is written as "from~to", as DateRange reads it.
     */
    private fun toDateRange(dateRange: DateRangeFilterDetails): DateRange? =
        dateRange.activeRange?.let { DateRange(it.value.toString(), it.duration.toInt()) }

    /**
     * Each sort option is flagged active by comparing its value with activeOptionValue, and the
     * raw active value is also passed on its own.
     */
    private fun toSortingOption(sortTypes: SortTypesFilterDetails): SortingOption =
        SortingOption(
            name = sortTypes.name,
            options = sortTypes.availableSortTypeOptions.map {
                Value(it.value, it.label, it.value == sortTypes.activeOptionValue)
            },
            active = sortTypes.isActive,
            activeValue = sortTypes.activeOptionValue
        )

    /**
     * activeValue here is the whole collection of active option values rather than a single one,
     * since several children's ages can be set.
     */
    private fun toChildrenAges(childrenAges: ChildrenAgesFilterDetails): ChildrenAges =
        ChildrenAges(
            name = childrenAges.name,
            active = childrenAges.isActive,
            activeValue = childrenAges.activeOptionValues,
            options = childrenAges.availableOptions.map { Option(it.value, it.label) },
            label = childrenAges.label
        )

    // The details carry only the flag, so an active discount filter sends 1 and an inactive one 0.
    private fun toDiscounts(discount: DiscountFilterDetails): Discounts =
        Discounts(discount.name, discount.isActive, if (discount.isActive) 1 else 0)
}

/*
 * Folds a free-text filter query into loaded filter-list data. applyFreeTextResult converts each
 * recognised free-text filter into a filter-details element and replaces the queried list and
 * unmatched summary. Each element then passes through syncActiveState before replaceElement writes
 * it into its FilterDetails slot and list position. Both helpers pick the slot by element type
 * and, for NumericOptionsFilter, by comparing the name with each parameter's descriptor name.
 * Anything unmatched throws FilterListError.
 */
package filterlist

import accommodation.AccommodationTypeFilterDetails
import app.model.AmenityFilterDetails
import bathrooms.Bathrooms
import app.filters2.BedroomsFilter
import app.search.filter2.CalendarFilterDetails
import app.search.filter2.DateRangeFilterDetails
import app.children.ChildValue
import app.children.ChildrenAgesFilterDetails
import com.teldevo.sdk.model.facade.filterlist.FilterListError
import app.discount.DiscountFilterDetails
import filterlist.FilterList.FilterListData
import app.filter3.FilterDetails
import app.filter3.FilterDetails2
import app.filter3.NumericOptionsFilter
import app.filter3.withActive
import dordatix.DordaTixFilterDetails
import app.filter.BooleanFilter
import app.filter.FreeTextFilterResult
import app.filter.NumericFilter
import app.filter.StringListFilter
import app.filter.FilterConverter.toPredicate
import app.filter.toQueryFilter
import app.filter.toQueryParameter
import app.search.filter.LocationFilterDetails
import app.occupancy.Adults
import app.pets.PetsFilter
import pricefilter.PriceFilterDetails
import app.rating.RatingsFilterDetails
import route.param.ToCenterParam
import route.param.ToSkiParam
import route.param.ToWaterParam
import saletype.SaleTypesFilterDetails
import app.filter.sort.SortTypesFilterDetails

// For filters whose name is maintained, takes over the active flag of the current filter details.
private fun syncActiveState(
	filter: FilterDetails2,
	names: Set<String>,
	filterDetails: FilterDetails
) = if (filter.name !in names) filter else when (filter) {
	is LocationFilterDetails -> filter.withActive(filterDetails.location?.isActive ?: false)
	is CalendarFilterDetails -> filter.withActive(filterDetails.calendar?.isActive ?: false)
	is ChildrenAgesFilterDetails -> filter.withActive(filterDetails.childrenAges?.isActive ?: false)
	is PriceFilterDetails -> filter.withActive(filterDetails.price?.isActive ?: false)
	is DordaTixFilterDetails -> filter.withActive(
		filterDetails.dordaTix?.isActive ?: false
	)
	is DiscountFilterDetails -> filter.withActive(filterDetails.discount?.isActive ?: false)
	is AmenityFilterDetails -> filter.withActive(filterDetails.amenities?.isActive ?: false)
	is AccommodationTypeFilterDetails -> filter.withActive(
		filterDetails.accommodations?.isActive ?: false
	)
	is SaleTypesFilterDetails -> filter.withActive(filterDetails.saleTypes?.isActive ?: false)
	is SortTypesFilterDetails -> filter.withActive(filterDetails.sortTypes?.isActive ?: false)
	is RatingsFilterDetails -> filter.withActive(filterDetails.ratings?.isActive ?: false)

	is DateRangeFilterDetails -> filter.withActive(filterDetails.dateRange?.isActive ?: false)

	is NumericOptionsFilter -> when (filter.name) {
		// NumericOptionsFilter cases are told apart by name, compared with each parameter's descriptor
		// name.
		Adults.createDescriptor().name -> filter.withActive(filterDetails.adults?.isActive ?: false)
		// A slot that is null in filterDetails counts as inactive; for example, children being
		// null gives withActive(false).
		ChildValue.createDescriptor().name -> filter.withActive(
			filterDetails.children?.isActive ?: false
		)
		BedroomsFilter.createDescriptor().name -> filter.withActive(
			filterDetails.bedrooms?.isActive ?: false
		)
		Bathrooms.createDescriptor().name -> filter.withActive(
			filterDetails.bathrooms?.isActive ?: false
		)
		PetsFilter.createDescriptor().name -> filter.withActive(filterDetails.pets?.isActive ?: false)
		ToCenterParam.createDescriptor().name -> filter.withActive(
			filterDetails.toCenter?.isActive ?: false
		)
		ToSkiParam.createDescriptor().name -> filter.withActive(filterDetails.toSki?.isActive ?: false)
		ToWaterParam.createDescriptor().name -> filter.withActive(
			filterDetails.toWater?.isActive ?: false
		)
		else -> throw FilterListError(FilterListError2.unrecognisedFilterName)
	}
	else -> {
		// Unmaintained filters return before the when, so this throw and the name throw above are
		// reached only for names listed in names.
		throw FilterListError(FilterListError2.unrecognisedFilter)
	}
}

/**
 * The returned queried list holds only this result's converted filters, and earlier queried
 * entries are dropped rather than merged. For example, a result with one NumericFilter and one
 * BooleanFilter whose converters both return elements gives a two-entry list, and each entry is
 * also written into its FilterDetails slot.
 */
fun FilterListData.applyFreeTextResult(
	freeTextFilterResult: FreeTextFilterResult,
	maintain: Set<String>
): FilterListData {
	// mapNotNull drops filters whose converter returns null. A filter of any other kind throws
	// unrecognisedFreeTextFilter and aborts the whole apply, so the store never emits a partial
	// result.
	val queriedFilterDetailsList = freeTextFilterResult.filters.mapNotNull { filter ->
		when (filter) {
			is NumericFilter -> filter.toQueryFilter(this)
			is BooleanFilter -> filter.toPredicate(this)
			is StringListFilter -> filter.toQueryParameter(this)
			else -> throw FilterListError(FilterListError2.unrecognisedFreeTextFilter)
		}
	}
	// Unmatched input from the result replaces the previous summary, including with null.
	val filterListWithNewQueryFilters = copy(
		queriedFilterDetailsList = queriedFilterDetailsList,
		unmatchedQuerySummary = freeTextFilterResult.unmatchedInputSummary
	)
	// Active flags are read from the receiver's filterDetails, captured before the fold, not from
	// the accumulator fl, so syncing one element does not see slots replaced earlier in the same
	// fold.
	return queriedFilterDetailsList.fold(filterListWithNewQueryFilters) { fl, qf ->
		fl.replaceElement(syncActiveState(qf, maintain, filterDetails))
	}
}

/**
 * Writes element into the FilterDetails slot for its type and, if the queried list has an entry of
 * the same name, into that position. With no such entry the list stays as it is, and the element
 * is not appended.
 */
fun FilterListData.replaceElement(element: FilterDetails2): FilterListData {
	val filterDetails = filterDetails
	val newFilterDetails = when (element) {
		is LocationFilterDetails -> filterDetails.copy(location = element)
		is CalendarFilterDetails -> filterDetails.copy(calendar = element)
		is ChildrenAgesFilterDetails -> filterDetails.copy(childrenAges = element)
		is PriceFilterDetails -> filterDetails.copy(price = element)
		is DordaTixFilterDetails -> filterDetails.copy(dordaTix = element)
		is DiscountFilterDetails -> filterDetails.copy(discount = element)
		is AmenityFilterDetails -> filterDetails.copy(amenities = element)
		is AccommodationTypeFilterDetails -> filterDetails.copy(accommodations = element)
		is SaleTypesFilterDetails -> filterDetails.copy(saleTypes = element)
		is SortTypesFilterDetails -> filterDetails.copy(sortTypes = element)
		is RatingsFilterDetails -> filterDetails.copy(ratings = element)
		is DateRangeFilterDetails -> filterDetails.copy(dateRange = element)
		is NumericOptionsFilter -> when (element.name) {
			// Numeric options share one type, so the slot is chosen by name. For example, an
			// element named like the Adults descriptor lands in adults, and an unknown name throws
			// unrecognisedFilterName.
			Adults.createDescriptor().name -> filterDetails.copy(adults = element)
			ChildValue.createDescriptor().name -> filterDetails.copy(children = element)
			BedroomsFilter.createDescriptor().name -> filterDetails.copy(bedrooms = element)
			Bathrooms.createDescriptor().name -> filterDetails.copy(bathrooms = element)
			PetsFilter.createDescriptor().name -> filterDetails.copy(pets = element)
			ToCenterParam.createDescriptor().name -> filterDetails.copy(toCenter = element)
			ToSkiParam.createDescriptor().name -> filterDetails.copy(toSki = element)
			ToWaterParam.createDescriptor().name -> filterDetails.copy(toWater = element)
			else -> throw FilterListError(FilterListError2.unrecognisedFilterName)
		}
		else -> throw FilterListError(FilterListError2.unrecognisedFilter)
	}

	// A mutable copy leaves the receiver's list untouched.
	val newQueriedFilterDetailsList = queriedFilterDetailsList.toMutableList()

	// Only the first entry with this name is replaced; a later duplicate stays as it was.
	val index = newQueriedFilterDetailsList.indexOfFirst { it.name == element.name }
	if (index >= 0) {
		// Removing and then inserting at the same index keeps the element's position, so for a
		// list [a, b, c] replacing b yields [a, b', c].
		newQueriedFilterDetailsList.removeAt(index)
		newQueriedFilterDetailsList.add(index, element)
	}

	// Slot and list change in one copy, so the result never has one updated without the other.
	return copy(
		filterDetails = newFilterDetails,
		queriedFilterDetailsList = newQueriedFilterDetailsList
	)
}

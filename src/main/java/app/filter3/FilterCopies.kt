/*
 * Produces changed copies of filter detail values by switching on their concrete type. withActive
 * only flips the active flag and covers thirteen types, while update also replaces the chosen
 * option value and applies only to ratings and numeric-option filters. Each other type that update
 * names fails with incompatiblePatchHelperUsed. For a numeric-option filter, update picks its
 * branch by comparing the filter's name with the descriptor name of a search parameter type. It
 * then rebuilds expectedSearchParameters so it holds just that one parameter, carrying the
 * resulting value.
 */
package app.filter3

import accommodation.AccommodationTypeFilterDetails
import app.children.ChildValue
import app.children.ChildrenAgesFilterDetails
import app.discount.DiscountFilterDetails
import app.filter.sort.SortTypesFilterDetails
import app.filters2.BedroomsFilter
import app.model.AmenityFilterDetails
import app.occupancy.Adults
import app.pets.PetsFilter
import app.rating.RatingsFilterDetails
import app.search.filter.LocationFilterDetails
import app.search.filter2.CalendarFilterDetails
import app.search.filter2.DateRangeFilterDetails
import app.search.parameters.SearchParameters
import bathrooms.Bathrooms
import com.teldevo.sdk.model.facade.filterlist.FilterListError
import filterlist.FilterListError2
import dordatix.DordaTixFilterDetails
import pricefilter.PriceFilterDetails
import route.param.ToCenterParam
import route.param.ToSkiParam
import route.param.ToWaterParam
import saletype.SaleTypesFilterDetails

/**
 * Returns a copy with only the isActive flag changed. Any FilterDetails2 type not listed here throws notLoaded.
 */
fun FilterDetails2.withActive(active: Boolean): FilterDetails2 =
    when (this) {
        is LocationFilterDetails -> copy(isActive = active)
        is CalendarFilterDetails -> copy(isActive = active)
        is ChildrenAgesFilterDetails -> copy(isActive = active)
        is PriceFilterDetails -> copy(isActive = active)
        is DordaTixFilterDetails -> copy(isActive = active)
        is DiscountFilterDetails -> copy(isActive = active)
        is AmenityFilterDetails -> copy(isActive = active)
        is AccommodationTypeFilterDetails -> copy(isActive = active)
        is SaleTypesFilterDetails -> copy(isActive = active)
        is SortTypesFilterDetails -> copy(isActive = active)
        is RatingsFilterDetails -> copy(isActive = active)
        is DateRangeFilterDetails -> copy(isActive = active)
        is NumericOptionsFilterDetails -> copy(isActive = active)
        else -> throw FilterListError(FilterListError2.notLoaded)
    }

/**
 * A null argument keeps the current value, so update(null, true) only activates the filter.
 * Ratings filters get the new value and flag but no search parameters. A numeric-option filter
 * whose name matches no branch below throws unrecognisedFreeTextFilter, and types with no branch
 * here fall through to notLoaded.
 */
fun FilterDetails2.update(activeOptionValue: Int?, active: Boolean?): FilterDetails2 =
    when (this) {
        is RatingsFilterDetails -> copy(
            activeOptionValue = activeOptionValue ?: this.activeOptionValue,
            isActive = active ?: isActive,
        )
        is NumericOptionsFilterDetails -> when (name) {
            // Branches match by string equality of name against each descriptor name, checked from
            // top to bottom. Because copy runs the primary constructor, a new value that is not
            // among availableOptions makes the init check throw IllegalArgumentException.
            Adults.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    // The labelled this names the filter being updated rather than the receiver of
                    // the builder lambda, so the parameter's value always equals the copy's
                    // activeOptionValue. Example: an adults filter at 2 updated with (3, null)
                    // keeps its flag, gets value 3 and parameters holding Adults(3). Updated
                    // instead with (null, false), it becomes inactive and the parameters hold
                    // Adults(2).
                    add(Adults(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            ChildValue.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    add(ChildValue(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            BedroomsFilter.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    add(BedroomsFilter(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            Bathrooms.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    add(Bathrooms(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            PetsFilter.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    add(PetsFilter(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            // The three distance branches follow the same pattern as the occupancy and room
            // branches above. Only the parameter type placed in expectedSearchParameters differs.
            ToCenterParam.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    add(ToCenterParam(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            ToSkiParam.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    add(ToSkiParam(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            ToWaterParam.createDescriptor().name -> copy(
                activeOptionValue = activeOptionValue ?: this.activeOptionValue,
                isActive = active ?: isActive,
                expectedSearchParameters = SearchParameters {
                    // Any name not matched by this or an earlier branch reaches the else below.
                    add(ToWaterParam(activeOptionValue ?: this@update.activeOptionValue))
                },
            )
            else -> throw FilterListError(FilterListError2.unrecognisedFreeTextFilter)
        }
        is LocationFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is CalendarFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is ChildrenAgesFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is PriceFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is DordaTixFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is DiscountFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is AmenityFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is AccommodationTypeFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is SaleTypesFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is SortTypesFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        is DateRangeFilterDetails -> throw FilterListError(FilterListError2.incompatiblePatchHelperUsed)
        else -> throw FilterListError(FilterListError2.notLoaded)
    }

/*
 * Builds a FilterDetails from a JSON object by handing each named child to the parser for that
 * filter. Several JSON keys differ from the field names, such as price_v2 for price,
 * free_cancellation for dordaTix, properties for amenities and type for accommodations.
 * parseOrNull wraps parse for callers that may receive JSON null or malformed filter data.
 */
package app.filter3

import app.children.ChildrenAgesFilterParser.Companion.parse as parseChildrenAges
import app.children.ChildrenFilterBuilder.Companion.create as childrenFilter
import app.discount.fromJson as parseDiscounts
import app.filter.sort.parseSortTypesFilter
import app.filters2.asBedroomFilterFlow
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.occupancy.toAdultsFlow
import app.model.parse as parseAmenities
import app.pets.toPetsFilters
import app.rating.parseRatingsFilter
import app.search.filter.parse as parseLocation
import app.search.filter2.parseCalendarFilter
import app.search.filter2.parseDateRangeFilter
import accommodation.parseAccommodationTypeFilter
import bathrooms.toBathroomsFlow
import com.teldevo.sdk.model.json.JsonError
import dordatix.toFilterDetails
import pricefilter.parsePriceFilterDetails
import route.param.toCenterFilter
import route.param.toSkiFilter
import route.param.toWaterFilter
import saletype.fromJson as parseSaleTypes

/**
 * Arguments are evaluated in the order written, so the first child parser that throws stops the
 * whole build. The distance child is read three times, once for each of its nested toCenter, toSki
 * and toWater children.
 */
internal fun JsonValue.parse(): FilterDetails =
    FilterDetails(
        location = getChild("location").parseLocation(),
        calendar = getChild("calendar").parseCalendarFilter(),
        adults = getChild("adults").toAdultsFlow(),
        children = getChild("children").childrenFilter(),
        childrenAges = getChild("children_ages").parseChildrenAges(),
        bedrooms = getChild("bedrooms").asBedroomFilterFlow(),
        bathrooms = getChild("bathrooms").toBathroomsFlow(),
        pets = getChild("pets").toPetsFilters(),
        price = getChild("price_v2").parsePriceFilterDetails(),
        dordaTix = getChild("free_cancellation").toFilterDetails(),
        discount = getChild("discounts").parseDiscounts(),
        amenities = getChild("properties").parseAmenities(),
        accommodations = getChild("type").parseAccommodationTypeFilter(),
        toCenter = getChild("distance").getChild("toCenter").toCenterFilter(),
        toSki = getChild("distance").getChild("toSki").toSkiFilter(),
        toWater = getChild("distance").getChild("toWater").toWaterFilter(),
        saleTypes = getChild("saleType").parseSaleTypes(),
        sortTypes = getChild("sortingOptionType").parseSortTypesFilter(),
        ratings = getChild("rating").parseRatingsFilter(),
        dateRange = getChild("arrivalRange").parseDateRangeFilter(),
    )

/**
 * A JSON null returns null without any parsing.
 */
internal fun JsonValue.parseOrNull(): FilterDetails? =
    if (isNull())
        null
    else
        try {
            parse()
        } catch (e: JsonError) {
            // Only JsonError is caught, logged at ERROR and turned into null; any other exception
            // from the child parsers propagates to the caller.
            Logger.logError(LogLevel.ERROR, e)
            null
        }

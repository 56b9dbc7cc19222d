package app.filter3

import app.children.ChildrenAgesFilterParser
import app.children.childrenFilter
import app.discount.DiscountFilterJsonParser
import app.filter.sort.SortTypesFilterParser
import app.filters2.bedrooms
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.occupancy.adults
import app.model.AmenityFilterParser
import app.pets.pets
import app.rating.parseRatingsFilter
import app.search.filter.LocationFilterDetailsParser
import app.search.filter2.parseCalendarFilter
import app.search.filter2.parseDateRangeFilter
import accommodation.AccommodationFilterMapper
import bathrooms.bathrooms
import com.teldevo.sdk.model.json.JsonError
import dordatix.DordaTixFilterDetailsMapper
import pricefilter.PriceFilterDetailsParser
import route.param.ToCenterMapper
import route.param.ToSkiMapper
import route.param.ToWaterMapper
import saletype.SaleTypesFilterDetailsJson

/**
 * Each filter is built from its own key. Several keys differ from the field names: "price_v2",
 * "properties", "type", "sortingOptionType", "arrivalRange". The three distance filters are read
 * from children of "distance". A JsonError from any child parser is not caught here.
 */
internal fun JsonValue.parse(): FilterDetails =
    FilterDetails(
        location = LocationFilterDetailsParser.parse(getChild("location")),
        calendarIfNotLoaded = parseCalendarFilter(getChild("calendar")),
        adults = adults(getChild("adults")),
        children = childrenFilter(getChild("children")),
        childrenAges = ChildrenAgesFilterParser.from(getChild("children_ages")),
        bedrooms = bedrooms(getChild("bedrooms")),
        bathrooms = bathrooms(getChild("bathrooms")),
        pets = pets(getChild("pets")),
        price = PriceFilterDetailsParser.parsePriceFilterDetails(getChild("price_v2")),
        dordaTix = DordaTixFilterDetailsMapper.toFilterDetails(getChild("free_cancellation")),
        discounts = DiscountFilterJsonParser.fromJson(getChild("discounts")),
        amenity = AmenityFilterParser.parse(json = getChild("properties")),
        accommodationType = AccommodationFilterMapper.parseAccommodationTypeFilter(json = getChild("type")),
        toCenter = ToCenterMapper.toFilterParam(getChild("distance").getChild("toCenter")),
        toSki = ToSkiMapper.toFilterParam(getChild("distance").getChild("toSki")),
        toWater = ToWaterMapper.toFilterParam(getChild("distance").getChild("toWater")),
        saleTypeIfNotLoaded = SaleTypesFilterDetailsJson.fromJson(getChild("saleType")),
        sortType = SortTypesFilterParser.parseSortTypesFilter(getChild("sortingOptionType")),
        ratingsIfNotLoaded = parseRatingsFilter(getChild("rating")),
        dateRangeIfNotLoaded = parseDateRangeFilter(getChild("arrivalRange")),
    )

/**
 * A JSON null gives null without logging. A JsonError is logged at ERROR and also turned into
 * null. Any other exception still propagates.
 */
internal fun JsonValue.parseOrNull(): FilterDetails? =
    if (isNull())
        null
    else
        try {
            parse()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }

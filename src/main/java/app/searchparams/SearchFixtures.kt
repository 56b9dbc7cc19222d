/*
 * Assembles a fixed Search from literal filter values, generated offers and a constant analytics
 * context. The caller sets the offer count and id prefix, whether a live search token is present,
 * and which analytics schema URI is used. Every other value is the same on every call except offer
 * coordinates, which OfferFactory draws at random. The main filter details fill every slot except
 * pets and discount, while the inline filter details carry only an amenities filter.
 */
package app.searchparams

import accommodation.AccommodationType
import accommodation.AccommodationTypeFilterDetails
import app.children.ChildAgeOption
import app.children.ChildrenAgesFilterDetails
import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import app.data2.BoundingBox
import app.data2.CalendarDate
import app.data2.GeoPoint
import app.data2.UrlString
import app.filter.sort.SortTypeOption
import app.filter.sort.SortTypesFilterDetails
import app.filter3.FilterDetails
import app.filter3.NumericOption
import app.filter3.NumericOptionsFilter
import dordatix.DordaTixFilterDetails
import app.location2.LocationId
import app.model.AmenityFilterDetails
import app.model.AmenityItem
import pricefilter.PriceFilterDetails
import pricefilter.PriceRange
import pricefilter.PriceTypeDetails
import app.rating.RatingOption
import app.rating.RatingsFilterDetails
import saletype.SaleType
import saletype.SaleTypesFilterDetails
import app.search.filter.LocationFilterBounds
import app.search.filter.LocationFilterDetails
import app.search.filter2.CalendarFilterDetails
import app.search.filter2.DateRangeFilterDetails
import app.search.parameters.empty
import search2.Search
import search2.SearchRanking

/**
 * Has no state of its own; each buildSearch call constructs its own Search.
 */
object SearchFixtures {

  /**
   * offerId is used as a count, not an id: offerId 3 yields offers with indexes 0, 1 and 2, named
   * "<prefix>_offer_0" to "<prefix>_offer_2", and zero or a negative value yields no offers.
   * tokens true gives the single live token "test_token", and false gives an empty list.
   * includeSearchModule true selects the context-search schema, and false selects
   * context-alt-search. Because coordinates are random, two Searches built with the same arguments
   * differ in offer positions. The active price range equals the available one, 9 to 1000 EUR, and
   * the active type "totalPrice" is the option with duration 4.
   */
  fun buildSearch(
    offerIdPrefix: String,
    offerId: Int,
    tokens: Boolean,
    includeSearchModule: Boolean,
  ): Search {
    // The bounding box spans lat 51 to 55 and lng 11 to 15, centred on 53, 13. It contains every
    // offer position, because OfferFactory keeps lat below "54.i" and lng below "14.i", which are
    // always under 55 and 15. Each active and default value must be one of its options: bathrooms
    // value 2 is "2 Bathrooms", and rating value 2 is "3+". The unnamed null after
    // liveSearchTokens, and the trailing empty() in each NumericOptionsFilter, are placed by position.
    // Kotlin accepts them only while every named argument before them sits in its declared slot,
    // so reordering those arguments breaks the call. The JSON opens with a blank line and its
    // lines start at column 0, so trimIndent only drops that line. The JSON is a fixed literal;
    // changing a filter above does not change it.
    return Search(
      title = "Test",
      offers = (0 until offerId).map { OfferFactory.buildOffer(it, offerIdPrefix) },
      popularDestinations = emptyList(),
      filterDetails = FilterDetails(
        location = LocationFilterDetails(
          locationId = LocationId("location_id"),
          locationLabel = "Location Label",
          locationName = "Location Name",
          locationBounds = LocationFilterBounds(
            center = GeoPoint(
              latitude = 53.0,
              longitude = 13.0,
            ),
            rect = BoundingBox(
              topLeft = GeoPoint(latitude = 55.0, longitude = 11.0),
              bottomRight = GeoPoint(latitude = 51.0, longitude = 15.0),
            )
          ),
          name = "locationFilters",
          isActive = true,
        ),
        calendar = CalendarFilterDetails(
          arrival = CalendarDate(2024, 5, 20),
          duration = 3,
          name = "calendarFilter",
          isActive = true,
        ),
        adults = NumericOptionsFilter(
          label = "Adults",
          activeOptionValue = 0,
          defaultOptionValue = 0,
          availableOptions = listOf(
            NumericOption("0 Adults", 0), NumericOption("1 Adult", 1)
          ),
          name = "adults",
          isActive = true,
          empty(),
        ),
        children = NumericOptionsFilter(
          label = "Children",
          activeOptionValue = 0,
          defaultOptionValue = 0,
          availableOptions = listOf(
            NumericOption("0 Children", 0), NumericOption("1 Child", 1)
          ),
          name = "children",
          isActive = true,
          empty(),
        ),
        childrenAges = ChildrenAgesFilterDetails(
          label = "Children Ages",
          activeOptionValues = listOf(),
          availableOptions = listOf(
            ChildAgeOption("Under 1", 0), ChildAgeOption("1 year old", 1)
          ),
          name = "children_ages",
          isActive = false
        ),
        bedrooms = NumericOptionsFilter(
          label = "Bedrooms",
          activeOptionValue = 0,
          defaultOptionValue = 0,
          availableOptions = listOf(
            NumericOption("Any", 0), NumericOption("1 Bedroom", 1)
          ),
          name = "bedrooms",
          isActive = true,
          empty(),
        ),
        bathrooms = NumericOptionsFilter(
          label = "Bathrooms",
          activeOptionValue = 2,
          defaultOptionValue = 2,
          availableOptions = listOf(
            NumericOption("1 Bathroom", 1), NumericOption("2 Bathrooms", 2)
          ),
          name = "bathrooms",
          isActive = true,
          empty(),
        ),
        pets = null,
        price = PriceFilterDetails(
          availablePriceRange = PriceRange(
            min = 9,
            max = 1000,
            currencyCode = "EUR",
          ),
          activePriceRange = PriceRange(
            min = 9,
            max = 1000,
            currencyCode = "EUR",
          ),
          activePriceTypeValue = "totalPrice",
          availablePriceTypes = listOf(
            PriceTypeDetails(
              type = "perNight",
              label = "Per night",
              duration = 1L,
            ),
            PriceTypeDetails(
              type = "totalPrice",
              label = "Total",
              duration = 4L,
            ),
          ),
          fullPrice = null,
          name = "price",
          isActive = false,
        ),
        dordaTix = DordaTixFilterDetails(
          name = "dordaTix",
          label = "Free cancellation",
          description = "Free cancellation description",
          isAvailable = true,
          isActive = false,
        ),
        discount = null,
        amenities = AmenityFilterDetails(
          amenities = listOf(
            AmenityItem("Pets allowed", "pets_allowed", false),
            AmenityItem("Internet", "internet", false),
            AmenityItem("Pool", "pool", false)
          ),
          name = "properties",
          isActive = false,
        ),
        accommodations = AccommodationTypeFilterDetails(
          accommodationTypes = listOf(
            AccommodationType("House", "holiday_house", false),
            AccommodationType("Apartment", "holiday_apartment", false),
            AccommodationType("Park", "holiday_park", false),
          ),
          name = "type",
          isActive = false,
        ),
        toCenter = NumericOptionsFilter(
          label = "Distance to Center",
          activeOptionValue = 0,
          defaultOptionValue = 0,
          availableOptions = listOf(NumericOption("Any", 0), NumericOption("Max 200m", 1)),
          name = "",
          isActive = false,
          empty(),
        ),
        toSki = NumericOptionsFilter(
          label = "Distance to Ski",
          activeOptionValue = 0,
          defaultOptionValue = 0,
          availableOptions = listOf(NumericOption("Any", 0), NumericOption("Max 200m", 1)),
          name = "",
          isActive = false,
          empty(),
        ),
        toWater = NumericOptionsFilter(
          label = "Distance to Water",
          activeOptionValue = 0,
          defaultOptionValue = 0,
          availableOptions = listOf(NumericOption("Any", 0), NumericOption("Max 200m", 1)),
          name = "toWater",
          isActive = false,
          empty(),
        ),
        saleTypes = SaleTypesFilterDetails(
          saleTypes = listOf(
            SaleType(
              label = "Instantly bookable",
              description = "Instantly bookable description",
              name = "always_instantly_bookable",
              isActive = false,
            )
          ),
          name = "saleType",
          isActive = false,
        ),
        sortTypes = SortTypesFilterDetails(
          label = "Sort",
          activeOptionValue = "default",
          defaultOptionValue = "default",
          availableSortTypeOptions = listOf(
            SortTypeOption(value = "default", label = "Default"),
            SortTypeOption(value = "best_value", label = "Best Value"),
          ),
          name = "sot",
          isActive = false,
        ),
        ratings = RatingsFilterDetails(
          label = "",
          activeOptionValue = 2,
          defaultOptionValue = 2,
          availableRatingOptions = listOf(
            RatingOption("3.5+", 3.5f, 3), RatingOption("3+", 3.0f, 2), RatingOption("Any", 1.0f, 1)
          ),
          name = "rating",
          isActive = false,
        ),
        dateRange = DateRangeFilterDetails(
          activeRange = null,
          minDate = CalendarDate(2024, 5, 1),
          maxMonths = 12,
          name = "dateRange",
          isActive = false,
        ),
      ),
      inlineFilterDetails = FilterDetails(
        location = null,
        calendar = null,
        adults = null,
        children = null,
        childrenAges = null,
        bedrooms = null,
        bathrooms = null,
        pets = null,
        price = null,
        dordaTix = null,
        discount = null,
        amenities = AmenityFilterDetails(
          amenities = listOf(
            AmenityItem("Pets Allowed", "pets_allowed", false),
            AmenityItem("Internet", "internet", false),
            AmenityItem("Pool", "pool", false)
          ),
          name = "properties",
          isActive = false,
        ),
        accommodations = null,
        toCenter = null,
        toSki = null,
        toWater = null,
        saleTypes = null,
        sortTypes = null,
        ratings = null,
        dateRange = null,
      ),
      liveSearchTokens = if (tokens) listOf("test_token") else emptyList(),
      null,
      ranking = SearchRanking(
        description = "Test description",
        url = UrlString("https://www.holiday-search.example"),
      ),
      analyticsContext = AnalyticsContext(
        jsonValues = """
{
    "location": "Deutschland/Ostsee",
    "locationIds": [
        "5460aecab790d",
        "5460aeb204e17"
    ],
    "isNear": false,
    "checkIn": "2024-02-05",
    "checkOut": "2024-02-09",
    "duration": 4,
    "vertical": "VR",
    "tags": [],
    "priceType": "totalPrice",
    "screen": "search",
    "groupedResults": 300,
    "results": 149616,
    "bedrooms": 0,
    "persons": 0,
    "adults": 0,
    "isMapFiltered": false,
    "locationId": "5460aeb204e17",
    "searchId": "cf602c1f4c500824",
    "queryId": "08f6b73caf734c56",
    "bathrooms": 1
}""".trimIndent(),
        jsonSchema = if (includeSearchModule) AnalyticsSchemaUri("iglu:com.teldevo/context-search/jsonschema/3-15-0") else AnalyticsSchemaUri(
          "iglu:com.teldevo/context-alt-search/jsonschema/1-5-2"
        )
      )
    )
  }
}

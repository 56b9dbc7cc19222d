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
 * Fixed Search for tests. Apart from the random offer coordinates and the two flags, every call
 * builds the same values. The filters are only meant as stand-alone sample data, so tests can
 * compare against hand-written expectations.
 */
object SearchFixtures {

  /**
   * offerId is the number of offers, not an id. With offerId = 3 the ids run from prefix +
   * "_offer_0" to prefix + "_offer_2", and zero or a negative value gives no offers. tokens adds
   * the single top token "test_token" instead of an empty list. includeSearchModule only chooses
   * which of the two analytics schema URIs is attached; the JSON body is identical either way.
   * Offer coordinates are random, so assert on ids or counts, not on positions.
   */
  fun buildSearch(
    offerIdPrefix: String,
    offerId: Int,
    tokens: Boolean,
    includeSearchModule: Boolean,
  ): Search {
    // The bounding box spans lat 51 to 55 and lng 11 to 15, centred on 53, 13. It contains every
    // offer position, because OfferFactory keeps lat below "54.i" and lng below "14.i", which are
    // always under 55 and 15. Each selectedIndex must stay inside its options list: bathrooms
    // index 1 is "2 Bathrooms" (value 2), and rating index 1 is "3+". The unnamed null after
    // topTokens, and the trailing empty() in each NumericOptionsFilter, are placed by position.
    // Kotlin accepts them only while every named argument before them sits in its declared slot,
    // so reordering those arguments breaks the call. The JSON opens with a blank line and its
    // lines start at column 0, so trimIndent only drops that line. The JSON is a fixed literal;
    // changing a filter above does not change it.
    return Search(
      id = "Test",
      offers = (0 until offerId).map { OfferFactory.buildOffer(it, offerIdPrefix) },
      rankingUrls = emptyList(),
      filterDetails = FilterDetails(
        locationsFilterDetails = LocationFilterDetails(
          id = LocationId("location_id"),
          fullName = "Location Label",
          shortName = "Location Name",
          bounds = LocationFilterBounds(
            center = GeoPoint(
              lat = 53.0,
              lng = 13.0,
            ),
            boundingBox = BoundingBox(
              southwest = GeoPoint(lat = 51.0, lng = 11.0),
              northeast = GeoPoint(lat = 55.0, lng = 15.0),
            )
          ),
          origin = "locationFilters",
          hasAutocomplete = true,
        ),
        dateFilterDetails = CalendarFilterDetails(
          date = CalendarDate(2024, 5, 20),
          interval = 3,
          origin = "calendarFilter",
          isUserSet = true,
        ),
        adultsFilterDetails = NumericOptionsFilter(
          name = "Adults",
          selectedIndex = 0,
          defaultIndex = 0,
          options = listOf(
            NumericOption("0 Adults", 0), NumericOption("1 Adult", 1)
          ),
          origin = "adults",
          isUserSet = true,
          empty(),
        ),
        childrenFilterDetails = NumericOptionsFilter(
          name = "Children",
          selectedIndex = 0,
          defaultIndex = 0,
          options = listOf(
            NumericOption("0 Children", 0), NumericOption("1 Child", 1)
          ),
          origin = "children",
          isUserSet = true,
          empty(),
        ),
        childrenAgesFilterDetails = ChildrenAgesFilterDetails(
          name = "Children Ages",
          selectedAgesOptions = listOf(),
          predefinedAges = listOf(
            ChildAgeOption("Under 1", 0), ChildAgeOption("1 year old", 1)
          ),
          origin = "children_ages",
          isUserSet = false
        ),
        bedroomsFilterDetails = NumericOptionsFilter(
          name = "Bedrooms",
          selectedIndex = 0,
          defaultIndex = 0,
          options = listOf(
            NumericOption("Any", 0), NumericOption("1 Bedroom", 1)
          ),
          origin = "bedrooms",
          isUserSet = true,
          empty(),
        ),
        bathroomsFilterDetails = NumericOptionsFilter(
          name = "Bathrooms",
          selectedIndex = 1,
          defaultIndex = 1,
          options = listOf(
            NumericOption("1 Bathroom", 1), NumericOption("2 Bathrooms", 2)
          ),
          origin = "bathrooms",
          isUserSet = true,
          empty(),
        ),
        petsFilterDetails = null,
        priceFilterDetails = PriceFilterDetails(
          priceRange = PriceRange(
            min = 9,
            max = 1000,
            currency = "EUR",
          ),
          currentPriceRange = PriceRange(
            min = 9,
            max = 1000,
            currency = "EUR",
          ),
          selectedPriceType = "totalPrice",
          priceTypes = listOf(
            PriceTypeDetails(
              value = "perNight",
              label = "Per night",
              searchScore = 1L,
            ),
            PriceTypeDetails(
              value = "totalPrice",
              label = "Total",
              searchScore = 4L,
            ),
          ),
          currency = null,
          origin = "price",
          isUserSet = false,
        ),
        dordaTixFilterDetails = DordaTixFilterDetails(
          value = "dordaTix",
          name = "Free cancellation",
          description = "Free cancellation description",
          isSelected = true,
          onInfoClicked = false,
        ),
        onlyAvailableFilterDetails = null,
        amenityFilterDetails = AmenityFilterDetails(
          amenities = listOf(
            AmenityItem("Pets allowed", "pets_allowed", false),
            AmenityItem("Internet", "internet", false),
            AmenityItem("Pool", "pool", false)
          ),
          origin = "properties",
          isUserSet = false,
        ),
        accommodationTypeFilterDetails = AccommodationTypeFilterDetails(
          accommodationType = listOf(
            AccommodationType("House", "holiday_house", false),
            AccommodationType("Apartment", "holiday_apartment", false),
            AccommodationType("Park", "holiday_park", false),
          ),
          origin = "type",
          isUserSet = false,
        ),
        distanceToCenterFilterDetails = NumericOptionsFilter(
          name = "Distance to Center",
          selectedIndex = 0,
          defaultIndex = 0,
          options = listOf(NumericOption("Any", 0), NumericOption("Max 200m", 1)),
          origin = "",
          isUserSet = false,
          empty(),
        ),
        distanceToSnowFilterDetails = NumericOptionsFilter(
          name = "Distance to Ski",
          selectedIndex = 0,
          defaultIndex = 0,
          options = listOf(NumericOption("Any", 0), NumericOption("Max 200m", 1)),
          origin = "",
          isUserSet = false,
          empty(),
        ),
        distanceToWaterFilterDetails = NumericOptionsFilter(
          name = "Distance to Water",
          selectedIndex = 0,
          defaultIndex = 0,
          options = listOf(NumericOption("Any", 0), NumericOption("Max 200m", 1)),
          origin = "toWater",
          isUserSet = false,
          empty(),
        ),
        saleTypesFilterDetails = SaleTypesFilterDetails(
          saleType = listOf(
            SaleType(
              name = "Instantly bookable",
              desc = "Instantly bookable description",
              value = "always_instantly_bookable",
              isSelected = false,
            )
          ),
          origin = "saleType",
          isUserSet = false,
        ),
        sortFilterDetails = SortTypesFilterDetails(
          name = "Sort",
          selectedValue = "default",
          defaultValue = "default",
          types = listOf(
            SortTypeOption(value = "default", name = "Default"),
            SortTypeOption(value = "best_value", name = "Best Value"),
          ),
          origin = "sot",
          isUserSet = false,
        ),
        ratingFilterDetails = RatingsFilterDetails(
          name = "",
          selectedIndex = 1,
          defaultIndex = 1,
          options = listOf(
            RatingOption("3.5+", 3.5f, 3), RatingOption("3+", 3.0f, 2), RatingOption("Any", 1.0f, 1)
          ),
          origin = "rating",
          isUserSet = false,
        ),
        dateRangeFilterDetails = DateRangeFilterDetails(
          startDate = null,
          endDate = CalendarDate(2024, 5, 1),
          flexibilityDays = 12,
          origin = "dateRange",
          isUserSet = false,
        ),
      ),
      inlineFilterDetails = FilterDetails(
        amenityFilterDetails = AmenityFilterDetails(
          amenities = listOf(
            AmenityItem("Pets Allowed", "pets_allowed", false),
            AmenityItem("Internet", "internet", false),
            AmenityItem("Pool", "pool", false)
          ),
          origin = "properties",
          isUserSet = false,
        ),
      ),
      topTokens = if (tokens) listOf("test_token") else emptyList(),
      null,
      searchRanking = SearchRanking(
        description = "Test description",
        banner = UrlString("https://www.holiday-search.example"),
      ),
      analyticsContext = AnalyticsContext(
        jsonStorage = """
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
        schemaUri = if (includeSearchModule) AnalyticsSchemaUri("iglu:com.teldevo/context-search/jsonschema/3-15-0") else AnalyticsSchemaUri(
          "iglu:com.teldevo/context-alt-search/jsonschema/1-5-2"
        )
      )
    )
  }
}

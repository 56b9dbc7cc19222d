/*
 * Builds fake search detail offers for a given id without any network call. Every field is filled
 * with fixed sample values, and the titles and provider offer ids reuse the id. Only the map
 * coordinates vary, because they are drawn at random on each call. After building, the parity of
 * the id's hash decides whether the offer is returned loaded or cut down to a not-available entry,
 * so a list of ids always gives the same mix of both states. OfferListFactory calls
 * createMockOffer once for each id.
 */
package offer.mock

import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import app.data2.CalendarDate
import app.data2.GeoPoint
import app.data2.ImageSet
import app.data2.UrlString
import app.location2.LocationId
import app.model.pricing.PriceMode
import app.query.BookingType
import app.query.LoadState
import app.query.OfferTitle
import app.query.OfferUnit2
import app.query.ProviderOffer2
import app.query.SearchDetailsOffer
import app.query.SearchDetailsOfferContainer
import app.query.SearchDetailsOfferLocation
import app.query.SearchDetailsOfferLocationTrail
import app.query.SearchDetailsOfferPrice
import app.query.SearchDetailsOfferPriceCollection
import app.query.SearchDetailsOfferPriceDiscount
import app.query.SearchDetailsOfferPriceValue
import app.query.SearchRating
import kotlin.random.Random

/**
 * A stateless singleton whose only changing input is the shared default Random used for
 * coordinates. For the same id, loaded results from different calls therefore differ only in
 * latitude and longitude. Because the object is internal, only code in its module can reach it,
 * and the public OfferListFactory is the shown caller.
 */
internal object MockOfferFactory {
    /**
     * The status follows String.hashCode, which depends only on the characters, so the same id
     * always gets the same state on every call and run. For example, "a" hashes to 97, which is
     * odd, so it comes back loaded; "b" hashes to 98, which is even, so it comes back not
     * available. Negative hashes behave the same way. An odd negative hash gives a remainder of
     * -1, not 0, so it stays loaded, while an even negative hash gives 0 and is marked
     * unavailable.
     */
    fun createMockOffer(id: String): SearchDetailsOfferContainer {
        // The full offer is built before the availability check, even when it is then discarded.
        // Its prices agree with each other. The current per-night value of 50.5 over a duration of
        // 2 gives the total of 101.0. The struck-through 100.5 per night gives 201.0, and the
        // single provider offer carries that same price. The coordinates come from
        // Random.nextDouble(from, until), so latitude lies in [51.0, 54.0) and longitude in [11.0,
        // 14.0), and the upper bounds are never reached. The analytics JSON is a raw string, and
        // trimIndent strips its shared indentation.
        val mockOfferContainer = SearchDetailsOfferContainer(
            offerId = id,
            status = LoadState.LOADED,
            searchDetailsOffer = SearchDetailsOffer(
                id = id,
                title = OfferTitle(
                    unit = "Unit title $id",
                    general = "General title $id",
                    attributes = "Attributes title $id",
                ),
                bookingType = BookingType.ONSITE_BOOKING,
                providerName = "mock",
                deeplink = UrlString("https://www.vacation-rentals.example"),
                bedroomsCount = 2,
                bathroomsCount = 2,
                maxPersonsCount = 2,
                location = SearchDetailsOfferLocation(
                    id = LocationId("location_id"),
                    label = "Location label",
                    trail = SearchDetailsOfferLocationTrail(
                        offer = "Offer location trail",
                        search = "Search location trail",
                        details = "Details location trail",
                        level1 = "Level 1 trail",
                        level2 = "Level 2 trail",
                        level3 = "Level 3 trail",
                        level4 = "Level 4 trail",
                        level5 = "Level 5 trail",
                        level6 = "Level 6 trail",
                    ),
                    coordinates = GeoPoint(
                        latitude = Random.nextDouble(51.0, 54.0),
                        longitude = Random.nextDouble(11.0, 14.0),
                    ),
                ),
                accommodationTypeLabel = "Accommodation type label",
                squareMeters = "123 sq.m.",
                rating = SearchRating(
                    maxStarsCount = 5f,
                    starsValue = 4.5f,
                    ratingsCount = 123,
                    ratingsLabel = "Wow!",
                ),
                media = listOf(
                    ImageSet(
                        small = UrlString("https://cdn.vacation-rentals.example/small/v1/963/2c4/72e5afef796033e08f16d5593e.jpg"),
                        medium = UrlString("https://cdn.vacation-rentals.example/medium/v1/963/2c4/72e5afef796033e08f16d5593e.jpg"),
                        large = UrlString("https://cdn.vacation-rentals.example/large/v1/963/2c4/72e5afef796033e08f16d5593e.jpg"),
                        aspectRatio = 1.3f,
                    ),
                    ImageSet(
                        small = UrlString("https://cdn.vacation-rentals.example/small/v1/963/2c4/72e5afef796033e08f16d5593e.jpg"),
                        medium = UrlString("https://cdn.vacation-rentals.example/medium/v1/963/2c4/72e5afef796033e08f16d5593e.jpg"),
                        large = UrlString("https://cdn.vacation-rentals.example/large/v1/963/2c4/72e5afef796033e08f16d5593e.jpg"),
                        aspectRatio = 1.3f,
                    ),
                ),
                salesArguments = emptyList(),
                prices = SearchDetailsOfferPriceCollection(
                    striked = SearchDetailsOfferPrice(
                        type = PriceMode.TOTAL_PRICE,
                        perNight = SearchDetailsOfferPriceValue(
                            value = 100.5,
                            currencyCode = "EUR",
                            duration = 1,
                            valueInEur = 100.5,
                        ),
                        total = SearchDetailsOfferPriceValue(
                            value = 201.0,
                            currencyCode = "EUR",
                            duration = 2,
                            valueInEur = 201.0,
                        ),
                        arrival = CalendarDate(2025, 5, 20),
                        duration = 2,
                        dordaTixUntil = CalendarDate(2025, 5, 10),
                        isExact = true,
                        isFeesExcluded = false,
                        usePriceNoTax = false,
                    ),
                    current = SearchDetailsOfferPrice(
                        type = PriceMode.TOTAL_PRICE,
                        perNight = SearchDetailsOfferPriceValue(
                            value = 50.5,
                            currencyCode = "EUR",
                            duration = 1,
                            valueInEur = 50.5,
                        ),
                        total = SearchDetailsOfferPriceValue(
                            value = 101.0,
                            currencyCode = "EUR",
                            duration = 2,
                            valueInEur = 101.0,
                        ),
                        arrival = CalendarDate(2025, 5, 20),
                        duration = 2,
                        dordaTixUntil = CalendarDate(2025, 5, 10),
                        isExact = true,
                        isFeesExcluded = false,
                        usePriceNoTax = false,
                    ),
                    discount = SearchDetailsOfferPriceDiscount(
                        label = "Discount label",
                        description = "Discount description",
                    ),
                ),
                providerOffers = listOf(
                    ProviderOffer2(
                        id = id,
                        analyticsId = id,
                        deeplink = UrlString("https://www.vacation-rentals.example"),
                        bookingType = BookingType.ONSITE_BOOKING,
                        price = SearchDetailsOfferPrice(
                            type = PriceMode.TOTAL_PRICE,
                            perNight = SearchDetailsOfferPriceValue(
                                value = 100.5,
                                currencyCode = "EUR",
                                duration = 1,
                                valueInEur = 100.5,
                            ),
                            total = SearchDetailsOfferPriceValue(
                                value = 201.0,
                                currencyCode = "EUR",
                                duration = 2,
                                valueInEur = 201.0,
                            ),
                            arrival = CalendarDate(2025, 5, 20),
                            duration = 2,
                            dordaTixUntil = CalendarDate(2025, 5, 10),
                            isExact = true,
                            isFeesExcluded = false,
                            usePriceNoTax = false,
                        ),
                        providerName = "mock",
                        providerLabel = "Mock",
                        providerImage = null,
                        ssa = null,
                    )
                ),
                amenities = emptyList(),
                distances = emptyList(),
                unit = OfferUnit2(
                    details = emptyList(),
                    amenities = emptyList(),
                ),
                instantBooking = true,
                isConfirmationModalEnabled = false,
                completed = true,
                analyticsContext = AnalyticsContext(
                    jsonSchema = AnalyticsSchemaUri("iglu:com.teldevo/context-offer/jsonschema/2-5-0"),
                    jsonValues = """
                    {
                        "unitId": "bdfb084f20f154e2",
                        "providerId": "exampleProvider",
                        "providerName": "Example Stays",
                        "pricePerNight": 136,
                        "availability": "direct",
                        "category": "single_offer",
                        "multiId": "1e29697c581a1e34",
                        "multiOptions": null,
                        "pcCampaigns": null,
                        "title": "Ferienhaus in Zirchow mit Grill, Sauna &amp; Terrasse",
                        "tags": "tags",
                        "biddingTags": "biddingTags",
                        "tagsLive": [
                            "pa_pending",
                            "jagermeister",
                            "price_panda",
                            "price_orig",
                            "price_unexpired",
                            "single_option",
                            "rating_avail",
                            "instantConfirmation_avail",
                            "popularAmenities_avail",
                            "safeBooking_avail",
                            "customerService_avail",
                            "fallback_avail",
                            "hour_12",
                            "rdate_20240123",
                            "title_generated"
                        ],
                        "ssa": "ssa",
                        "ssb": "ssb",
                        "ssc": "ssc",
                        "rsd": null,
                        "tsd": "tsd",
                        "discounts": "[{\"type\":\"highest_range_discount\",\"static_value\":null,\"calc_value\":null}]",
                        "imageCount": 28,
                        "videoCount": 0,
                        "firstImageId": "9632c472e5afef796033e08f16d5593e",
                        "mbpi": null,
                        "mbpu": null,
                        "country": "DE"
                    }
                    """.trimIndent(),
                )
            )
        )
        // offers whose id hash is even are reported as not available
        return if (id.hashCode() % 2 == 0) {
            // copy keeps offerId, so callers can still match the entry to the id they asked for.
            // It sets NOT_AVAILABLE and nulls the offer, which also discards the random
            // coordinates built above, so any code that reads searchDetailsOffer must handle null
            // for these ids.
            mockOfferContainer.copy(
                status = LoadState.NOT_AVAILABLE,
                searchDetailsOffer = null,
            )
        } else {
            // The loaded path returns the container exactly as built, with status LOADED and the
            // offer's completed flag set to true. Both media entries point to the same image set
            // with an aspect ratio of 1.3. salesArguments, amenities, distances and the unit lists
            // are empty lists rather than null, so consumers can iterate them without null checks.
            mockOfferContainer
        }
    }
}

/*
 * Maps one offer document into a SearchDetailsOffer. parse reads documentId first, then does every
 * further read through the value returned by appendPath with that id, handing nested parts to
 * helper parsers. Analytics is optional: when the schema is missing or analytics is not an object,
 * the problem is logged and the context left null. isUnavailable checks a raw offer before
 * parsing, and images filters parsed media.
 */
package app.query

import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import app.data2.UrlString
import app.data2.buildUrl
import app.data2.ImageMapper.toHlsStreamsOrNull
import app.data2.ImageMapper.toImageSetOrNull
import app.data2.ImageSet
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError

object SearchDetailsOfferParser {
    /**
     * These are getters, not stored values, so each access builds a new SearchError. Both share
     * one subcategory and differ only in their message.
     */
    private val AnalyticsParsingError
        get() = SearchError(
            subcategory = SearchErrorCode.locationFilterNotFound,
            message = "offer context not available "
        )
    private val AnalyticsSchemaNotProvidedError
        get() = SearchError(
            subcategory = SearchErrorCode.locationFilterNotFound,
            message = "schema not set"
        )

    fun parse(
        json: JsonValue,
        baseUrl: UrlString,
        schema: AnalyticsSchemaUri?
    ): SearchDetailsOffer {
        // The id comes from the unmodified json, because jp is derived from it.
        val offerId = json.getChild("documentId").requireString()
        val jp = json.appendPath(offerId)
        // Videos come before images, so media keeps that order. Entries that a mapper returns null
        // for are dropped.
        val media = jp.getChild("videos").arrayOr().asList().mapNotNull { it.toHlsStreamsOrNull() } +
            jp.getChild("images").arrayOr().asList().mapNotNull { it.toImageSetOrNull() }
        // salesArguments pass each child the list size and its index, drop nulls and sort by
        // descending type priority. Each key of the distances object is passed as the type string,
        // and unparseable entries are dropped by parseOrNull.
        return SearchDetailsOffer(
            id = offerId,
            title = toOfferTitle(jp),
            bookingType = jp.getChild("bookingType").parseBookingType(),
            providerName = jp.getChild("providerName").requireString(),
            deeplink = jp.getChild("deepLink").buildUrl(baseUrl),
            accommodationTypeLabel = jp.getChild("accommodationType").requireString(),
            squareMeters = jp.getChild("squareMeters").stringOrNull(),
            maxPersonsCount = jp.getChild("maximumPersons").intOrNull(),
            bedroomsCount = jp.getChild("bedrooms").intOrNull(),
            bathroomsCount = jp.getChild("bathrooms").intOrNull(),
            location = jp.parseOfferLocation(),
            rating = jp.getChild("ratings").parseRating(),
            media = media,
            salesArguments = jp.getChild("salesArguments")
                .arrayOr().asList()
                .let { children ->
                    children.mapIndexedNotNull { idx, child -> child.parseSalesArgument(children.size, idx) }
                }
                .sortedByDescending { it.type.priority },
            prices = jp.parseCollection(),
            providerOffers = jp.getChild("childrenData").arrayOr().asList().map {
                it.toProviderOffer(baseUrl)
            },
            amenities = jp.getChild("properties")
                .getChild("locationTopMatch")
                .arrayOr().asList()
                .mapNotNull { it.parseNamedItemOrNull() },
            distances = jp.getChild("distances").keys().mapNotNull { key ->
                DistanceParser.parseOrNull(jp.getChild("distances").getChild(key), key)
            },
            unit = jp.toOfferUnit(),
            instantBooking = jp.getChild("instantBooking").nonEmptyString() != null,
            isConfirmationModalEnabled = jp.getChild("isConfirmationModalEnabled").requireBoolean(),
            completed = jp.getChild("completed").requireBoolean(),
            analyticsContext = if (schema != null && jp.getChild("analytics").isObject()) {
                // The analytics object is stored as a string together with the schema, so both
                // must be present.
                AnalyticsContext(
                    jsonValues = jp.getChild("analytics").toUnquotedString(),
                    jsonSchema = schema
                )
            } else {
                // A missing schema selects the schema error even when analytics is also absent. In
                // either case parsing continues.
                Logger.logError(
                    LogLevel.ERROR,
                    if (schema == null) AnalyticsSchemaNotProvidedError else AnalyticsParsingError
                )
                null
            }
        )
    }

    /**
     * True if there is no offer data, or if the offer is not completed and has no deep link
     * or no children data.
     */
    val JsonValue.isUnavailable: Boolean
        get() = when {
            isNull() -> true
            // A completed offer counts as available whatever its deepLink or childrenData.
            getChild("completed").booleanOr() -> false
            getChild("deepLink").isNull() -> true
            else -> getChild("childrenData").arrayOr().asList().isEmpty()
        }

    /**
     * Keeps only the media entries that are ImageSet, in their original order.
     */
    val SearchDetailsOffer.images
        get() = media.mapNotNull { it as? ImageSet }
}

/*
 * Turns a search response into SearchDetails, one container per element of the offers array. Each
 * container's LoadState records whether the offer loaded completed, loaded uncompleted, or is
 * still incomplete. A JsonError from one offer is logged and drops only that offer.
 */
package app.query

import app.data2.parseSchemaOrNull
import app.data2.AnalyticsSchemaUri
import app.data2.UrlString
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseOffers(baseUrl: UrlString): SearchDetails {
    val offers = getChild("offers").arrayOrEmpty().mapNotNull { offerJson ->
        try {
            // Read from the response root, not the offer element, so every offer gets the same
            // analytics schema.
            val analyticsSchema =
                getChild("analytics").getChild("settings").getChild("schemas").getChild("contextOffer").parseSchemaOrNull()
            offerJson.parseOffer(baseUrl, analyticsSchema)
        } catch (error: JsonError) {
            Logger.logError(LogLevel.ERROR, error)
            null
        }
    }
    return SearchDetails(offers)
}

fun JsonValue.parseOffer(baseUrl: UrlString, schema: AnalyticsSchemaUri?): SearchDetailsOfferContainer {
    // Offers flagged unavailable skip full parsing and keep only their documentId.
    return if (with(SearchDetailsOfferParser) { isUnavailable }) {
        SearchDetailsOfferContainer(getChild("documentId").requireString(), LoadState.INCOMPLETE, null)
    } else {
        try {
            // LOADED only when the parsed offer is completed, otherwise LOADED_DIRTY.
            val offer = SearchDetailsOfferParser.parse(this, baseUrl, schema)
            SearchDetailsOfferContainer(
                offerId = offer.id,
                status = if (offer.completed) LoadState.LOADED else LoadState.LOADED_DIRTY,
                searchDetailsOffer = offer,
            )
        } catch (error: JsonError) {
            // A completed offer that fails to parse is an error
            if (getChild("completed").requireBoolean()) throw error
            // An offer that is not completed yet is kept as incomplete
            SearchDetailsOfferContainer(getChild("documentId").requireString(), LoadState.INCOMPLETE, null)
        }
    }
}

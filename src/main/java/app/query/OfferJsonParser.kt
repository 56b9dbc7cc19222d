package app.query

import app.data2.AnalyticsSchemaParser
import app.data2.AnalyticsSchemaUri
import app.data2.ClaimLink
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * An offer that throws JsonError is logged and dropped, so the result can hold fewer offers than
 * the array.
 */
fun JsonValue.parseOffers(baseUrl: ClaimLink): SearchDetails {
    val offers = this["offers"].arrayOrNull.mapNotNull { offerJson ->
        try {
            // The schema is read from the root document, so every offer gets the same one.
            val analyticsSchema = AnalyticsSchemaParser.parseSchemaOrNull(
                this["analytics"]["settings"]["schemas"]["contextOffer"]
            )
            offerJson.parseOffer(baseUrl, analyticsSchema)
        } catch (error: JsonError) {
            Logger.logError(LogLevel.ERROR, error)
            null
        }
    }
    return SearchDetails(offers)
}

fun JsonValue.parseOffer(baseUrl: ClaimLink, schema: AnalyticsSchemaUri?): SearchDetailsOfferContainer {
    // Unavailable offers become INCOMPLETE with no offer. This still requires a string documentId.
    return if (SearchDetailsOfferParser.isUnavailable(this)) {
        SearchDetailsOfferContainer(this["documentId"].requireString(), LoadState.INCOMPLETE, null)
    } else {
        try {
            val offer = SearchDetailsOfferParser.parse(this, baseUrl, schema)
            // Completed offers are LOADED. Partial ones are LOADED_DIRTY so callers can tell them
            // apart.
            SearchDetailsOfferContainer(
                offerId = offer.id,
                status = if (offer.completed) LoadState.LOADED else LoadState.LOADED_DIRTY,
                searchDetailsOffer = offer,
            )
        } catch (error: JsonError) {
            // A completed offer that fails to parse is an error
            if (this["completed"].requireBoolean()) throw error
            // An offer that is not completed yet is kept as incomplete
            SearchDetailsOfferContainer(this["documentId"].requireString(), LoadState.INCOMPLETE, null)
        }
    }
}

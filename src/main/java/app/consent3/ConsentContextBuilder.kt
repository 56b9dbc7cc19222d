/*
 * Turns a region flag and lists of granted and denied services into an AnalyticsContext, which
 * pairs a JSON string with a schema URI. Bad input is rejected at construction, and any failure in
 * either step becomes a ConsentError.
 */
package app.consent3

import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import com.teldevo.sdk.model.facade.consent.ConsentError
import consent.StorageError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

internal class ConsentContextBuilder(
    private val isEuRegion: Boolean,
    private val grantedServices: List<String>,
    private val deniedServices: List<String>,
) {
    /**
     * Each list may hold at most 50 names, each 1 to 64 chars long; a 51-entry list or an empty
     * name fails require and is rethrown as ConsentError with invalidContext.
     */
    init {
        try {
            require(grantedServices.size in 0..50)
            grantedServices.forEach { require(it.length in 1..64) }
            require(deniedServices.size in 0..50)
            deniedServices.forEach { require(it.length in 1..64) }
        } catch (e: Throwable) {
            throw ConsentError(StorageError.invalidContext(), cause = e)
        }
    }

    fun toContext(): AnalyticsContext {
        try {
            // Empty service lists are sent as JSON null
            val json: Map<String, JsonElement> = mapOf(
                "region" to JsonPrimitive(if (isEuRegion) "eu" else "non_eu"),
                "grantedServices" to JsonArray(grantedServices.map { JsonPrimitive(it) }).ifEmpty { JsonNull },
                "deniedServices" to JsonArray(deniedServices.map { JsonPrimitive(it) }).ifEmpty { JsonNull },
            )
            // Example: an EU region, granted ["a"] and an empty denied list give
            // {"region":"eu","grantedServices":["a"],"deniedServices":null}, with keys in mapOf
            // order.
            return AnalyticsContext(
                jsonValues = Json.encodeToJsonElement(json).toString(),
                jsonSchema = AnalyticsSchemaUri(ConsentContextSchema),
            )
        } catch (e: Throwable) {
            throw ConsentError(StorageError.invalidContext(), cause = e)
        }
    }
}

/**
 * Schema identifier sent with every context built here.
 */
internal const val ConsentContextSchema = "iglu:com.teldevo/context-consent/jsonschema/1-0-0"

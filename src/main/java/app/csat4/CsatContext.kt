package app.csat4

import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import com.teldevo.sdk.model.facade.csat.CsatError
import csat.CsatErrorCode
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Each check in init throws CsatError with invalidContext, keeping the failure from require
 * as cause.
 */
class CsatContext(
   private val id: String,
   private val rating: Int,
   private val maximumRating: Int,
   private val influences: List<String>
) {

   init {
      try {
         require(id.length in 1..128)
         require(rating in 0..10)
         require(maximumRating in 1..10)
         require(maximumRating >= rating)
         require(rating in 0..maximumRating)
         // An empty influences list passes, but each entry must be 1 to 64 characters long.
         require(influences.all { it.length in 1..64 })
      } catch (e: Throwable) {
         throw CsatError(CsatErrorCode.invalidContext(), cause = e)
      }
   }

   /**
    * Creates a self-describing [AnalyticsContext] with CSAT data.
    *
    * @return An instance of [AnalyticsContext] with the CSAT survey ID, rating, maximum rating and influences.
    */
   fun toSelfDescribing(): AnalyticsContext {
      // Serialization failures get the same error code as invalid input in init.
      try {
         val map = mapOf(
            "id" to JsonPrimitive(id),
            "rating" to JsonPrimitive(rating),
            "maximum_rating" to JsonPrimitive(maximumRating),
            "influences" to JsonArray(influences.map { JsonPrimitive(it) })
         )
         // Encodes the map as a JSON object through the serialization library's default instance
         val element = Json.encodeToJsonElement(MapSerializer(String.serializer(), JsonElement.serializer()), map)
         return AnalyticsContext(
            element.toString(),
            AnalyticsSchemaUri(
               "iglu:com.teldevo/context-csat/jsonschema/1-0-0"
            )
         )
      } catch (e: Throwable) {
         throw CsatError(CsatErrorCode.invalidContext(), cause = e)
      }
   }
}

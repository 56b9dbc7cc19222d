package app.csat4

import app.data2.AnalyticsContext
import app.data2.AnalyticsSchemaUri
import com.teldevo.sdk.model.facade.csat.CsatError
import csat.CsatErrorCode

/**
 * Each check in init throws CsatError with contextCreationFailed, keeping the failure from require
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
         throw CsatError(CsatErrorCode.contextCreationFailed, cause = e)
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
            "id" to bg.m_2.c(id),
            "rating" to bg.m_2.b(rating),
            "maximum_rating" to bg.m_2.b(maximumRating),
            "influences" to bg.d_2(influences.map { bg.m_2.c(it) })
         )
         // Encodes the map as a JSON object through the serialization library's default instance
         val element = bg.c_2.d.d(ag.a0(serialization2.O0_2.a, bg.k_2.Companion.serializer()), map)
         return AnalyticsContext(
            element.toString(),
            AnalyticsSchemaUri(
               "iglu:com.teldevo/context-csat/jsonschema/1-0-0"
            )
         )
      } catch (e: Throwable) {
         throw CsatError(CsatErrorCode.contextCreationFailed, cause = e)
      }
   }
}

/*
 * Builds a ReviewItem from a JSON object, with the ReviewItemState supplied by the caller rather
 * than read from JSON. A JSON null yields null. A JsonError from any read is logged at ERROR and
 * also yields null.
 */
package network

import app.data2.ImageMapper
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object ReviewItemParser {

    fun parseReviewItem(value: JsonValue, state: ReviewItemState): ReviewItem? {
        return if (value.isNull()) {
            null
        } else try {
            // Read up front so the raw string is wrapped only when present. Any string is
            // accepted, not just the predefined SOLO, COUPLE, FAMILY or GROUP values.
            val travellerType = value.getChild("travellerType").stringOrNull()
            ReviewItem(
              reviewId = value.getChild("reviewId").stringOrNull(),
              rating = parseReviewItemRating(value.getChild("rating")),
              date = value.getChild("date").requireString(),
              nickname = value.getChild("nickname").stringOrNull(),
              country = value.getChild("country").stringOrNull(),
              title = value.getChild("title").stringOrNull(),
              isVerifiedGuest = value.getChild("isVerifiedGuest").booleanOr(false),
              provider = value.getChild("provider").stringOrNull(),
              review = value.getChild("text").requireString(),
              state = state,
              travellerType = travellerType?.let { ReviewItemTravellerType(travellerType) },
              verificationLogo = with(ImageMapper) { value.getChild("verificationLogo").toImageSetOrNull() }
            )
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

    private fun parseReviewItemRating(value: JsonValue): ReviewItemRating? {
        return if (value.isNull()) {
            null
        } else try {
            // All three fields are read with require calls. For example, value 8.5 and scale 10
            // become 8.5f and 10f. If any read throws JsonError, only the rating becomes null, not
            // the whole review.
            ReviewItemRating(
              value = value.getChild("value").requireDouble().toFloat(),
              scale = value.getChild("scale").requireDouble().toFloat(),
              label = value.getChild("label").requireString()
            )
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}

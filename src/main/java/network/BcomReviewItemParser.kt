/*
 * Turns a JSON object into a BcomReviewItem, or returns null for a JSON null or when any read
 * throws JsonError, which is logged at ERROR level.
 */
package network

import app.data2.parseUrlValue
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object BcomReviewItemParser {

    fun parseBcomReviewItem(value: JsonValue): BcomReviewItem? {
        return if (value.isNull()) {
            null
        } else try {
            // The JSON key "link" feeds deeplink. The rating goes through a helper with its own
            // catch, so a broken rating is logged and becomes null while the item itself still
            // builds.
            BcomReviewItem(
              title = value.getChild("title").requireString(),
              pros = value.getChild("pros").requireString(),
              cons = value.getChild("cons").requireString(),
              rating = parseBcomReviewItemRating(value.getChild("rating")),
              reviewedByLabel = value.getChild("reviewedByLabel").requireString(),
              deeplink = value.getChild("link").parseUrlValue()
            )
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

    private fun parseBcomReviewItemRating(value: JsonValue): BcomReviewItemRating? {
        return if (value.isNull()) {
            null
        } else try {
            // The label key here is "ratingLabel", unlike "label" in the other review rating
            // parser. The value is narrowed from Double to Float.
            BcomReviewItemRating(
              value = value.getChild("value").requireDouble().toFloat(),
              label = value.getChild("ratingLabel").stringOr()
            )
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}

/*
 * Converts a network MetaRating into a Ratings.Rating by keeping the raw value and adding a label
 * formatted by RatingFormatter; label is always set to an empty string.
 */
package reviews

import app.search.util.RatingFormatter
import com.teldevo.reviews.model.Ratings
import network.MetaRating

class RatingMapper {

    fun toRating(metaRating: MetaRating): Ratings.Rating {
        // value keeps the raw number; valueLabel holds its formatted string.
        val localizedValue = metaRating.value
        val ratingValue = formatRating(metaRating.value)

        return Ratings.Rating(
            id = metaRating.id,
            value = localizedValue,
            valueLabel = ratingValue,
            ratingLabel = metaRating.ratingLabel,
            label = ""
        )
    }

    /**
     * The !! throws if the formatter returns null for a value.
     */
    internal fun formatRating(value: Float): String = RatingFormatter.format(value)!!

}

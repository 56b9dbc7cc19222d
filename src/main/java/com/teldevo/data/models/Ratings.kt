/*
 * Holds review data: aggregate ratings, the review list and its translated counterpart, plus an
 * info text. Rating and Review each compute an id from a subset of their fields with the
 * 31-multiplier hash pattern. A Review's id folds in its Rating's id, so the two ids stay
 * consistent.
 */
package com.teldevo.data.models

data class Ratings(
    val metaRatings: List<Rating>? = null,
    var list: List<Review>? = null,
    var translatedList: List<Review>? = null,
    val expediaEpsInfoText: String? = null
) {

    data class Rating(
        val value: Float?,
        val valueLabel: String?,
        val ratingLabel: String?,
        val category: Int? = 0,
        private val scale: Float? = 0f,
        val label: String?,
        val message: String?
    ) {

        // Identifier derived from the category, value and scale only.
        fun obtainId(): Int {
            // A null category and 0 give the same start. For example, category 2 with null value
            // and scale gives 31*(31*2)=1922.
            var result = category ?: 0
            result = 31 * result + (value?.toBits() ?: 0)
            // The default scale 0f has bit pattern 0, so it yields the same id as a null scale.
            result = 31 * result + (scale?.toBits() ?: 0)
            return result
        }
    }

    data class Review(
        val rating: Rating?,
        val date: String?,
        val title: String?,
        private val nickname: String?,
        val text: String?,
        val pros: String?,
        val cons: String?,
        val reviewedByLabel: String?,
        val link: String?,
        val travellerType: String?,
        var isTranslated: Boolean = false,
        val verificationLogo: String?,
        val reviewId: String?,
    ) {

        // Identifier derived from the rating, date, nickname and link only.
        fun obtainId(): Int {
            // A null rating contributes 0, and the Int arithmetic wraps silently on overflow.
            var result = rating?.obtainId() ?: 0
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + (nickname?.hashCode() ?: 0)
            result = 31 * result + (link?.hashCode() ?: 0)
            return result
        }
    }
}

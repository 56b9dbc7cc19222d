/*
 * Holds a review payload: aggregate ratings, the review list with a separate translated list, and
 * provider info text. Each Review nests a Rating, and both compute an Int identifier with the
 * 31-multiplier hash pattern, a review's identifier starting from its rating's.
 */
package com.teldevo.reviews.model

data class Ratings(
    val metaRatings: List<Rating>? = null,
    var list: List<Review>? = null,
    var translatedList: List<Review>? = null,
    val expediaEpsInfoText: String? = null,
) {
    data class Rating(
        val id: String,
        val value: Float?,
        val valueLabel: String?,
        val ratingLabel: String?,
        val category: Int? = 0,
        private val scale: Float? = 0f,
        val label: String?,
    ) {
        // Identifier built from category, value and scale only
        fun obtainId(): Int {
            // A null category, like a null value or scale, counts as 0; for example, category 2
            // with value and scale null gives 31 * (31 * 2) = 1922.
            var result = category ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (scale?.hashCode() ?: 0)
            return result
        }
    }

    data class Review(
        val rating: Rating?,
        val date: String?,
        val title: String?,
        val nickname: String?,
        val text: String?,
        val pros: String?,
        val cons: String?,
        val reviewedByLabel: String?,
        val link: String?,
        val travellerType: String?,
        var isTranslated: Boolean = false,
        val verificationLogo: String?,
        val reviewId: String?,
        val provider: String?,
        val isVerifiedGuest: Boolean = false,
        val country: String?,
        val isLoading: Boolean,
    ) {
        // Identifier built from rating, date, nickname and link only
        fun obtainId(): Int {
            // A review with no rating starts from 0. Text, title and isTranslated are not hashed,
            // so a translated copy sharing rating, date, nickname and link gets the same
            // identifier.
            var result = rating?.obtainId() ?: 0
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + (nickname?.hashCode() ?: 0)
            result = 31 * result + (link?.hashCode() ?: 0)
            return result
        }
    }
}

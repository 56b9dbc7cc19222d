/*
 * Parcelable star-rating display state built from an optional Rating. Data holds the star value,
 * its formatted text and the review count. EmptyStars stands for a missing rating and carries a
 * filler Data with zero stars.
 */
package app.booking.summary

import android.os.Parcelable
import app.search.util.RatingFormatter
import com.teldevo.shared.common.model.offers.Rating
import kotlinx.parcelize.Parcelize

sealed class RatingStars : Parcelable {
    @Parcelize
    data class Data(
        val starsValue: Float,
        val starsText: String,
        val reviewCount: Int?,
    ) : RatingStars()

    @Parcelize
    object EmptyStars : RatingStars() {
        val emptyStarsState = Data(
            starsValue = 0f,
            starsText = " ",
            reviewCount = null,
        )
    }

    companion object {
        /**
         * A null rating gives EmptyStars. A rating whose starValue is null still gives Data with
         * 0f stars, and with "" text when the formatter returns null.
         */
        fun fromRating(rating: Rating?): RatingStars {
            return if (rating != null) {
                Data(
                    starsValue = rating.starValue ?: 0f,
                    starsText = RatingFormatter.format(rating.starValue) ?: "",
                    reviewCount = rating.reviewCount,
                )
            } else {
                EmptyStars
            }
        }
    }
}

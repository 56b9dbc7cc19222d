/*
 * Holds a parsed offer rating: the star scale, the value on that scale, and an optional review
 * count and label. The hand-written toString gives the same layout as a data class default.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferRating(
    val maxStarsCount: Float,
    val starsValue: Float,
    val ratingsCount: Int?,
    val ratingsLabel: String?,
) : Parcelable {
    override fun toString(): String = buildString {
        append("SearchDetailsOfferRating")
        append("(")
        append("maxStarsCount=$maxStarsCount")
        append(", starsValue=$starsValue")
        append(", ratingsCount=$ratingsCount")
        append(", ratingsLabel=$ratingsLabel")
        append(")")
    }
}

/**
 * The rating of a search details offer under the name its mappers use.
 */
typealias SearchRating = SearchDetailsOfferRating

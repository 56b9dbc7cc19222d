/*
 * The result of DistanceParser: a DistanceType and a whole-meter distance.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferDistance(
    val type: DistanceType,
    val distanceInMeters: Int
) : Parcelable

/*
 * A closed set of distance kinds, each holding the exact key string used in offer JSON.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DistanceType(val value: String) : Parcelable {
    WATER("water"),
    CENTER("center"),
    SKI("ski"),
    SEARCHED_LOCATION("searchedLocation"),
    NEARBY("nearby")
}

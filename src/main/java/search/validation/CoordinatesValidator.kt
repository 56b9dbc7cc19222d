/*
 * Checks a "lat,lon" point. Its NUMBER fragment, shared with BoundsValueType, takes an optional
 * sign, decimals and exponent.
 */
package search.validation

import android.os.Parcelable
import app.extensions.SearchPattern
import kotlinx.parcelize.Parcelize

@Parcelize
data object CoordinatesValidator : Parcelable, SearchPattern {
    /**
     * One point as "latitude,longitude", e.g. "52.5,13.3".
     */
    override fun pattern(): Regex = "$NUMBER,$NUMBER".toRegex()

    internal const val NUMBER = "-?\\d+(\\.\\d+)?([eE]-?\\d+)?"
}

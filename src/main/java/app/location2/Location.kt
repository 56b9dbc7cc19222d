/*
 * Holds a location's id, display label and search parameters as a parcelable value; the parameters
 * stay private to the class.
 */
package app.location2

import android.os.Parcelable
import app.search.parameters.SearchParameters
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val id: LocationId,
    val label: String,
    private val searchParameters: SearchParameters,
) : Parcelable

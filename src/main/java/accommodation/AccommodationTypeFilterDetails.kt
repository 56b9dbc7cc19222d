/*
 * A parsed accommodation-type filter that holds its type options together with the FilterDetails2
 * name and active flag.
 */
package accommodation

import app.filter3.FilterDetails2
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccommodationTypeFilterDetails(
    val accommodationTypes: List<AccommodationType>,
    override val name: String,
    override val isActive: Boolean
) : FilterDetails2

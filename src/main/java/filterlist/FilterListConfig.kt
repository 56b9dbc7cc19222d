/*
 * Pairs search parameters with a session id, which UuidGenerator generates per instance when none
 * is passed.
 */
package filterlist

import android.os.Parcelable
import app.data2.UuidGenerator
import app.search.parameters.SearchParameters
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class FilterListConfig(
    val searchParameters: SearchParameters,
    val sessionId: String = UuidGenerator.generate(),
) : Parcelable

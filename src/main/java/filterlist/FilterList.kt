/*
 * Represents a parcelable filter list as either a data case with filter details and queried
 * results, or the None case.
 */
package filterlist

import android.os.Parcelable
import app.filter3.FilterDetails
import app.filter3.FilterDetails2
import kotlinx.parcelize.Parcelize
import app.time.Clock

@Parcelize
public sealed class FilterList : Parcelable {
    /**
     * creationMillis falls back to Clock.now() at construction when no value is passed.
     */
    @Parcelize
    public data class FilterListData(
        val filterDetails: FilterDetails,
        val queriedFilterDetailsList: List<FilterDetails2>,
        val unmatchedQuerySummary: String?,
        val creationMillis: Long = Clock.now(),
    ) : FilterList()

    @Parcelize
    public data object None : FilterList()
}

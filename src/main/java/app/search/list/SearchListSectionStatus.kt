package app.search.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchListSectionStatus(
    val searchCompleted: Boolean,
    val pollCompleted: Boolean,
    val alternativeDataCompleted: Boolean,
) : Parcelable

/**
 * True only when search, poll and alternative data have all completed.
 */
val SearchListSectionStatus.isFullyCompleted
    get() = searchCompleted && pollCompleted && alternativeDataCompleted

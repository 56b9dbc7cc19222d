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

/**
 * True once the section's search has returned; a failed search leaves it false, so it is loaded again.
 */
val SearchListSectionStatus.isStarted
    get() = searchCompleted

/**
 * True once the search has returned and polling has ended, i.e. the section holds its offers.
 */
val SearchListSectionStatus.isLoaded
    get() = searchCompleted && pollCompleted

/**
 * True once polling has ended and merged every offer into the section, so its whole list is known.
 */
val SearchListSectionStatus.isExpanded
    get() = pollCompleted

/*
 * Event that wraps a changed filter list as a parcelable FilterListEvent.
 */
package filterlist

import kotlinx.parcelize.Parcelize

@Parcelize
public data class FilterListChangedEvent(public val filterList: FilterList) : FilterListEvent()

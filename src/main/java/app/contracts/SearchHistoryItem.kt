package app.contracts

import android.os.Parcelable
import com.teldevo.shared.common.search.SearchParams
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * One stored recent search as the autocompleter shows it: its location, the search parameters to
 * run it again, the raw extra parameters, and the dates and guest options it was made with.
 */
@Parcelize
data class SearchHistoryItem(
    val location: SearchLocation,
    val searchParams: SearchParams,
    val extraParams: Map<String, String>,
    val isNeighbourhood: Boolean,
    val calendar: SearchCalendar?,
    val range: SearchDateRange?,
    val adults: SearchOption?,
    val children: SearchOption?,
    val bedrooms: SearchOption?,
) : Parcelable {

    /** The raw parameter map the search is rebuilt from. */
    val parameters: Map<String, String> get() = extraParams

    /** A neighbourhood is an area drawn on the map rather than a named place. */
    val isMapSelection: Boolean get() = isNeighbourhood

    /** The range's first day, else the calendar's arrival. */
    val checkIn: LocalDate? get() = range?.dateFrom ?: calendar?.arrival

    /** The range's last day, else the calendar's arrival plus its duration in nights. */
    val checkOut: LocalDate? get() = range?.dateTo ?: calendar?.arrival?.plusDays(calendar.duration.toLong())
}

@Parcelize
data class SearchLocation(
    val locationId: String?,
    val title: String?,
) : Parcelable

@Parcelize
data class SearchCalendar(
    val duration: Int,
    val arrival: LocalDate?,
) : Parcelable

@Parcelize
data class SearchDateRange(
    val duration: Int,
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
) : Parcelable

/** An integer search option (adults, children, bedrooms) with its labels as the filters gave them. */
@Parcelize
data class SearchOption(
    val value: Int,
    val label: String?,
    val titleLabel: String?,
) : Parcelable

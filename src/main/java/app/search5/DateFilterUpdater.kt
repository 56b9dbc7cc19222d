/*
 * Reads dates from an optional Bundle and applies them to an edit of the current SearchParams,
 * reporting the choice to the tracker. Both dates set concrete dates, a start date alone sets the
 * arrival, and anything else clears concrete dates. The resulting params are then tracked and
 * returned.
 */
package app.search5

import android.os.Bundle
import app.context.formatDate
import app.tracking.Tracker
import app.tracking.TrackingHelper
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.tracking.TrackingScreen
import java.util.Date

class DateFilterUpdater(
    private val bundle: Bundle?,
    private val currentSearchParams: SearchParams,

    private val tracker: Tracker,
    private val screen: TrackingScreen
) {
    fun applyDateFilter(): SearchParams {
        val dateFrom = bundle?.getSerializable("date_from") as Date?
        val dateTo = bundle?.getSerializable("date_to") as Date?
        val duration = bundle?.getInt("duration", 0) ?: 0

        val edit = currentSearchParams.edit()

        when {
            dateFrom != null && dateTo != null -> {
                edit.setConcreteDates(dateFrom, dateTo)

                tracker.beginScreen(screen)
                    .withCategoryActionLabel(
                        "filters",
                        "filter_select",
                        "calendar",
                        "${dateFrom.formatDate()} + $duration"
                    )
                    .send()
            }
            // A start date alone sets the arrival and sends no filter event.
            dateFrom != null -> edit.setArrival(dateFrom)
            else -> {
                // Reached with no dates, a null bundle, or only date_to set, and every one of
                // these is tracked as a removal.
                edit.removeConcreteDates()

                tracker.beginScreen(screen)
                    .withCategoryActionLabel(
                        "filters",
                        "filter_remove",
                        "calendar"
                    )
                    .send()
            }
        }

        val params = edit.toSearchParams()
        // Runs after every branch, once the edit has been turned into new params.
        TrackingHelper.trackSearchParams(tracker, screen, params)

        return params
    }
}

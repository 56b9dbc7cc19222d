/*
 * Sends date-picker "select" events to the given Tracker for the given screen; the two methods
 * differ only in their label, "days" or "range".
 */
package app.consent.navigation

import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen

class CalendarTracker {

    fun trackDaysSelected(tracker: Tracker, screen: TrackingScreen) {
        tracker.beginScreen(screen).withCategoryActionLabel(
            "date_picker",
            "select",
            "days"
        ).send()
    }

    fun trackRangeSelected(tracker: Tracker, screen: TrackingScreen) {
        tracker.beginScreen(screen).withCategoryActionLabel(
            "date_picker",
            "select",
            "range"
        ).send()
    }
}

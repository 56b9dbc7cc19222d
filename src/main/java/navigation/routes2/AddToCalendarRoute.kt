/*
 * Navigation route that shows a system chooser for an insert-calendar-event intent, built from the
 * event and the given date formatter.
 */
package navigation.routes2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.ui.common.CalendarIntentBuilder
import com.teldevo.shared.common.model.CalendarEvent
import java.time.format.DateTimeFormatter

class AddToCalendarRoute(
    private val dateFormatter: DateTimeFormatter,
    private val calendarEvent: CalendarEvent
): BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        // A null title lets the platform use its default chooser title.
        activity.startActivity(Intent.createChooser(CalendarIntentBuilder.createInsertIntent(activity, calendarEvent, dateFormatter), null))
    }
}

/*
 * Routes to the availability calendar screen for one offer, handing over optional check-in and
 * check-out dates.
 */
package app.calendar2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.teldevo.ui.screens.calendar.AvailabilityCalendarActivity
import java.util.Date
import navigation.routes.NavigationRoute

class AvailabilityCalendarAction(
    private val offerId: String,
    private val checkIn: Date?,
    private val checkOut: Date?,
) : NavigationRoute() {
    override fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // Arguments go to createIntent in date-then-offer order, unlike the constructor's
        // offer-first order.
        launcher.launch(AvailabilityCalendarActivity.createIntent(context, checkIn, checkOut, offerId))
    }
}

package app.calendar2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import java.util.Date

/**
 * The availability calendar's result: hands the chosen range back to the screen that opened the
 * calendar, under the same extras the calendar was opened with, and closes the calendar.
 */
class DateRangeRequest private constructor(
    private val offerId: String,
    private val dateFrom: Date?,
    private val dateTo: Date,
) : BaseNavigationRoute() {

    private fun intentWithResult(): Intent = Intent().apply {
        putExtra("offer_id", offerId)
        putExtra("date_from", dateFrom)
        putExtra("date_to", dateTo)
    }

    override fun startFromActivity(activity: FragmentActivity) {
        activity.run {
            // The result must be set before finish() so the caller gets RESULT_OK with the dates.
            setResult(Activity.RESULT_OK, intentWithResult())
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun with(offerId: String, dateFrom: Date?, dateTo: Date): DateRangeRequest =
            DateRangeRequest(offerId, dateFrom, dateTo)
    }
}

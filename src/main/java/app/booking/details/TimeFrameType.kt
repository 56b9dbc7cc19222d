/*
 * Lists the timeframe types, each tied to its JSON string value.
 */
package app.booking.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TimeFrameType(val value: String) : Parcelable {

    CHECK_IN("checkin"), RED("red"), ORANGE("orange"), YELLOW("yellow"), GREEN("green");

    /**
     * Left empty so that findTypeByValue can extend it.
     */
    companion object
}

/*
 * Validated hour-and-minute value that can be ordered, compared by value, sent through a Parcel
 * and printed as zero-padded HH:mm.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class TimeOfDay(
  val hour: Int,
  val minute: Int
) : Parcelable, Comparable<TimeOfDay> {
  /**
   * Out-of-range values throw IllegalArgumentException.
   */
  init {
    require(hour in 0..23)
    require(minute in 0..59)
  }

  // Encodes the time as HHmm so that values order correctly.
  private val minutesOfDay: Int
    get() = hour * 100 + minute

  /**
   * Only the sign is meaningful: 9:05 against 10:00 gives 905 - 1000 = -95, which is not a
   * difference in minutes.
   */
  override fun compareTo(other: TimeOfDay): Int {
    return minutesOfDay - other.minutesOfDay
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TimeOfDay> = object : Parcelable.Creator<TimeOfDay> {
      // Reads the hour, then the minute, matching writeToParcel; TimeRange also relies on this
      // two-int layout.
      override fun createFromParcel(parcel: Parcel): TimeOfDay {
        return TimeOfDay(parcel.readInt(), parcel.readInt())
      }

      override fun newArray(size: Int): Array<TimeOfDay?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeOfDay) return false
    if (hour != other.hour) return false
    if (minute != other.minute) return false
    return true
  }

  override fun hashCode(): Int {
    return 31 * hour.hashCode() + minute.hashCode()
  }

  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeInt(hour)
    out.writeInt(minute)
  }

  override fun toString(): String {
    // Hour 7, minute 5 prints as "07:05".
    return """${"$hour".padStart(2, '0')}:${"$minute".padStart(2, '0')}"""
  }
}

/*
 * Pair of optional times of day used for check-in and check-out windows. It is parcelled with a
 * presence flag before each time.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class TimeRange(
  val start: TimeOfDay?,
  val end: TimeOfDay?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<TimeRange> {
    override fun createFromParcel(parcel: Parcel): TimeRange {
      // Each side is read as an int flag; a nonzero flag means a TimeOfDay follows as two ints.
      // This order must match writeToParcel.
      val checkInAvailable = parcel.readInt() != 0
      val checkInTime = if (checkInAvailable) TimeOfDay.CREATOR.createFromParcel(parcel) else null
      val checkOutAvailable = parcel.readInt() != 0
      val checkOutTime = if (checkOutAvailable) TimeOfDay.CREATOR.createFromParcel(parcel) else null
      return TimeRange(checkInTime, checkOutTime)
    }

    override fun newArray(size: Int): Array<TimeRange?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeRange) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  override fun hashCode(): Int {
    // A null side hashes as 0, which matches equals treating two null sides as equal.
    var result = start?.hashCode() ?: 0
    result = 31 * result + (end?.hashCode() ?: 0)
    return result
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Writes 0 for an absent time, or 1 followed by the hour and minute ints.
    if (start == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      start.writeToParcel(out, flags)
    }
    if (end == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      end.writeToParcel(out, flags)
    }
  }

  override fun toString(): String {
    return "TimeRange(startTimeSinceMidnight=$start, endTimeSinceMidnight=$end)"
  }
}

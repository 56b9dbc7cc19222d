/*
 * Immutable, validated calendar date that can be ordered, compared by value, sent through a Parcel
 * and printed as zero-padded year-month-day.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class CalendarDate(
  val year: Int,
  val month: Int,
  val day: Int
) : Parcelable, Comparable<CalendarDate> {
  /**
   * Checks each field on its own; a value outside its range throws IllegalArgumentException.
   */
  init {
    require(year > 0)
    require(month in 1..12)
    require(day in 1..31)
  }

  /**
   * Month weight 100 exceeds any day, and year weight 10000 exceeds any month-and-day value (at
   * most 1231), so ordering by this number orders by year, then month, then day.
   */
  private val yyyymmdd: Int
    get() = year * 10000 + month * 100 + day

  override fun compareTo(other: CalendarDate): Int {
    return yyyymmdd - other.yyyymmdd
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CalendarDate> = object : Parcelable.Creator<CalendarDate> {
      // Reads the three ints in the order writeToParcel writes them, so out-of-range values fail
      // the init checks.
      override fun createFromParcel(parcel: Parcel): CalendarDate {
        return CalendarDate(parcel.readInt(), parcel.readInt(), parcel.readInt())
      }

      override fun newArray(size: Int): Array<CalendarDate?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalendarDate) return false
    if (year != other.year) return false
    if (month != other.month) return false
    if (day != other.day) return false
    return true
  }

  override fun hashCode(): Int {
    var result = year.hashCode()
    result = 31 * result + month.hashCode()
    result = 31 * result + day.hashCode()
    return result
  }

  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeInt(year)
    out.writeInt(month)
    out.writeInt(day)
  }

  override fun toString(): String {
    return """${"$year".padStart(4, '0')}-${"$month".padStart(2, '0')}-${"$day".padStart(2, '0')}"""
  }
}

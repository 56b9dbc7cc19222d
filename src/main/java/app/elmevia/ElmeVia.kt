/*
 * Carries an optional daily and an optional monthly weather value through Android parcels. Each
 * field is written as an int flag, 0 for null and 1 otherwise, followed by the value's own parcel
 * data. The creator reads the flags back in the same order.
 */
package app.elmevia

import android.os.Parcel
import android.os.Parcelable
import weather.WeatherDaily
import weather.WeatherMonth

data class ElmeVia(val daily: WeatherDaily?, val month: WeatherMonth?) : Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (daily == null) out.writeInt(0) else {
      out.writeInt(1)
      daily.writeToParcel(out, flags)
    }

    if (month == null) out.writeInt(0) else {
      out.writeInt(1)
      month.writeToParcel(out, flags)
    }
  }

  internal class ElmeViaCreator : Parcelable.Creator<ElmeVia> {
    override fun createFromParcel(p: Parcel) = ElmeVia(
      daily = if (p.readInt() == 0) null else WeatherDaily.CREATOR.createFromParcel(p),
      month = if (p.readInt() != 0) WeatherMonth.CREATOR.createFromParcel(p) else null
    )
    override fun newArray(size: Int) = arrayOfNulls<ElmeVia?>(size)
  }

  companion object {
    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    @JvmField val CREATOR: Parcelable.Creator<ElmeVia> = ElmeViaCreator()
  }
}

/*
 * Holds the daily forecast for one location and is Parcelable so it can be passed between Android
 * components. writeToParcel and WeatherDailyCreator must handle fields in the same order: the
 * location, a presence flag plus the value for each optional date, then the day count followed by
 * each day.
 */
package weather

import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate
import app.location2.LocationId

data class WeatherDaily(
        val locationId: LocationId,
        val startDate: CalendarDate?,
        val endDate: CalendarDate?,
        val days: List<WeatherDay>
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(locationId, flags)

        // A 0/1 flag precedes each optional date so the reader knows whether date fields follow.
        // For example, a null start and a set end write 0, then 1, then the end date's fields.
        if (startDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            startDate.writeToParcel(out, flags)
        }


        if (endDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            endDate.writeToParcel(out, flags)
        }

        // The count comes first because the reader builds the list by reading exactly this many
        // days, with no marker between them.
        out.writeInt(days.size)
        days.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class WeatherDailyCreator : Parcelable.Creator<WeatherDaily> {
        override fun createFromParcel(parcel: Parcel): WeatherDaily {
            val locationId = parcel.readParcelable<LocationId>(LocationId::class.java.classLoader)!!
            val startDate = if (parcel.readInt() == 0) {
                null
            } else {
                CalendarDate.CREATOR.createFromParcel(parcel)
            }
            val endDate = if (parcel.readInt() == 0) {
                null
            }  else {
                CalendarDate.CREATOR.createFromParcel(parcel)
            }
            // Days are read back in written order, and a count of 0 gives an empty list.
            val daysSize = parcel.readInt()
            val days = MutableList<WeatherDay>(
                    size = daysSize,
                    init = {
                        WeatherDay.CREATOR.createFromParcel(parcel)
                    }
            )
            return WeatherDaily(
                    locationId = locationId,
                    startDate = startDate,
                    endDate = endDate,
                    days = days
            )
        }

        override fun newArray(size: Int): Array<WeatherDaily?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<WeatherDaily> = WeatherDailyCreator()
    }


}

/*
 * Holds every month's data for one location as a Parcelable. The parcel holds the location, then a
 * month count, then each WeatherMonth's fields back to back. The creator reads that count to know
 * how many months to rebuild, so writer and reader must keep this order.
 */
package weather

import android.os.Parcel
import android.os.Parcelable
import app.location2.LocationId

data class WeatherMonthly(
        val locationId: LocationId,
        val months: List<WeatherMonth>,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(locationId, flags)

        out.writeInt(months.size)

        months.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class MonthlyWeatherCreator: Parcelable.Creator<WeatherMonthly> {
        override fun createFromParcel(parcel: Parcel): WeatherMonthly {
            val locationId = parcel.readParcelable<LocationId>(LocationId::class.java.classLoader)!!
            // Months are read in the order they were written, so the list's month ordering
            // survives a round trip.
            val monthsLength = parcel.readInt()
            val months = MutableList<WeatherMonth>(
                    size = monthsLength,
                    init = {
                        WeatherMonth.CREATOR.createFromParcel(parcel)
                    }
            )

            return WeatherMonthly(
                    locationId = locationId,
                    months = months
            )
        }

        override fun newArray(size: Int): Array<WeatherMonthly?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<WeatherMonthly> = MonthlyWeatherCreator()
    }
}

/*
 * Holds one forecast day, with its date, icon name and numeric readings, and is Parcelable so it
 * can travel inside WeatherDaily. Its parcel layout has no count or type marker. WeatherDaily
 * therefore writes days back to back and relies on this exact field sequence to read them.
 */
package weather

import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate

data class WeatherDay(
        val date: CalendarDate,
        val icon: String,
        val minTemperature: Double,
        val maxTemperature: Double,
        val sunHours: Double,
        val precipitation: Double,
        val windSpeed: Double,
): Parcelable {
    /**
     * The order here must match createFromParcel field for field: date, icon, then min, max, sun
     * hours, precipitation and wind speed. Swapping two doubles would silently swap their values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        date.writeToParcel(out, flags)
        out.writeString(icon)
        out.writeDouble(minTemperature)
        out.writeDouble(maxTemperature)
        out.writeDouble(sunHours)
        out.writeDouble(precipitation)
        out.writeDouble(windSpeed)
    }

    override fun describeContents(): Int {
        return 0
    }

    class WeatherDayCreator: Parcelable.Creator<WeatherDay> {
        override fun createFromParcel(parcel: Parcel): WeatherDay {
            return WeatherDay(
                    date = CalendarDate.CREATOR.createFromParcel(parcel),
                    icon = parcel.readString()!!,
                    minTemperature = parcel.readDouble(),
                    maxTemperature = parcel.readDouble(),
                    sunHours = parcel.readDouble(),
                    precipitation = parcel.readDouble(),
                    windSpeed = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<WeatherDay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<WeatherDay> = WeatherDayCreator()
    }
}

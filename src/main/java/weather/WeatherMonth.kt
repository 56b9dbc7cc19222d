/*
 * Holds one month's figures (a month number, minimum and maximum temperature, and precipitation)
 * and is Parcelable so it can travel inside WeatherMonthly.
 */
package weather

import android.os.Parcel
import android.os.Parcelable

data class WeatherMonth(
        val month: Int,
        val minTemperature: Double,
        val maxTemperature: Double,
        val precipitation: Double,
        ): Parcelable {

    /**
     * Writes four fixed-size fields with no marker so WeatherMonthly can store months back to
     * back. createFromParcel must read them in this same order: the int, then min, max and
     * precipitation.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(month)
        out.writeDouble(minTemperature)
        out.writeDouble(maxTemperature)
        out.writeDouble(precipitation)
    }

    override fun describeContents(): Int {
        return 0
    }

    class WeatherMonthCreator : Parcelable.Creator<WeatherMonth> {
        override fun createFromParcel(parcel: Parcel): WeatherMonth {
            return WeatherMonth(
                    month = parcel.readInt(),
                    minTemperature = parcel.readDouble(),
                    maxTemperature = parcel.readDouble(),
                    precipitation = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<WeatherMonth?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<WeatherMonth> = WeatherMonthCreator()
    }


}

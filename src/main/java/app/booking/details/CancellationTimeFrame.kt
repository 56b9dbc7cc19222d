/*
 * Holds one dated entry of a cancellation schedule: a date, a date template with its placeholder,
 * a display text and a type. It writes itself field by field into a Parcel. The three strings are
 * non-null, so the creator asserts each read with !!, and a parcel in any other layout fails there
 * with a NullPointerException.
 */
package app.booking.details

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate

data class CancellationTimeFrame(
    val date: CalendarDate,
    val dateTemplate: String,
    val datePlaceholder: String,
    val text: String,
    val type: TimeFrameType
) : Parcelable {

    override fun toString(): String =
        "JmBookingCancellationTimeFrame(date=$date, dateTemplate=$dateTemplate, " +
            "datePlaceholder=$datePlaceholder, text=$text, type=$type)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        date.writeToParcel(dest, flags)
        dest.writeString(dateTemplate)
        dest.writeString(datePlaceholder)
        dest.writeString(text)
        // The enum is written by its Parcelize-generated code, and createFromParcel reads it back
        // with parcelableCreator, so both sides use the same encoding.
        type.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationTimeFrame> = CancellationTimeFrameCreator()
    }

    private class CancellationTimeFrameCreator : Parcelable.Creator<CancellationTimeFrame> {

        override fun createFromParcel(source: Parcel): CancellationTimeFrame {
            return CancellationTimeFrame(
                date = CalendarDate.CREATOR.createFromParcel(source),
                dateTemplate = source.readString()!!,
                datePlaceholder = source.readString()!!,
                text = source.readString()!!,
                type = parcelableCreator<TimeFrameType>().createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CancellationTimeFrame?> {
            return arrayOfNulls(size)
        }
    }

}

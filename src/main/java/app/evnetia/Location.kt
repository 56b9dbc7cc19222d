package app.evnetia

import android.os.Parcel
import android.os.Parcelable
import app.data2.ImageSet

/**
 * A location suggested before anything is typed: its id, its label and its images.
 */
data class Location(
    val id: String,
    val label: String,
    val images: ImageSet
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Id, label, then the images; CREATOR reads them back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        images.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel) = Location(
                parcel.readString()!!,
                parcel.readString()!!,
                ImageSet.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Location>(size)
        }
    }
}

package app.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * A payment group as the API sends it in paymentGroups; options refer to it by id.
 * Fields are parcelled by hand in the order id, label.
 */
data class ApiGroup(
    val id: String,
    val label: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<ApiGroup> {
        override fun createFromParcel(parcel: Parcel): ApiGroup =
            ApiGroup(
                id = parcel.readString()!!,
                label = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ApiGroup?> = arrayOfNulls(size)
    }
}

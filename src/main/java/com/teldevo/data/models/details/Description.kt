/*
 * Holds the description texts of a details entry, each optionally paired with an AI summary, plus
 * a loading flag, and makes them Parcelable by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, so adding a field means changing both.
 */
package com.teldevo.data.models.details

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class Description(
    @AnalyticsSerialName("registrationNumber::content")
    val registrationNumber: String?,

    @RuntimeLabel("object::content")
    val objectContent: String?,
    val objectAiSummary: String?,

    @RuntimeLabel("unit::content")
    val unitContent: String?,
    val unitAiSummary: String?,

    val isLoading: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registrationNumber)
        dest.writeString(objectContent)
        dest.writeString(objectAiSummary)
        dest.writeString(unitContent)
        dest.writeString(unitAiSummary)
        // The flag is written as 1 or 0 and read back with any nonzero value meaning true.
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(
                registrationNumber = parcel.readString(),
                objectContent = parcel.readString(),
                objectAiSummary = parcel.readString(),
                unitContent = parcel.readString(),
                unitAiSummary = parcel.readString(),
                isLoading = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}

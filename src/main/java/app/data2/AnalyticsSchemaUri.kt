/*
 * Wraps a schema reference string so it can travel in Parcels. The value is the only field
 * written, and reading a null string back throws at the !! assertion.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsSchemaUri(val value: String) :Parcelable {
  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(value)
  }

  companion object CREATOR : Parcelable.Creator<AnalyticsSchemaUri> {
    override fun createFromParcel(parcel: Parcel): AnalyticsSchemaUri {
      return AnalyticsSchemaUri(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AnalyticsSchemaUri?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * Wraps an auth token string as a Parcelable value with data-class equality. The string is the
 * only parcel field, and a null read fails at the !! assertion.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

data class AuthToken(val value: String): Parcelable {
  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(value)
  }

  companion object CREATOR : Parcelable.Creator<AuthToken> {
    override fun createFromParcel(parcel: Parcel): AuthToken {
      return AuthToken(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AuthToken?> {
      return arrayOfNulls(size)
    }
  }
}

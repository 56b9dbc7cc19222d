/*
 * Parcelable wrapper around a user-agent string, compared and hashed by its exact text.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class UserAgent(
  val value: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserAgent> = object : Parcelable.Creator<UserAgent> {
      override fun createFromParcel(parcel: Parcel): UserAgent {
        // Reads the single string that writeToParcel writes; a null value throws
        // NullPointerException through !!.
        return UserAgent(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<UserAgent?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserAgent) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(value)
  }

  override fun toString(): String {
    return "UserAgent(value=$value)"
  }
}

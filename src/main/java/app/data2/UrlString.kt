/*
 * Parcelable wrapper around a URL string. Equality and hashing compare the exact text, so two
 * spellings of one address differ unless normalized first.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class UrlString(
  val value: String
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<UrlString> {
    override fun createFromParcel(parcel: Parcel): UrlString {
      // A null string in the parcel throws NullPointerException through !!.
      return UrlString(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<UrlString?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UrlString) return false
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
    return "UrlString(value=$value)"
  }
}

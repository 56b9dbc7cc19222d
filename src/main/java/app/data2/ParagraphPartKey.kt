/*
 * Wraps the placeholder string, such as %bold0%, that marks a part's position in a paragraph
 * template. It is parceled as a single string.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

data class ParagraphPartKey(val value: String): Parcelable {
  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(value)
  }

  companion object CREATOR : Parcelable.Creator<ParagraphPartKey> {
    override fun createFromParcel(parcel: Parcel): ParagraphPartKey {
      return ParagraphPartKey(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ParagraphPartKey?> {
      return arrayOfNulls(size)
    }
  }

}

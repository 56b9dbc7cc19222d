/*
 * Defines the five image placements, each holding the lowercase string used in JSON, and makes
 * them Parcelable so a placement can be written to and read back from a Parcel.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable

enum class ImagePosition(val value: String) : Parcelable {
  LEFT("left"),
  CENTER("center"),
  RIGHT("right"),
  ABOVE("above"),
  BELOW("below");

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The constant name is written rather than value, and createFromParcel reads it back with
    // valueOf, so renaming a constant breaks parcels written before the rename.
    out.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ImagePosition> = ImagePositionCreator()
  }

  class ImagePositionCreator : Parcelable.Creator<ImagePosition> {
    override fun createFromParcel(parcel: Parcel): ImagePosition =
      ImagePosition.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<out ImagePosition?> = arrayOfNulls(size)
  }
}

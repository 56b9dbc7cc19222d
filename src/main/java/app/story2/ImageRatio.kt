/*
 * Defines the two image sizing modes with their JSON strings and makes them Parcelable, so a mode
 * can be written to and read back from a Parcel.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable

enum class ImageRatio(val value: String) : Parcelable {
  ORIGINAL_RATIO("original_ratio"),
  FULL_HEIGHT("full_height");

  override fun describeContents(): Int = 0

  /**
   * The constant name is written, not value, because createFromParcel restores it with valueOf;
   * renaming a constant breaks parcels written before the rename.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ImageRatio> = ImageRatioCreator()
  }

  class ImageRatioCreator : Parcelable.Creator<ImageRatio> {
    override fun createFromParcel(parcel: Parcel): ImageRatio =
      ImageRatio.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<out ImageRatio?> = arrayOfNulls(size)
  }
}

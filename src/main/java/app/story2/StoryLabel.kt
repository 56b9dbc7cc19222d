/*
 * Holds a label text with an optional icon string and makes it Parcelable, writing and reading the
 * two fields in the same order.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable

data class StoryLabel(
  val icon: String?,
  val label: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(icon)
    out.writeString(label)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoryLabel> = StoryLabelCreator()
  }

  class StoryLabelCreator : Parcelable.Creator<StoryLabel> {
    /**
     * Reads icon then label, matching writeToParcel; a null label read back fails at !!.
     */
    override fun createFromParcel(parcel: Parcel): StoryLabel = StoryLabel(
      parcel.readString(),
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<out StoryLabel?> = arrayOfNulls(size)
  }
}

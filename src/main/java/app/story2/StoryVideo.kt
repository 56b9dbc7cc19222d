/*
 * Pairs a video id with its link and makes it Parcelable, writing the id string first and then the
 * UrlString's own parcel data.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class StoryVideo(
  val id: String,
  val link: UrlString
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The creator reads in this same order; a null id read back fails at !!.
    out.writeString(id)
    link.writeToParcel(out, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoryVideo> = StoryVideoCreator()
  }

  class StoryVideoCreator : Parcelable.Creator<StoryVideo> {
    override fun createFromParcel(parcel: Parcel): StoryVideo {
      return StoryVideo(parcel.readString()!!, UrlString.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<out StoryVideo?> = arrayOfNulls(size)
  }
}

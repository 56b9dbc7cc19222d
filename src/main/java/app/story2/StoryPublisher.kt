/*
 * Describes who published a story, with every field optional, and makes it Parcelable. The init
 * check enforces that at least one of the four fields is set. Nullable parcelable fields are
 * written behind an int flag so the creator knows whether to read them.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class StoryPublisher(
  val name: String?,
  val info: String?,
  val avatar: StoryImage?,
  val url: UrlString?
) : Parcelable {
  /**
   * Construction throws IllegalArgumentException when all four fields are null.
   */
  init {
    require(
      name != null ||
        info != null ||
        avatar != null ||
        url != null
    )
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(info)
    // A 0 or 1 flag precedes avatar, and likewise url, and createFromParcel reads that flag before
    // deciding whether to read the object, so write and read orders must stay aligned.
    if (avatar == null) out.writeInt(0)
    else {
      out.writeInt(1)
      avatar.writeToParcel(out, flags)
    }
    if (url == null) out.writeInt(0)
    else {
      out.writeInt(1)
      url.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoryPublisher> = StoryPublisherCreator()
  }

  class StoryPublisherCreator : Parcelable.Creator<StoryPublisher> {
    override fun createFromParcel(parcel: Parcel): StoryPublisher {
      return StoryPublisher(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoryImage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UrlString.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<out StoryPublisher?> = arrayOfNulls(size)
  }
}

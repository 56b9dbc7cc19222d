/*
 * Holds an image id and its link. Both are parcelled with no null flag, since both are required:
 * first the id string, then the link's own fields. createFromParcel reads them in that same order.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

public data class StoryImage(
    val id: String,
    val link: UrlString,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        link.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<StoryImage> {
        override fun createFromParcel(parcel: Parcel): StoryImage {
            return StoryImage(
                id = checkNotNull(parcel.readString()),
                link = UrlString.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<StoryImage?> {
            return arrayOfNulls(size)
        }
    }
}

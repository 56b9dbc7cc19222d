/*
 * Carries a text-and-image story element and round-trips it through an Android Parcel.
 * writeToParcel and createFromParcel share one field order: identifiers, then optional texts, then
 * the flagged optional button and image. The two media enums follow, using their own Parcelable
 * methods, and position and itemCount come last.
 */
package app.story.element2

import android.os.Parcel
import android.os.Parcelable
import app.story2.ImagePosition
import app.story2.ImageRatio
import app.story2.StoryCtaButton
import app.story2.StoryImage

data class StoryTextImageElement(
    private val storyId: String,
    private val storyElementType: String,
    private val version: String,
    val trackingId: String,

    val title: String?,
    val subTitle: String?,
    val description: String?,
    val ctaButton: StoryCtaButton?,
    val image: StoryImage?,
    val mediaPosition: ImagePosition,
    private val mediaDisplayMode: ImageRatio,

    private val position: Int,
    private val itemCount: Int,
) : StoryElement2(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storyId)
        out.writeString(storyElementType)
        out.writeString(version)
        out.writeString(trackingId)

        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        // A 0 means there is no button. A 1 is followed by the button's own parcel data, which the
        // reader consumes only after it sees the 1.
        if (ctaButton == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            ctaButton.writeToParcel(out, flags)
        }
        if (image == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        // ImagePosition and ImageRatio write themselves here and are read back by their CREATORs
        // in the same order. Their relative order must not change on only one side.
        mediaPosition.writeToParcel(out, flags)
        mediaDisplayMode.writeToParcel(out, flags)

        out.writeInt(position)
        out.writeInt(itemCount)
    }

    companion object CREATOR : Parcelable.Creator<StoryTextImageElement> {
        override fun createFromParcel(parcel: Parcel): StoryTextImageElement {
            // Named arguments are evaluated in the order written, so this list must mirror
            // writeToParcel exactly. The !! on the four identifiers throws if a null string was
            // read for any of them.
            return StoryTextImageElement(
                storyId = parcel.readString()!!,
                storyElementType = parcel.readString()!!,
                version = parcel.readString()!!,
                trackingId = parcel.readString()!!,

                title = parcel.readString(),
                subTitle = parcel.readString(),
                description = parcel.readString(),
                ctaButton = if (parcel.readInt() == 0) null
                else StoryCtaButton.CREATOR.createFromParcel(parcel),
                image = if (parcel.readInt() == 0) null
                else StoryImage.CREATOR.createFromParcel(parcel),
                mediaPosition = ImagePosition.CREATOR.createFromParcel(parcel),
                mediaDisplayMode = ImageRatio.CREATOR.createFromParcel(parcel),

                position = parcel.readInt(),
                itemCount = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<StoryTextImageElement?> {
            return arrayOfNulls(size)
        }
    }
}

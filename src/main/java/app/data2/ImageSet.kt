package app.data2

import android.os.Parcel
import android.os.Parcelable

/**
 * A set of static images with different sizes or/and an aspect ratio
 *
 * @param small Smallest image size
 * @param medium Mid size image
 * @param large Largest image size
 * @param aspectRatio The height is calculated by dividing the image width by its aspect ratio
 */
class ImageSet(
    val small: UrlString,
    val medium: UrlString,
    val large: UrlString,
    val aspectRatio: Float?
) : MediaBase(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSet> {
            override fun createFromParcel(parcel: Parcel): ImageSet {
                // Fields are read in the exact order writeToParcel writes them: three URLs, then
                // an int flag, then the float only when the flag is nonzero.
                return ImageSet(
                    UrlString.CREATOR.createFromParcel(parcel),
                    UrlString.CREATOR.createFromParcel(parcel),
                    UrlString.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<ImageSet?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean = other is ImageSet &&
        small == other.small &&
        medium == other.medium &&
        large == other.large &&
        aspectRatio == other.aspectRatio

    // Only the small image is hashed; equals still compares all fields
    override fun hashCode(): Int = small.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        small.writeToParcel(out, flags)
        medium.writeToParcel(out, flags)
        large.writeToParcel(out, flags)
        // A 0/1 flag comes before the ratio so null survives the round trip; a ratio of 0f still
        // writes flag 1.
        if (aspectRatio == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeFloat(aspectRatio)
        }
    }
}

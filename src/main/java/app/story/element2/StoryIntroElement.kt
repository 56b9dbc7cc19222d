/*
 * Holds the parsed data of a story's intro element and carries it across Android parcels. The
 * constructor takes sixteen values, and equals, hashCode and toString each cover all of them.
 * writeToParcel and CREATOR.createFromParcel write and read the same fields in one fixed order.
 * Each nullable nested object travels behind an int presence flag, while the two media settings
 * and the plain values are written directly.
 */
package app.story.element2

import android.os.Parcel
import android.os.Parcelable
import app.story2.ImagePosition
import app.story2.ImageRatio
import app.story2.StoryCtaButton
import app.story2.StoryImage
import app.story2.StoryPublisher
import app.story2.StoryVideo

/**
 * position and itemCount are not read from JSON; the factory copies them from its caller. Both
 * take part in equality, so the same content at another position counts as a different element.
 */
class StoryIntroElement(
    val storyId: String,
    val storyElementType: String,
    val version: String,
    val trackingId: String,
    val title: String,
    val subTitle: String?,
    val description: String?,
    val ctaButton: StoryCtaButton?,
    val publisher: StoryPublisher?,
    val image: StoryImage?,
    val video: StoryVideo?,
    val mediaPosition: ImagePosition,
    val mediaDisplayMode: ImageRatio,
    val showSponsoredLabel: Boolean,

    val position: Int,
    val itemCount: Int
) : StoryElement2() {

    /**
     * Compares field by field with ==, so two nulls match and nested objects use their own equals;
     * the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StoryIntroElement) {
            return false
        }
        if (storyId != other.storyId) {
            return false
        }
        if (storyElementType != other.storyElementType) {
            return false
        }
        if (version != other.version) {
            return false
        }
        if (trackingId != other.trackingId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subTitle != other.subTitle) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (ctaButton != other.ctaButton) {
            return false
        }
        if (publisher != other.publisher) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (video != other.video) {
            return false
        }
        if (mediaPosition != other.mediaPosition) {
            return false
        }
        if (mediaDisplayMode != other.mediaDisplayMode) {
            return false
        }
        if (showSponsoredLabel != other.showSponsoredLabel) {
            return false
        }
        if (position != other.position) {
            return false
        }
        if (itemCount != other.itemCount) {
            return false
        }

        return true
    }

    /**
     * Folds every field that equals compares into a polynomial with base 31, so equal elements
     * always hash equally; a null field adds 0. Int arithmetic wraps silently on overflow. With
     * two terms a and b the result is a*31 + b, so swapping two fields' values usually changes the
     * hash.
     */
    override fun hashCode(): Int {
        var hash = storyId.hashCode()
        hash = hash * 31 + storyElementType.hashCode()
        hash = hash * 31 + version.hashCode()
        hash = hash * 31 + trackingId.hashCode()
        hash = hash * 31 + title.hashCode()
        hash = hash * 31 + (subTitle?.hashCode() ?: 0)
        hash = hash * 31 + (description?.hashCode() ?: 0)
        hash = hash * 31 + (ctaButton?.hashCode() ?: 0)
        hash = hash * 31 + (publisher?.hashCode() ?: 0)
        hash = hash * 31 + (image?.hashCode() ?: 0)
        hash = hash * 31 + (video?.hashCode() ?: 0)
        hash = hash * 31 + mediaPosition.hashCode()
        hash = hash * 31 + mediaDisplayMode.hashCode()
        hash = hash * 31 + showSponsoredLabel.hashCode()
        hash = hash * 31 + position.hashCode()
        hash = hash * 31 + itemCount.hashCode()

        return hash
    }

    override fun toString(): String {
        return "StoryIntroElement(" +
            "storyId=$storyId, " +
            "storyElementType=$storyElementType, " +
            "version=$version, " +
            "trackingId=$trackingId, " +
            "title=$title, " +
            "subTitle=$subTitle, " +
            "description=$description, " +
            "ctaButton=$ctaButton, " +
            "publisher=$publisher, " +
            "image=$image, " +
            "video=$video, " +
            "mediaPosition=$mediaPosition, " +
            "mediaDisplayMode=$mediaDisplayMode, " +
            "showSponsoredLabel=$showSponsoredLabel, " +
            "position=$position, " +
            "itemCount=$itemCount)"
    }

    /**
     * 0 tells Parcelable that no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * This write order is the read order in CREATOR.createFromParcel. Adding, removing or
     * reordering a field must change both, or every later field is read from the wrong bytes.
     * writeString accepts null for subTitle and description.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(storyId)
        out.writeString(storyElementType)
        out.writeString(version)
        out.writeString(trackingId)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        // Each nullable nested object is preceded by a flag: 0 alone for null, or 1 followed by
        // the object's own parcel data.
        if (ctaButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ctaButton.writeToParcel(out, flag)
        }
        if (publisher == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            publisher.writeToParcel(out, flag)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flag)
        }
        if (video == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            video.writeToParcel(out, flag)
        }
        // Both media settings are non-null, so they are written without a flag.
        mediaPosition.writeToParcel(out, flag)
        mediaDisplayMode.writeToParcel(out, flag)
        // The Boolean travels as the int 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (showSponsoredLabel) 1 else 0)
        out.writeInt(position)
        out.writeInt(itemCount)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<StoryIntroElement> {
            // Kotlin evaluates named arguments in the order written, which here matches
            // writeToParcel's order. The !! on the five required strings throws
            // NullPointerException if the parcel holds null there. Each flag is read before its
            // object's CREATOR is called.
            override fun createFromParcel(parcel: Parcel): StoryIntroElement {
                return StoryIntroElement(
                    storyId = parcel.readString()!!,
                    storyElementType = parcel.readString()!!,
                    version = parcel.readString()!!,
                    trackingId = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subTitle = parcel.readString(),
                    description = parcel.readString(),
                    ctaButton = if (parcel.readInt() == 0) { null } else { StoryCtaButton.CREATOR.createFromParcel(parcel) },
                    publisher = if (parcel.readInt() == 0) { null } else { StoryPublisher.CREATOR.createFromParcel(parcel) },
                    image = if (parcel.readInt() == 0) { null } else { StoryImage.CREATOR.createFromParcel(parcel) },
                    video = if (parcel.readInt() == 0) { null } else { StoryVideo.CREATOR.createFromParcel(parcel) },
                    mediaPosition = ImagePosition.CREATOR.createFromParcel(parcel),
                    mediaDisplayMode = ImageRatio.CREATOR.createFromParcel(parcel),
                    showSponsoredLabel = parcel.readInt() != 0,
                    position = parcel.readInt(),
                    itemCount = parcel.readInt()
                )
            }

            // Parcel uses this to build typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<StoryIntroElement?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Models the intro story element: an optional image with its placement, plus publisher,
 * call-to-action and text fields. It serves as both a cover element and a media source, and
 * reports a backdrop only when the media is centered. Parcelling writes a 0/1 presence flag before
 * each nullable object and before the position, then four strings. The creator reads them back in
 * that same order into the constructor's positional arguments.
 */
package com.teldevo.feature.story.model.elements

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.teldevo.feature.story.model.Cta
import com.teldevo.feature.story.model.Media
import com.teldevo.feature.story.model.Publisher
import com.teldevo.shared.common.model.StoryElement

data class IntroStoryElement(
    val image: Media?,
    val mediaPosition: Media.Position? = Media.Position.RIGHT,
    override val ctaButton: Cta?,
    override val publisher: Publisher?,
    override val title: String?,
    override val subTitle: String?,
    override val description: String?,
    override val trackingId: String?
) : BasicCoverStoryElement, MediaSourceStoryElement, Parcelable {

    /**
     * Intro elements carry no item count, link or layout label, so these three are always null.
     */
    override val itemsCount: Int? = null

    override val link: String? = null

    override val layoutTypeLabel: String? = null

    override val storyElementType: StoryElement.Type
        get() = StoryElement.Type.INTRO

    override val version: String
        get() = VERSION

    /**
     * True only for CENTER; RIGHT, any other position and null all give false.
     */
    override fun hasBackdrop() = mediaPosition == Media.Position.CENTER

    override fun retrieveMedia() = image

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means absent; flag 1 is followed by the object's own parcel data.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        if (mediaPosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by constant name, which valueOf in the creator parses back, so renaming a
            // Position constant breaks parcels already written.
            dest.writeString(mediaPosition.name)
        }
        if (ctaButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ctaButton.writeToParcel(dest, flags)
        }
        if (publisher == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            publisher.writeToParcel(dest, flags)
        }
        // These strings need no flag because writeString accepts null; their order must match the
        // last four constructor arguments.
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(description)
        dest.writeString(trackingId)
    }

    companion object {
        const val VERSION = "v1"

        @JvmField
        val CREATOR: Parcelable.Creator<IntroStoryElement> = object : Parcelable.Creator<IntroStoryElement> {
            // Each flag read consumes an int before its optional payload; reading out of step with
            // writeToParcel would misalign every later field.
            override fun createFromParcel(parcel: Parcel): IntroStoryElement = IntroStoryElement(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Media>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Media.Position.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Cta>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Publisher>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<IntroStoryElement>(size)
        }
    }
}

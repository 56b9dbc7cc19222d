/*
 * Holds one related-story entry and moves it through an Android Parcel. writeToParcel writes
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so
 * a new field must go in the same position in both. Each nullable nested object is preceded by an
 * int flag (0 for null, 1 for present), and each list is preceded by its size.
 */
package app.story2

import android.os.Parcel
import android.os.Parcelable

/**
 * storyId, position and itemCount are not read from the item's JSON. The parser takes them from
 * its caller, so they place this entry inside its parent story and list.
 */
public data class RelatedStory(
    val storyId: String,
    val id: String,
    val trackingId: String,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val ctaButton: StoryCtaButton?,
    val publisher: StoryPublisher?,
    val image: StoryImage?,
    val locationPrice: String?,
    val tags: List<StoryLabel>,
    val dates: String?,
    val guests: String?,
    val filters: List<StoryLabel>,
    val position: Int,
    val itemCount: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storyId)
        parcel.writeString(id)
        parcel.writeString(trackingId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        // The reader takes this int first and calls StoryCtaButton's creator only when it is not
        // 0. Dropping the flag would shift every later read.
        if (ctaButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ctaButton.writeToParcel(parcel, flags)
        }
        if (publisher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            publisher.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(locationPrice)
        // Writing the count first lets the reader build a List of exactly that many labels. For
        // example, two tags write 2 and then two labels, and an empty list writes only 0.
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeString(dates)
        parcel.writeString(guests)
        parcel.writeInt(filters.size)
        for (filter in filters) {
            filter.writeToParcel(parcel, flags)
        }
        parcel.writeInt(position)
        parcel.writeInt(itemCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<RelatedStory> {
        override fun createFromParcel(parcel: Parcel): RelatedStory {
            // storyId, id and trackingId are non-null when written, so !! throws
            // NullPointerException if a null string is found in any of those first three slots.
            return RelatedStory(
                storyId = parcel.readString()!!,
                id = parcel.readString()!!,
                trackingId = parcel.readString()!!,
                title = parcel.readString(),
                subTitle = parcel.readString(),
                description = parcel.readString(),
                ctaButton = if (parcel.readInt() == 0) null else StoryCtaButton.createFromParcel(parcel),
                publisher = if (parcel.readInt() == 0) null else StoryPublisher.CREATOR.createFromParcel(parcel),
                image = if (parcel.readInt() == 0) null else StoryImage.createFromParcel(parcel),
                locationPrice = parcel.readString(),
                tags = List(parcel.readInt()) { StoryLabel.CREATOR.createFromParcel(parcel) },
                dates = parcel.readString(),
                guests = parcel.readString(),
                filters = List(parcel.readInt()) { StoryLabel.CREATOR.createFromParcel(parcel) },
                position = parcel.readInt(),
                itemCount = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<RelatedStory?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one related-stories element and carries it across Android Parcels. writeToParcel writes
 * the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that same
 * sequence. Any added, removed or reordered field must therefore change both sides together.
 * Nullable nested objects are preceded by a 0/1 presence int and the list by its size. The nested
 * enums StoryType and CardLayout serialize themselves by constant name.
 */
package app.story.element2

import android.os.Parcel
import android.os.Parcelable
import app.story2.RelatedStory
import app.story2.StoryCtaButton
import app.story2.StoryImage

data class StoryRelatedStoriesElement(
    private val storyId: String,
    private val storyElementType: String,
    private val version: String,
    val trackingId: String,

    val title: String?,
    val subTitle: String?,
    val description: String?,
    private val ctaButton: StoryCtaButton?,
    private val image: StoryImage?,
    val type: StoryType,
    val cardLayout: CardLayout,
    val list: List<RelatedStory>,
    private val showOnTop: Boolean,

    private val position: Int,
    private val itemCount: Int,
) : StoryElement2(), Parcelable {
    /**
     * Each constant's value is the JSON string the parser matches, but the parcel form uses the
     * constant name instead. Renaming a constant changes what valueOf accepts, while changing its
     * value only affects JSON parsing.
     */
    enum class StoryType(val value: String) : Parcelable {
        CAROUSEL(value = "carousel"),
        LARGE_CAROUSEL(value = "large_carousel"),
        INLINE(value = "inline"),
        INLINE_BETWEEN_OFFERS(value = "inline_between_offers"),
        TEASER(value = "teaser");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<StoryType> {
            override fun createFromParcel(parcel: Parcel): StoryType {
                // readString()!! throws if the slot held null, and valueOf throws
                // IllegalArgumentException for a name that is not a current constant.
                return StoryType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StoryType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same scheme as StoryType: value for JSON, name for parcels.
     */
    enum class CardLayout(val value: String) : Parcelable {
        SMALL_LANDSCAPE(value = "small_landscape"),
        MEDIUM_LANDSCAPE(value = "medium_landscape"),
        LARGE_LANDSCAPE(value = "large_landscape"),
        PORTRAIT(value = "portrait");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<CardLayout> {
            override fun createFromParcel(parcel: Parcel): CardLayout {
                return CardLayout.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CardLayout?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go first. The nullable title, subTitle and description rely on writeString accepting
     * null, while the four required ones are read back with !! and must not be null here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storyId)
        out.writeString(storyElementType)
        out.writeString(version)
        out.writeString(trackingId)

        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        // The 0/1 flag tells the reader whether a nested StoryCtaButton follows; without it the
        // reader could not tell an absent button from the next field's data. The image uses the
        // same scheme.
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
        type.writeToParcel(out, flags)
        cardLayout.writeToParcel(out, flags)
        // The size comes before the entries so the reader knows how many RelatedStory records to
        // consume, for example 2 followed by two records.
        out.writeInt(list.size)
        list.forEach {
            it.writeToParcel(out, flags)
        }
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (showOnTop) 1 else 0)
        out.writeInt(position)
        out.writeInt(itemCount)
    }

    companion object CREATOR : Parcelable.Creator<StoryRelatedStoriesElement> {
        override fun createFromParcel(parcel: Parcel): StoryRelatedStoriesElement {
            // Named arguments are evaluated in the order written, which is what lines up each
            // readInt and readString with its matching write. The list entry calls
            // RelatedStory.CREATOR once per counted record, in sequence.
            return StoryRelatedStoriesElement(
                storyId = parcel.readString()!!,
                storyElementType = parcel.readString()!!,
                version = parcel.readString()!!,
                trackingId = parcel.readString()!!,

                title = parcel.readString(),
                subTitle = parcel.readString(),
                description = parcel.readString(),
                ctaButton = if (parcel.readInt() == 0) null else StoryCtaButton.CREATOR.createFromParcel(
                    parcel
                ),
                image = if (parcel.readInt() == 0) null else StoryImage.CREATOR.createFromParcel(
                    parcel
                ),
                type = StoryType.CREATOR.createFromParcel(parcel),
                cardLayout = CardLayout.CREATOR.createFromParcel(parcel),
                list = List(parcel.readInt()) { RelatedStory.CREATOR.createFromParcel(parcel) },
                showOnTop = parcel.readInt() != 0,

                position = parcel.readInt(),
                itemCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoryRelatedStoriesElement?> {
            return arrayOfNulls(size)
        }
    }
}

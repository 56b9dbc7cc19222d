/*
 * Models a related-stories block: a layout type, a card layout and a list of related story
 * elements, plus shared text fields. The item count comes from the list size, and the layout label
 * comes from the layout type's key. Parcelling writes the two enum constant names, then the list
 * length followed by each element, then four strings. The creator reads them back in the same
 * order.
 */
package com.teldevo.feature.story.model.elements

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.BasicStoryElement
import com.teldevo.shared.common.model.StoryElement
import app.annotation.AnalyticsSerialName

data class RelatedStoriesElement(
    @AnalyticsSerialName("type")
    val layoutType: LayoutType,
    @AnalyticsSerialName("cardLayout")
    val cardLayout: CardLayout,
    @AnalyticsSerialName("list")
    val relatedStories: List<RelatedStoryElement>,
    override val title: String?,
    override val trackingId: String?,
    override val subTitle: String?,
    override val description: String?
) : BasicStoryElement, Parcelable {

    /**
     * Follows the list, so three related stories give 3 and an empty list gives 0.
     */
    override val itemsCount: Int
        get() = relatedStories.size

    override val link: String? = null

    override val layoutTypeLabel: String
        get() = layoutType.key

    override val storyElementType: StoryElement.Type
        get() = StoryElement.Type.RELATED_STORIES

    override val version: String
        get() = VERSION

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enum values are stored by constant name, such as LARGE_CAROUSEL, not by key, such as
        // large_carousel, because the creator parses them with valueOf.
        parcel.writeString(layoutType.name)
        parcel.writeString(cardLayout.name)
        // The length goes first so the reader knows how many element records follow; with 2
        // stories the parcel holds 2 and then two records.
        parcel.writeInt(relatedStories.size)
        relatedStories.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Written as title, trackingId, subTitle, description, matching the constructor's
        // parameter order, which the creator fills positionally.
        parcel.writeString(title)
        parcel.writeString(trackingId)
        parcel.writeString(subTitle)
        parcel.writeString(description)
    }

    /**
     * Each key equals the constant's analytics name, and key supplies layoutTypeLabel.
     */
    enum class LayoutType(val key: String) {
        @AnalyticsSerialName("carousel")
        CAROUSEL("carousel"),

        @AnalyticsSerialName("inline")
        INLINE("inline"),

        @AnalyticsSerialName("large_carousel")
        LARGE_CAROUSEL("large_carousel"),

        @AnalyticsSerialName("teaser")
        TEASER("teaser")
    }

    enum class CardLayout(val key: String) {
        @AnalyticsSerialName("small_landscape")
        SMALL_LANDSCAPE("small_landscape"),

        @AnalyticsSerialName("medium_landscape")
        MEDIUM_LANDSCAPE("medium_landscape"),

        @AnalyticsSerialName("large_landscape")
        LARGE_LANDSCAPE("large_landscape"),

        @AnalyticsSerialName("portrait")
        PORTRAIT("portrait")
    }

    companion object {
        const val VERSION = "v1"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RelatedStoriesElement> {
            override fun createFromParcel(parcel: Parcel): RelatedStoriesElement {
                val layoutType = LayoutType.valueOf(parcel.readString()!!)
                val cardLayout = CardLayout.valueOf(parcel.readString()!!)
                val relatedStories = mutableListOf<RelatedStoryElement>().apply {
                    // Reads the count first, then one record per repeat; a count of 0 yields an
                    // empty list.
                    repeat(parcel.readInt()) {
                        add(
                            parcelableCreator<RelatedStoryElement>().createFromParcel(parcel)
                        )
                    }
                }
                return RelatedStoriesElement(
                    layoutType,
                    cardLayout,
                    relatedStories,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RelatedStoriesElement>(size)
        }
    }
}

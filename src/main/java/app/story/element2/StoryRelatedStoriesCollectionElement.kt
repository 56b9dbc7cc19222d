/*
 * Holds the parsed data of a related-stories collection element, including its
 * StoryRelatedStoriesElement children, and carries it across Android parcels. Equality, hashing
 * and toString cover all fourteen fields, and List's own equals and hashCode handle the child
 * list. writeToParcel and CREATOR.createFromParcel share one field order. Nullable objects sit
 * behind a 0/1 flag, the two nested enums go by constant name, and the child list goes as a count
 * followed by each child. Each enum keeps the JSON string the parser matches in value, separate
 * from the name used in parcels.
 */
package app.story.element2

import android.os.Parcel
import android.os.Parcelable
import app.story2.StoryCtaButton
import app.story2.StoryImage

/**
 * Unlike the intro element, title may be null here. position and itemCount come from the caller,
 * while the children carry positions that the parser assigns.
 */
class StoryRelatedStoriesCollectionElement(
    val storyId: String,
    val storyElementType: String,
    val version: String,
    val trackingId: String,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val ctaButton: StoryCtaButton?,
    val image: StoryImage?,
    val type: CollectionType,
    val carouselLayout: CarouselLayout,
    val collection: List<StoryRelatedStoriesElement>,
    val position: Int,
    val itemCount: Int
) : StoryElement2() {

    /**
     * Compares every field with ==. Collection equality depends on order, so the same children in
     * a different order make two elements unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StoryRelatedStoriesCollectionElement) {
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
        if (image != other.image) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (carouselLayout != other.carouselLayout) {
            return false
        }
        if (collection != other.collection) {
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
     * Uses the same base-31 fold over the fields that equals compares, so equal elements hash
     * equally. Null optional fields add 0, and collection contributes List.hashCode, which depends
     * on each child and on their order. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var hash = storyId.hashCode()
        hash = hash * 31 + storyElementType.hashCode()
        hash = hash * 31 + version.hashCode()
        hash = hash * 31 + trackingId.hashCode()
        hash = hash * 31 + (title?.hashCode() ?: 0)
        hash = hash * 31 + (subTitle?.hashCode() ?: 0)
        hash = hash * 31 + (description?.hashCode() ?: 0)
        hash = hash * 31 + (ctaButton?.hashCode() ?: 0)
        hash = hash * 31 + (image?.hashCode() ?: 0)
        hash = hash * 31 + type.hashCode()
        hash = hash * 31 + carouselLayout.hashCode()
        hash = hash * 31 + collection.hashCode()
        hash = hash * 31 + position.hashCode()
        hash = hash * 31 + itemCount.hashCode()

        return hash
    }

    /**
     * The child list prints through its own toString, so every child appears in the result.
     */
    override fun toString(): String {
        return "StoryRelatedStoriesCollectionElement(" +
            "storyId=$storyId, " +
            "storyElementType=$storyElementType, " +
            "version=$version, " +
            "trackingId=$trackingId, " +
            "title=$title, " +
            "subTitle=$subTitle, " +
            "description=$description, " +
            "ctaButton=$ctaButton, " +
            "image=$image, " +
            "type=$type, " +
            "carouselLayout=$carouselLayout, " +
            "collection=$collection, " +
            "position=$position, " +
            "itemCount=$itemCount)"
    }

    /**
     * 0 tells Parcelable that no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * This order must mirror createFromParcel field for field; type and carouselLayout are
     * non-null, so they are written without a flag.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(storyId)
        out.writeString(storyElementType)
        out.writeString(version)
        out.writeString(trackingId)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        // A 0 flag alone stands for null; otherwise a 1 flag is followed by the object's own
        // parcel data.
        if (ctaButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ctaButton.writeToParcel(out, flag)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flag)
        }
        type.writeToParcel(out, flag)
        carouselLayout.writeToParcel(out, flag)
        // The count goes first so the reader knows how many children follow, and an empty list
        // writes only 0. For example, two children write 2, then the first child's data, then the
        // second's.
        out.writeInt(collection.size)
        for (element in collection) {
            element.writeToParcel(out, flag)
        }
        out.writeInt(position)
        out.writeInt(itemCount)
    }

    /**
     * value holds the JSON string that the parser matches, but parcels carry name, so the two can
     * change independently. There is one constant, TABBED_CAROUSEL.
     */
    enum class CollectionType(val value: String) : Parcelable {
        TABBED_CAROUSEL("tabbed_carousel");

        override fun describeContents(): Int = 0

        /**
         * The constant's name is written here, and CREATOR passes it to valueOf. valueOf throws
         * IllegalArgumentException for a name with no matching constant, so renaming a constant
         * changes what can be read back.
         */
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<CollectionType> {
                override fun createFromParcel(parcel: Parcel): CollectionType {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CollectionType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same scheme as CollectionType: value for JSON and name for parcels, with DEFAULT
     * and TEASER as its constants.
     */
    enum class CarouselLayout(val value: String) : Parcelable {
        DEFAULT("default"),
        TEASER("teaser");

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<CarouselLayout> {
                // valueOf throws IllegalArgumentException if the stored name matches neither
                // DEFAULT nor TEASER.
                override fun createFromParcel(parcel: Parcel): CarouselLayout {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CarouselLayout?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<StoryRelatedStoriesCollectionElement> {
            // Named arguments are evaluated as written, so this list must stay aligned with
            // writeToParcel. The !! on required strings throws NullPointerException on a stored
            // null. The child count is read first, and then List calls the child CREATOR that many
            // times, in order.
            override fun createFromParcel(parcel: Parcel): StoryRelatedStoriesCollectionElement {
                return StoryRelatedStoriesCollectionElement(
                    storyId = parcel.readString()!!,
                    storyElementType = parcel.readString()!!,
                    version = parcel.readString()!!,
                    trackingId = parcel.readString()!!,
                    title = parcel.readString(),
                    subTitle = parcel.readString(),
                    description = parcel.readString(),
                    ctaButton = if (parcel.readInt() == 0) { null } else { StoryCtaButton.CREATOR.createFromParcel(parcel) },
                    image = if (parcel.readInt() == 0) { null } else { StoryImage.CREATOR.createFromParcel(parcel) },
                    type = CollectionType.CREATOR.createFromParcel(parcel),
                    carouselLayout = CarouselLayout.CREATOR.createFromParcel(parcel),
                    collection = List(parcel.readInt()) { _ ->
                        StoryRelatedStoriesElement.CREATOR.createFromParcel(parcel)
                    },
                    position = parcel.readInt(),
                    itemCount = parcel.readInt()
                )
            }

            // Parcel uses this to build typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<StoryRelatedStoriesCollectionElement?> {
                return arrayOfNulls(size)
            }
        }
    }
}

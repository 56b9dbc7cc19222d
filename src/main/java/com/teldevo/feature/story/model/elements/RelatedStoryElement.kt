/*
 * Models a related-story card as a parcelable story element whose media is its image and whose
 * link comes from its call-to-action button. Constructor fields are parceled, while the element
 * type, version, item count and layout label are fixed getters or nulls skipped during parceling.
 */
package com.teldevo.feature.story.model.elements

import android.os.Parcelable
import app.annotation.AnalyticsSerialName
import com.teldevo.feature.story.model.Cta
import com.teldevo.feature.story.model.Media
import com.teldevo.feature.story.model.Publisher
import com.teldevo.shared.common.model.StoryElement
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelatedStoryElement(
    val id: String,
    val image: Media?,
    @AnalyticsSerialName("locationPrice")
    val price: String?,
    override val title: String,
    override val ctaButton: Cta?,
    override val publisher: Publisher?,
    override val subTitle: String?,
    override val description: String?,
    override val trackingId: String?,
) : BasicCoverStoryElement, MediaSourceStoryElement, Parcelable {
    /**
     * Computed on each read, so a null ctaButton or a button with no url gives a null link.
     */
    override val link: String?
        get() = ctaButton?.url

    override fun retrieveMedia(): Media? {
        return image
    }

    /**
     * Returns true even when image is null, unlike the text elements, whose backdrop depends on
     * having an image.
     */
    override fun hasBackdrop(): Boolean = true

    @IgnoredOnParcel
    override val storyElementType: StoryElement.Type
        get() = StoryElement.Type.RELATED_STORY

    @IgnoredOnParcel
    override val version: String
        get() = VERSION

    @IgnoredOnParcel
    override val itemsCount: Int? = null

    @IgnoredOnParcel
    override val layoutTypeLabel: String? = null

    companion object {
        const val VERSION = "v1"
    }
}

/*
 * Models a story element that combines text, an optional call-to-action and a positioned image,
 * parcelable for passing between Android components. The image is returned as media, and its
 * position decides whether it counts as a backdrop. Type and version are fixed, and the other
 * interface fields are null and left out of parceling.
 */
package com.teldevo.feature.story.model.elements

import android.os.Parcelable
import app.annotation.AnalyticsSerialName
import com.teldevo.feature.story.model.Cta
import com.teldevo.feature.story.model.Media
import com.teldevo.shared.common.model.BasicStoryElement
import com.teldevo.shared.common.model.StoryElement
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextWithImageStoryElement(
    @AnalyticsSerialName("ctaButton")
    val cta: Cta?,
    val image: Media?,
    val mediaPosition: Media.Position?,
    override val title: String?,
    override val subTitle: String?,
    override val description: String?,
    override val trackingId: String?
) : BasicStoryElement, MediaSourceStoryElement, Parcelable {
    /**
     * Both conditions must hold: a CENTER-positioned image gives true, while a null position, any
     * other position or a missing image gives false.
     */
    override fun hasBackdrop(): Boolean = mediaPosition == Media.Position.CENTER && image != null

    override fun retrieveMedia(): Media? = image

    @IgnoredOnParcel
    override val storyElementType: StoryElement.Type
        get() = StoryElement.Type.TEXT_WITH_IMAGE

    @IgnoredOnParcel
    override val version: String
        get() = VERSION

    @IgnoredOnParcel
    override val itemsCount: Int? = null

    @IgnoredOnParcel
    override val link: String? = null

    @IgnoredOnParcel
    override val layoutTypeLabel: String? = null

    companion object {
        const val VERSION = "v1"
    }
}

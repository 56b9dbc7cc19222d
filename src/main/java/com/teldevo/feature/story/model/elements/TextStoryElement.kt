/*
 * Models a plain text story element as a parcelable with an optional image and text fields. The
 * image serves both as the retrieved media and as the backdrop test. Type and version are fixed,
 * and the other interface fields are null and skipped when parceling.
 */
package com.teldevo.feature.story.model.elements

import android.os.Parcelable
import com.teldevo.feature.story.model.Media
import com.teldevo.shared.common.model.BasicStoryElement
import com.teldevo.shared.common.model.StoryElement
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextStoryElement(
    val image: Media?,
    override val title: String?,
    override val subTitle: String?,
    override val description: String?,
    override val trackingId: String?
) : BasicStoryElement, MediaSourceStoryElement, Parcelable {
    /**
     * A backdrop is reported only when an image is set, so a null image gives false.
     */
    override fun hasBackdrop(): Boolean = image != null

    override fun retrieveMedia(): Media? {
        return image
    }

    @IgnoredOnParcel
    override val storyElementType: StoryElement.Type
        get() = StoryElement.Type.TEXT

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

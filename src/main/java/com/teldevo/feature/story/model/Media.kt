/*
 * Parcelable media item with a required id and link plus optional Links. Position lists the five
 * placements that StoryElementValidator accepts for intro media.
 */
package com.teldevo.feature.story.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import app.annotation.AnalyticsSerialName

@Parcelize
@StabilityInferred(parameters = 1)
data class Media(
    val id: String,
    val link: String,
    val links: Links?,
) : Parcelable {
    enum class Position {
        @AnalyticsSerialName("center")
        CENTER,

        @AnalyticsSerialName("left")
        LEFT,

        @AnalyticsSerialName("right")
        RIGHT,

        @AnalyticsSerialName("above")
        ABOVE,

        @AnalyticsSerialName("below")
        BELOW,
    }

    /**
     * When present, half replaces link in the image derived by Media.image.
     */
    @Parcelize
    @StabilityInferred(parameters = 1)
    data class Links(val half: String?) : Parcelable
}

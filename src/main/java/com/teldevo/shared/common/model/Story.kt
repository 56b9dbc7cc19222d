/*
 * Holds a story's id, an optional element list read from the JSON key "content", and a mutable
 * status, with Parcelable code generated by Parcelize.
 */
package com.teldevo.shared.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

@Parcelize
data class Story(
    @field:AnalyticsSerialName("storyId")
    val storyId: String,
    @field:AnalyticsSerialName("content")
    val storyElements: List<StoryElement>?,
    @field:AnalyticsSerialName("storyStatus")
    var storyStatus: StoryStatusCodes?
) : Parcelable

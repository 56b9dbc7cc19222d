/*
 * Parcelable publisher description in which every field, including the avatar Media, may be null.
 */
package com.teldevo.feature.story.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
data class Publisher(
    val avatar: Media?,
    val info: String?,
    val name: String?,
    val url: String?,
) : Parcelable

/*
 * Holds the single supported version string for each element type and checks an element's version
 * against it by exact string equality.
 */
package com.teldevo.feature.story.api

import com.teldevo.shared.common.model.StoryElement

abstract class StoryElementVersions {
    companion object {
        private val versionByType: Map<StoryElement.Type, String> = mapOf(
            StoryElement.Type.INTRO to "v1",
            StoryElement.Type.RELATED_STORIES to "v1",
            StoryElement.Type.RELATED_STORY to "v1",
            StoryElement.Type.TEXT to "v1",
            StoryElement.Type.TEXT_WITH_IMAGE to "v1",
        )

        fun getVersionByType(): Map<StoryElement.Type, String> = versionByType

        /**
         * A type missing from the map gives null, so no version matches it. Example: TEXT with
         * "v1" is supported, but "V1" or "v1.0" is not.
         */
        fun isSupportedVersion(type: StoryElement.Type, version: String): Boolean {
            val supportedVersion = getVersionByType()[type]
            return version == supportedVersion
        }
    }
}

/*
 * Defines the common contract for story elements: each is Parcelable and reports its Type and a
 * version string. Each Type key matches its Gson name, so Gson and lookups by raw key through
 * fromKey agree.
 */
package com.teldevo.shared.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

interface StoryElement : Parcelable {
    companion object {
        /**
         * Same text as the storyElementType property name below.
         */
        const val TYPE_FIELD_NAME = "storyElementType"
    }

    enum class Type(val key: String) {
        @AnalyticsSerialName("story-element-intro")
        INTRO("story-element-intro"),

        @AnalyticsSerialName("story-element-related-stories")
        RELATED_STORIES("story-element-related-stories"),

        @AnalyticsSerialName("story-element-related-story")
        RELATED_STORY("story-element-related-story"),

        @AnalyticsSerialName("story-element-text")
        TEXT("story-element-text"),

        @AnalyticsSerialName("story-element-text-image")
        TEXT_WITH_IMAGE("story-element-text-image"),

        @AnalyticsSerialName("unsupported-story-element")
        UNSUPPORTED("unsupported-story-element");

        companion object {
            /**
             * Searches all entries in turn; an unknown key returns null, not UNSUPPORTED, so the
             * caller chooses the fallback.
             */
            fun fromKey(key: String): Type? {
                return entries.find { it.key == key }
            }
        }
    }

    val storyElementType: Type
    val version: String
}

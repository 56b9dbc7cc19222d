/*
 * Parcelable call-to-action model whose fields are all nullable. Type and Size give every constant
 * both a value string and an analytics serial name, and the two are identical, so code reading
 * either sees the same text.
 */
package com.teldevo.feature.story.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import app.annotation.AnalyticsSerialName

@Parcelize
@StabilityInferred(parameters = 1)
data class Cta(
    val label: String?,
    @AnalyticsSerialName("size") val size: Size?,
    @AnalyticsSerialName("type") val type: Type?,
    val url: String?,
) : Parcelable {
    /**
     * For example, READ_MORE_BUTTON uses read_more_button both as its value and in analytics.
     */
    enum class Type(val value: String) {
        @AnalyticsSerialName("contact_form_button")
        CONTACT_FORM_BUTTON("contact_form_button"),

        @AnalyticsSerialName("email_subscribe_button")
        EMAIL_SUBSCRIBE_BUTTON("email_subscribe_button"),

        @AnalyticsSerialName("read_more_button")
        READ_MORE_BUTTON("read_more_button"),

        @AnalyticsSerialName("story_subscribe_button")
        STORY_SUBSCRIBE_BUTTON("story_subscribe_button"),

        @AnalyticsSerialName("without_button")
        WITHOUT_BUTTON("without_button"),
    }

    enum class Size(val value: String) {
        @AnalyticsSerialName("large")
        LARGE("large"),

        @AnalyticsSerialName("small")
        SMALL("small"),
    }
}

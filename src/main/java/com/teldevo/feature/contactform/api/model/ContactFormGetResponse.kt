/*
 * Models the JSON body of a contact-form fetch: shared fields plus per-subject fields, each
 * subject optionally carrying an info message. Subject, Field, InfoMessage and Option are also
 * Parcelable so they can be placed in a Bundle; the outer response and Content are only
 * serializable.
 */
package com.teldevo.feature.contactform.api.model

import android.os.Parcelable
import com.teldevo.shared.common.model.PlaceholderPart
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactFormGetResponse(
    val content: Content
) {

    /**
     * Missing common or subjects keys decode as empty lists instead of failing.
     */
    @Serializable
    data class Content(
        val common: List<Field> = emptyList(),
        val subjects: List<Subject> = emptyList()
    )

    @Parcelize
    @Serializable
    data class Subject(
        val id: Int,
        val fields: List<Field> = emptyList(),
        val infoMessage: InfoMessage? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Field(
        val fieldName: String,
        val isRequired: Boolean,
        val isValid: Boolean,
        val isTouched: Boolean,
        val isHidden: Boolean,
        val type: Type,
        val validationRules: String? = null,
        val fieldValue: String,
        val fieldLabel: String,
        val activeValue: String? = null,
        val activeIndex: Int? = null,
        val selectType: String? = null,
        val options: List<Option>? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class InfoMessage(
        val content: List<InfoMessageContent>
    ) : Parcelable

    @Parcelize
    @Serializable
    data class InfoMessageContent(
        val paragraph: String,
        val parts: List<PlaceholderPart>? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Option(
        val value: String,
        val label: String
    ) : Parcelable

    @Serializable
    enum class Type {

        @SerialName("radio")
        RADIO,

        @SerialName("input")
        INPUT,

        @SerialName("select")
        SELECT,

        @SerialName("datePicker")
        DATE_PICKER,

        @SerialName("textArea")
        TEXT_AREA,

        @SerialName("checkBox")
        CHECK_BOX
    }
}

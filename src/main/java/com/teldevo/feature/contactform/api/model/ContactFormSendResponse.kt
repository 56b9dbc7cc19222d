/*
 * Models the JSON reply to a contact-form send for kotlinx.serialization: an optional content
 * object holding an sfid, an optional error list and a nullable hasErrors flag.
 */
package com.teldevo.feature.contactform.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactFormSendResponse(
    @SerialName("content")
    val content: Content?,
    @SerialName("errors")
    val errors: List<Error>?,
    @SerialName("hasErrors")
    val hasErrors: Boolean?
) {
    /**
     * sfid is non-null, so a content object whose sfid is null fails to decode.
     */
    @Serializable
    data class Content(
        @SerialName("sfid")
        val sfid: String
    )

    /**
     * Every field here is nullable, so an error entry with a null message, code or label still
     * decodes.
     */
    @Serializable
    data class Error(
        @SerialName("errorMessage")
        val errorMessage: String?,
        @SerialName("errorCode")
        val errorCode: String?,
        @SerialName("errorLabel")
        val errorLabel: String?,
    )
}

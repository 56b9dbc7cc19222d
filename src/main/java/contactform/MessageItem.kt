/*
 * Wraps a server info message as a parcelable form item whose toString prints as Message(...).
 */
package contactform

import android.os.Parcelable

import com.teldevo.feature.contactform.api.model.ContactFormGetResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageItem(val message: ContactFormGetResponse.InfoMessage) : Parcelable, ContactFormItem {
    override fun toString(): String = "Message(message=$message)"
}
